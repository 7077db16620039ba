/*
 * Builds the two navigation requests that leave the draw screen. One goes to transaction details
 * with a required TransactionOverviewModel under "transactionDetails". The other goes to draw
 * import with a required String under "drawType", a String rather than the DrawTypeModel the draw
 * screen itself receives. Each static factory returns an action object that rejects null in its
 * constructor and setter, keeps the value in a map, and on getArguments writes it into a Bundle.
 * Each action reports its own fixed action id, and its equality and hashing combine the argument
 * with that id.
 */
package com.welrevia.stl.ui.draw;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welrevia.stl.R;
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel;

import java.io.Serializable;
import java.util.HashMap;

public class DrawFragmentDirections {
  /**
   * The constructor is private and the class holds no state, so callers use only the static
   * factory methods.
   */
  private DrawFragmentDirections() {
  }

  public static ActionNavigationDrawToNavigationTransactionDetails actionNavigationDrawToNavigationTransactionDetails(
      TransactionOverviewModel transactionDetails) {
    return new ActionNavigationDrawToNavigationTransactionDetails(transactionDetails);
  }

  public static ActionNavigationDrawToNavigationDrawImport actionNavigationDrawToNavigationDrawImport(
      String drawType) {
    return new ActionNavigationDrawToNavigationDrawImport(drawType);
  }

  public static class ActionNavigationDrawToNavigationTransactionDetails implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor always puts "transactionDetails", so
     * the key is present in every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationDrawToNavigationTransactionDetails(
        TransactionOverviewModel transactionDetails) {
      if (transactionDetails == null) {
        throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionDetails", transactionDetails);
    }

    /**
     * Returns this so calls can be chained, and repeats the constructor's null check so the stored
     * value stays non-null.
     */
    public ActionNavigationDrawToNavigationTransactionDetails setTransactionDetails(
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
        // A Parcelable TransactionOverviewModel is written with putParcelable, a Serializable one
        // with putSerializable, and any other type throws UnsupportedOperationException. A null
        // value takes the first branch, because casting null succeeds for any class.
        if (Parcelable.class.isAssignableFrom(TransactionOverviewModel.class) || transactionDetails == null) {
          __result.putParcelable("transactionDetails", (Parcelable) Parcelable.class.cast(transactionDetails));
        } else if (Serializable.class.isAssignableFrom(TransactionOverviewModel.class)) {
          __result.putSerializable("transactionDetails", (Serializable) Serializable.class.cast(transactionDetails));
        } else {
          throw new UnsupportedOperationException(TransactionOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_draw_to_navigation_transaction_details;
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
      ActionNavigationDrawToNavigationTransactionDetails that = (ActionNavigationDrawToNavigationTransactionDetails) object;
      // Key presence is compared before the values, so a stored null is not equal to an absent
      // key.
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
      // Hash over the argument and the action id, the fields equals compares. With a null argument
      // and action id a, the result is 31*(31*1+0)+a = 961+a.
      result = 31 * result + (getTransactionDetails() != null ? getTransactionDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationDrawToNavigationTransactionDetails(actionId=" + getActionId() + "){"
          + "transactionDetails=" + getTransactionDetails()
          + "}";
    }
  }

  public static class ActionNavigationDrawToNavigationDrawImport implements NavDirections {
    /**
     * Raw map holding "drawType" as a String. The key is present from construction onward.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationDrawToNavigationDrawImport(String drawType) {
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("drawType", drawType);
    }

    /**
     * Returns this for chaining, and applies the same null check as the constructor.
     */
    public ActionNavigationDrawToNavigationDrawImport setDrawType(String drawType) {
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("drawType", drawType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("drawType")) {
        String drawType = (String) arguments.get("drawType");
        // A String goes straight in with putString, so no Parcelable or Serializable choice is
        // needed here.
        __result.putString("drawType", drawType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_draw_to_navigation_draw_import;
    }

    @SuppressWarnings("unchecked")
    public String getDrawType() {
      return (String) arguments.get("drawType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationDrawToNavigationDrawImport that = (ActionNavigationDrawToNavigationDrawImport) object;
      // Presence is checked first so that a null value and a missing key compare unequal.
      if (arguments.containsKey("drawType") != that.arguments.containsKey("drawType")) {
        return false;
      }
      if (getDrawType() != null ? !getDrawType().equals(that.getDrawType()) : that.getDrawType() != null) {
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
      // Same hash scheme as the transaction details action. Because String.hashCode depends only
      // on content, equal strings with the same action id give equal hashes.
      result = 31 * result + (getDrawType() != null ? getDrawType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationDrawToNavigationDrawImport(actionId=" + getActionId() + "){"
          + "drawType=" + getDrawType()
          + "}";
    }
  }
}
