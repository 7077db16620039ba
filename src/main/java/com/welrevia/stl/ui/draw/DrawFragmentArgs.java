/*
 * Holds the arguments the draw screen receives: one required DrawTypeModel stored under
 * "drawType". An instance is built from a Bundle, from a SavedStateHandle or through the Builder.
 * It is written back out with toBundle or toSavedStateHandle under the same key, so a round trip
 * keeps the value. Both static readers throw IllegalArgumentException when the key is missing or
 * holds null, so every instance they return has a non-null draw type.
 */
package com.welrevia.stl.ui.draw;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welrevia.stl.ui.dashboard.models.DrawTypeModel;

import java.io.Serializable;
import java.util.HashMap;

public class DrawFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. It has the same shape as the Builder's map, whose entries
   * are copied in at build time.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static readers, which fill the map themselves after construction.
   */
  private DrawFragmentArgs() {
  }

  private DrawFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this object's own map. A later setDrawType on the same
    // Builder therefore does not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DrawFragmentArgs fromBundle(Bundle bundle) {
    DrawFragmentArgs __result = new DrawFragmentArgs();
    // Sets the class loader so the Bundle can find the app's DrawTypeModel class when it unpacks a
    // parceled value.
    bundle.setClassLoader(DrawFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("drawType")) {
      // Fails before reading when DrawTypeModel is neither Parcelable nor Serializable, the only
      // two forms toBundle can write.
      if (!Parcelable.class.isAssignableFrom(DrawTypeModel.class) && !Serializable.class.isAssignableFrom(DrawTypeModel.class)) {
        throw new UnsupportedOperationException(DrawTypeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns the stored object whichever way it was put, so one cast covers both the
      // Parcelable and the Serializable case.
      DrawTypeModel drawType = (DrawTypeModel) bundle.get("drawType");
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
  public static DrawFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    DrawFragmentArgs __result = new DrawFragmentArgs();
    // Unlike fromBundle, there is no class-loader or type check here, because the handle already
    // holds objects and the value only needs a cast.
    if (savedStateHandle.contains("drawType")) {
      DrawTypeModel drawType = (DrawTypeModel) savedStateHandle.get("drawType");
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
  public DrawTypeModel getDrawType() {
    return (DrawTypeModel) arguments.get("drawType");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("drawType")) {
      DrawTypeModel drawType = (DrawTypeModel) arguments.get("drawType");
      // Same branch choice as getArguments in the navigation actions: Parcelable first, then
      // Serializable, otherwise an exception. A null value takes the Parcelable branch.
      if (Parcelable.class.isAssignableFrom(DrawTypeModel.class) || drawType == null) {
        __result.putParcelable("drawType", (Parcelable) Parcelable.class.cast(drawType));
      } else if (Serializable.class.isAssignableFrom(DrawTypeModel.class)) {
        __result.putSerializable("drawType", (Serializable) Serializable.class.cast(drawType));
      } else {
        throw new UnsupportedOperationException(DrawTypeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("drawType")) {
      DrawTypeModel drawType = (DrawTypeModel) arguments.get("drawType");
      if (Parcelable.class.isAssignableFrom(DrawTypeModel.class) || drawType == null) {
        // The casts only pick which declared type is passed to set; the handle stores the same
        // object either way.
        __result.set("drawType", (Parcelable) Parcelable.class.cast(drawType));
      } else if (Serializable.class.isAssignableFrom(DrawTypeModel.class)) {
        __result.set("drawType", (Serializable) Serializable.class.cast(drawType));
      } else {
        throw new UnsupportedOperationException(DrawTypeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DrawFragmentArgs that = (DrawFragmentArgs) object;
    // Key presence is compared before the values, so a stored null under the key does not equal an
    // absent key.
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
    // Hashes only the draw type, which is all that equals compares. A null draw type gives 31*1+0
    // = 31.
    result = 31 * result + (getDrawType() != null ? getDrawType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DrawFragmentArgs{"
        + "drawType=" + getDrawType()
        + "}";
  }

  /**
   * Collects arguments before build. It starts either from a copy of an existing DrawFragmentArgs
   * or from a required draw type. setDrawType can replace the value, and build hands the map to a
   * new DrawFragmentArgs, which copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(DrawFragmentArgs original) {
      // The entries are copied, so changing this builder leaves original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(DrawTypeModel drawType) {
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("drawType", drawType);
    }

    public DrawFragmentArgs build() {
      DrawFragmentArgs result = new DrawFragmentArgs(arguments);
      return result;
    }

    public Builder setDrawType(DrawTypeModel drawType) {
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("drawType", drawType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public DrawTypeModel getDrawType() {
      return (DrawTypeModel) arguments.get("drawType");
    }
  }
}
