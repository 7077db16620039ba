/*
 * Carries the single required navigation argument "operation", a CreditsRequestOperation, into the
 * credits request screen. Instances come from a Bundle or SavedStateHandle through the static
 * readers, or from the nested Builder. They are written back with toBundle or toSavedStateHandle.
 * Every path uses the same "operation" key, so that literal must match in all of them. Each reader
 * and each builder entry point rejects a missing or null operation with IllegalArgumentException.
 */
package com.welrevia.stl.ui.credits_request;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CreditsRequestFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "operation" is the only key ever stored, and the getters cast
   * the value on the way out.
   */
  private final HashMap arguments = new HashMap();

  private CreditsRequestFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CreditsRequestFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so later Builder changes do not
    // reach an instance that is already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CreditsRequestFragmentArgs fromBundle(Bundle bundle) {
    CreditsRequestFragmentArgs __result = new CreditsRequestFragmentArgs();
    // The loader is set before reading so the bundle can unmarshal the app's own
    // CreditsRequestOperation class rather than looking it up through a default loader.
    bundle.setClassLoader(CreditsRequestFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("operation")) {
      // This check depends only on the declared class, so it either always passes or always
      // throws. An enum passes because every enum is Serializable.
      if (!Parcelable.class.isAssignableFrom(CreditsRequestOperation.class) && !Serializable.class.isAssignableFrom(CreditsRequestOperation.class)) {
        throw new UnsupportedOperationException(CreditsRequestOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      CreditsRequestOperation operation;
      operation = (CreditsRequestOperation) bundle.get("operation");
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("operation", operation);
    } else {
      throw new IllegalArgumentException("Required argument \"operation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CreditsRequestFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    CreditsRequestFragmentArgs __result = new CreditsRequestFragmentArgs();
    // Reads straight from the handle, without the class loader step or the type check done in
    // fromBundle; a missing or null value is still rejected.
    if (savedStateHandle.contains("operation")) {
      CreditsRequestOperation operation;
      operation = savedStateHandle.get("operation");
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("operation", operation);
    } else {
      throw new IllegalArgumentException("Required argument \"operation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public CreditsRequestOperation getOperation() {
    return (CreditsRequestOperation) arguments.get("operation");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("operation")) {
      CreditsRequestOperation operation = (CreditsRequestOperation) arguments.get("operation");
      // Parcelable types are stored with putParcelable. A null value also takes this branch, where
      // casting null succeeds and null is stored. Serializable types, enums included, fall to the
      // next branch.
      if (Parcelable.class.isAssignableFrom(CreditsRequestOperation.class) || operation == null) {
        __result.putParcelable("operation", (Parcelable) Parcelable.class.cast(operation));
      } else if (Serializable.class.isAssignableFrom(CreditsRequestOperation.class)) {
        __result.putSerializable("operation", (Serializable) Serializable.class.cast(operation));
      } else {
        throw new UnsupportedOperationException(CreditsRequestOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("operation")) {
      CreditsRequestOperation operation = (CreditsRequestOperation) arguments.get("operation");
      if (Parcelable.class.isAssignableFrom(CreditsRequestOperation.class) || operation == null) {
        __result.set("operation", (Parcelable) Parcelable.class.cast(operation));
      } else if (Serializable.class.isAssignableFrom(CreditsRequestOperation.class)) {
        __result.set("operation", (Serializable) Serializable.class.cast(operation));
      } else {
        throw new UnsupportedOperationException(CreditsRequestOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CreditsRequestFragmentArgs that = (CreditsRequestFragmentArgs) object;
    // Key presence is compared first, so an instance lacking the key never equals one that holds
    // it, even when both getters would return null.
    if (arguments.containsKey("operation") != that.arguments.containsKey("operation")) {
      return false;
    }
    if (getOperation() != null ? !getOperation().equals(that.getOperation()) : that.getOperation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so a null operation hashes to 31*1+0 = 31; otherwise the result is 31 plus
    // the operation's own hash.
    result = 31 * result + (getOperation() != null ? getOperation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreditsRequestFragmentArgs{"
        + "operation=" + getOperation()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CreditsRequestFragmentArgs original) {
      // Copies the original's map, so edits made through setOperation leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(CreditsRequestOperation operation) {
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operation", operation);
    }

    public CreditsRequestFragmentArgs build() {
      // The constructor copies this map, so calling build repeatedly yields independent instances.
      CreditsRequestFragmentArgs result = new CreditsRequestFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setOperation(CreditsRequestOperation operation) {
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operation", operation);
      return this;
    }

    @SuppressWarnings("unchecked")
    public CreditsRequestOperation getOperation() {
      return (CreditsRequestOperation) arguments.get("operation");
    }
  }
}
