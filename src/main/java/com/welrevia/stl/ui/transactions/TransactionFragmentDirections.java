/*
 * Builds the navigation action that moves from the transaction list screen to the transaction
 * details screen, carrying one TransactionOverviewModel. The static factory creates an
 * ActionNavigationTransactionToTransactionDetailsFragment, which keeps the model in a map under
 * the key "transactionDetails". The navigation component then reads getActionId for the
 * destination and getArguments for the Bundle to pass along. A null model is rejected both when
 * the action is built and when the setter replaces the model.
 */
package com.welrevia.stl.ui.transactions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welrevia.stl.R;
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel;

import java.io.Serializable;
import java.util.HashMap;

public class TransactionFragmentDirections {
  private TransactionFragmentDirections() {
  }

  public static ActionNavigationTransactionToTransactionDetailsFragment actionNavigationTransactionToTransactionDetailsFragment(
      TransactionOverviewModel transactionDetails) {
    return new ActionNavigationTransactionToTransactionDetailsFragment(transactionDetails);
  }

  public static class ActionNavigationTransactionToTransactionDetailsFragment implements NavDirections {
    /**
     * Holds the single argument under the fixed key "transactionDetails". getArguments reuses that
     * key for the Bundle, so the details screen must read the model under the same name.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationTransactionToTransactionDetailsFragment(
        TransactionOverviewModel transactionDetails) {
      if (transactionDetails == null) {
        throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionDetails", transactionDetails);
    }

    /**
     * Returns this, so calls can be chained on the action before navigating.
     */
    public ActionNavigationTransactionToTransactionDetailsFragment setTransactionDetails(
        TransactionOverviewModel transactionDetails) {
      if (transactionDetails == null) {
        throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionDetails", transactionDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("transactionDetails")) {
        TransactionOverviewModel transactionDetails = (TransactionOverviewModel) arguments.get("transactionDetails");
        // Picks the Bundle method from the model's class, not from the instance. Parcelable wins
        // over Serializable when the class implements both, and a null value would also take the
        // Parcelable route.
        if (Parcelable.class.isAssignableFrom(TransactionOverviewModel.class) || transactionDetails == null) {
          __result.putParcelable("transactionDetails", Parcelable.class.cast(transactionDetails));
        } else if (Serializable.class.isAssignableFrom(TransactionOverviewModel.class)) {
          __result.putSerializable("transactionDetails", Serializable.class.cast(transactionDetails));
        } else {
          // A model class that is neither Parcelable nor Serializable fails here, when the Bundle
          // is built at navigation time, not when the action is created.
          throw new UnsupportedOperationException(TransactionOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_transaction_to_transactionDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public TransactionOverviewModel getTransactionDetails() {
      return (TransactionOverviewModel) arguments.get("transactionDetails");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavigationTransactionToTransactionDetailsFragment that = (ActionNavigationTransactionToTransactionDetailsFragment) object;
      // Two actions are equal only if both have or both lack the argument, their models are equal
      // by the model's own equals, and their action ids match.
      if (arguments.containsKey("transactionDetails") != that.arguments.containsKey("transactionDetails")) {
        return false;
      }
      if (getTransactionDetails() != null ? !getTransactionDetails().equals(that.getTransactionDetails()) : that.getTransactionDetails() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the same fields that equals compares, so equal actions hash alike. With no model
      // the first step gives 31*1+0 = 31, and the second gives 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getTransactionDetails() != null ? getTransactionDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationTransactionToTransactionDetailsFragment(actionId=" + getActionId() + "){"
          + "transactionDetails=" + getTransactionDetails()
          + "}";
    }
  }
}
