/*
 * Carries the one required navigation argument, a TransactionOverviewModel stored under the
 * "transactionDetails" key in a single map. Instances come from a Bundle or SavedStateHandle
 * through the static readers, which reject a missing or null value, or from the Builder. toBundle
 * and toSavedStateHandle write the model back under the same key so the matching reader can
 * restore it. equals and hashCode depend only on that one model.
 */
package com.welrevia.stl.ui.transactiondetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel;

import java.io.Serializable;
import java.util.HashMap;

public class TransactionDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map that holds the "transactionDetails" entry. Every reader, writer and the Builder use
   * that literal key, so changing it in one place alone breaks the round trip.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map after they validate the input.
   */
  private TransactionDetailsFragmentArgs() {
  }

  /**
   * Copies the given map instead of keeping it, so a Builder that keeps changing its own map after
   * build() does not alter this instance.
   */
  @SuppressWarnings("unchecked")
  private TransactionDetailsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Throws IllegalArgumentException when the key is absent or maps to null, so a successful return
   * always holds a non-null model.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static TransactionDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TransactionDetailsFragmentArgs __result = new TransactionDetailsFragmentArgs();
    // Sets this class's loader on the bundle so that a parcelled model is resolved with the app's
    // classes when it is read.
    bundle.setClassLoader(TransactionDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("transactionDetails")) {
      // This check depends only on the model class, so every call for a given model type takes the
      // same branch.
      if (Parcelable.class.isAssignableFrom(TransactionOverviewModel.class) || Serializable.class.isAssignableFrom(TransactionOverviewModel.class)) {
        // A stored value of some other type fails at this cast with ClassCastException.
        TransactionOverviewModel transactionDetails = (TransactionOverviewModel) bundle.get("transactionDetails");
        if (transactionDetails == null) {
          throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("transactionDetails", transactionDetails);
      } else {
        throw new UnsupportedOperationException(TransactionOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"transactionDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same presence and null rules as fromBundle, but skips the class-loader step and
   * the Parcelable or Serializable check.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static TransactionDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TransactionDetailsFragmentArgs __result = new TransactionDetailsFragmentArgs();
    if (savedStateHandle.contains("transactionDetails")) {
      TransactionOverviewModel transactionDetails = (TransactionOverviewModel) savedStateHandle.get("transactionDetails");
      if (transactionDetails == null) {
        throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("transactionDetails", transactionDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"transactionDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Every instance built by the readers or the Builder holds the key, so this returns the stored
   * model.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public TransactionOverviewModel getTransactionDetails() {
    return (TransactionOverviewModel) arguments.get("transactionDetails");
  }

  /**
   * Returns an empty Bundle only if the key is absent, which none of the shown construction paths
   * allow.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("transactionDetails")) {
      TransactionOverviewModel transactionDetails = (TransactionOverviewModel) arguments.get("transactionDetails");
      // The Parcelable branch is taken whenever the model type is Parcelable, and also for a null
      // value. Serializable is used only when the type is not Parcelable.
      if (Parcelable.class.isAssignableFrom(TransactionOverviewModel.class) || transactionDetails == null) {
        __result.putParcelable("transactionDetails", Parcelable.class.cast(transactionDetails));
      } else if (Serializable.class.isAssignableFrom(TransactionOverviewModel.class)) {
        __result.putSerializable("transactionDetails", Serializable.class.cast(transactionDetails));
      } else {
        throw new UnsupportedOperationException(TransactionOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle, storing the model in a new SavedStateHandle under the same key and applying
   * the same branch rules.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("transactionDetails")) {
      TransactionOverviewModel transactionDetails = (TransactionOverviewModel) arguments.get("transactionDetails");
      if (Parcelable.class.isAssignableFrom(TransactionOverviewModel.class) || transactionDetails == null) {
        __result.set("transactionDetails", Parcelable.class.cast(transactionDetails));
      } else if (Serializable.class.isAssignableFrom(TransactionOverviewModel.class)) {
        __result.set("transactionDetails", Serializable.class.cast(transactionDetails));
      } else {
        throw new UnsupportedOperationException(TransactionOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two instances are equal when both lack the key, or when both hold models whose equals agrees.
   * A null model matches only another null.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TransactionDetailsFragmentArgs that = (TransactionDetailsFragmentArgs) object;
    if (arguments.containsKey("transactionDetails") != that.arguments.containsKey("transactionDetails")) {
      return false;
    }
    if (getTransactionDetails() != null ? !getTransactionDetails().equals(that.getTransactionDetails()) : that.getTransactionDetails() != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses only the model's hash. For example, a hash of 7 gives 31 * 1 + 7 = 38, and a null model
   * gives 31.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTransactionDetails() != null ? getTransactionDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransactionDetailsFragmentArgs{"
        + "transactionDetails=" + getTransactionDetails()
        + "}";
  }

  /**
   * Mutable holder whose map is copied at each build(), so a single Builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries, so both sides then share the same model reference.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull TransactionDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The annotation does not stop a null at runtime, so this explicit check throws instead.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull TransactionOverviewModel transactionDetails) {
      if (transactionDetails == null) {
        throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionDetails", transactionDetails);
    }

    @NonNull
    public TransactionDetailsFragmentArgs build() {
      TransactionDetailsFragmentArgs result = new TransactionDetailsFragmentArgs(arguments);
      return result;
    }

    /**
     * Overwrites any earlier model and returns this Builder for chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTransactionDetails(@NonNull TransactionOverviewModel transactionDetails) {
      if (transactionDetails == null) {
        throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionDetails", transactionDetails);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransactionOverviewModel getTransactionDetails() {
      return (TransactionOverviewModel) arguments.get("transactionDetails");
    }
  }
}
