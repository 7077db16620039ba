/*
 * Holds one navigation argument, drawType, a non-null String kept in a private map, and converts
 * it to and from a Bundle or a SavedStateHandle. The read paths are fromBundle and
 * fromSavedStateHandle. Both throw IllegalArgumentException when the key is absent or its value is
 * null, so an instance made either way always holds drawType. Builder is the write path: it seeds
 * or copies a map, lets drawType be replaced, and build copies that map into a new instance.
 * toBundle and toSavedStateHandle write the key back out only when the map has it.
 */
package com.welrevia.stl.ui.draw_import;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DrawImportFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, whose getters cast on read, so every put must store a String
   * under "drawType".
   */
  private final HashMap arguments = new HashMap();

  private DrawImportFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later changes to the Builder that supplied
   * them do not reach an instance already built.
   */
  private DrawImportFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DrawImportFragmentArgs fromBundle(Bundle bundle) {
    DrawImportFragmentArgs __result = new DrawImportFragmentArgs();
    // Gives the bundle this class's loader before any read, so any value it unparcels is resolved
    // against the app's classes.
    bundle.setClassLoader(DrawImportFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("drawType")) {
      String drawType;
      drawType = bundle.getString("drawType");
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("drawType", drawType);
    } else {
      // drawType has no default, so a missing key is an error rather than a null field.
      throw new IllegalArgumentException("Required argument \"drawType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static DrawImportFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    DrawImportFragmentArgs __result = new DrawImportFragmentArgs();
    if (savedStateHandle.contains("drawType")) {
      String drawType;
      // get is generic, so the value is cast to String on assignment, and a stored value of
      // another type fails with ClassCastException.
      drawType = savedStateHandle.get("drawType");
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("drawType", drawType);
    } else {
      throw new IllegalArgumentException("Required argument \"drawType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getDrawType() {
    return (String) arguments.get("drawType");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every public way of making an instance stores the key, so the guard only matters for a map
    // that lacks it.
    if (arguments.containsKey("drawType")) {
      String drawType = (String) arguments.get("drawType");
      __result.putString("drawType", drawType);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("drawType")) {
      String drawType = (String) arguments.get("drawType");
      __result.set("drawType", drawType);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DrawImportFragmentArgs that = (DrawImportFragmentArgs) object;
    // Checks key presence first, so an absent key and a key mapped to null count as different.
    if (arguments.containsKey("drawType") != that.arguments.containsKey("drawType")) {
      return false;
    }
    if (getDrawType() != null ? !getDrawType().equals(that.getDrawType()) : that.getDrawType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31-multiplier scheme starting from 1, so a null drawType gives 31 * 1 + 0 = 31.
    result = 31 * result + (getDrawType() != null ? getDrawType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DrawImportFragmentArgs{"
        + "drawType=" + getDrawType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(DrawImportFragmentArgs original) {
      // Starts from a copy of another instance's arguments, so setDrawType here leaves that
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(String drawType) {
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("drawType", drawType);
    }

    /**
     * Each call makes a new instance with its own copy of the map, so one Builder can build
     * several independent objects.
     */
    public DrawImportFragmentArgs build() {
      DrawImportFragmentArgs result = new DrawImportFragmentArgs(arguments);
      return result;
    }

    public Builder setDrawType(String drawType) {
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      // Returns this so calls can be chained before build.
      this.arguments.put("drawType", drawType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getDrawType() {
      return (String) arguments.get("drawType");
    }
  }
}
