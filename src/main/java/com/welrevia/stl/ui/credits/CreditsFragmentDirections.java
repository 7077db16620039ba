/*
 * Describes the navigation actions leaving the credits screen: one without arguments to the
 * requests list, and one to the single-request screen that must carry a non-null
 * CreditsRequestOperation. The argument-bearing action keeps its value in a map under the key
 * "operation", rejects null both when built and in setOperation, and turns it into a Bundle only
 * when getArguments is called. equals and hashCode use the operation and action id, so two actions
 * built with equal operations compare equal.
 */
package com.welrevia.stl.ui.credits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welrevia.stl.R;
import com.welrevia.stl.ui.credits_request.CreditsRequestOperation;

import java.io.Serializable;
import java.util.HashMap;

public class CreditsFragmentDirections {
  private CreditsFragmentDirections() {
  }

  public static NavDirections actionNavigationCreditsToCreditsRequestsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_credits_to_creditsRequestsFragment);
  }

  public static ActionNavigationCreditsToCreditsRequestFragment actionNavigationCreditsToCreditsRequestFragment(
      CreditsRequestOperation operation) {
    return new ActionNavigationCreditsToCreditsRequestFragment(operation);
  }

  public static class ActionNavigationCreditsToCreditsRequestFragment implements NavDirections {
    /**
     * Raw map from argument name to value; only the key "operation" is ever written.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationCreditsToCreditsRequestFragment(
        CreditsRequestOperation operation) {
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operation", operation);
    }

    /**
     * Applies the same null check as the constructor and returns this so calls can be chained.
     */
    public ActionNavigationCreditsToCreditsRequestFragment setOperation(
        CreditsRequestOperation operation) {
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operation", operation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the key, so this branch runs for every instance.
      if (arguments.containsKey("operation")) {
        CreditsRequestOperation operation = (CreditsRequestOperation) arguments.get("operation");
        // The Bundle form is chosen from the class, not the value: Parcelable types go through
        // putParcelable, otherwise Serializable types through putSerializable, and a type that is
        // neither throws only when arguments are read, not when the action is built.
        if (Parcelable.class.isAssignableFrom(CreditsRequestOperation.class) || operation == null) {
          __result.putParcelable("operation", Parcelable.class.cast(operation));
        } else if (Serializable.class.isAssignableFrom(CreditsRequestOperation.class)) {
          __result.putSerializable("operation", Serializable.class.cast(operation));
        } else {
          throw new UnsupportedOperationException(CreditsRequestOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_credits_to_creditsRequestFragment;
    }

    @SuppressWarnings("unchecked")
    public CreditsRequestOperation getOperation() {
      return (CreditsRequestOperation) arguments.get("operation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationCreditsToCreditsRequestFragment that = (ActionNavigationCreditsToCreditsRequestFragment) object;
      if (arguments.containsKey("operation") != that.arguments.containsKey("operation")) {
        return false;
      }
      // Null-safe comparison of the operations; because null is rejected on every write, this
      // compares two stored operations with equals.
      if (getOperation() != null ? !getOperation().equals(that.getOperation()) : that.getOperation() != null) {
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
      // Standard 31-multiplier combination; e.g. an operation hashing to 5 and action id 7 gives
      // 31*(31*1+5)+7 = 1123.
      result = 31 * result + (getOperation() != null ? getOperation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationCreditsToCreditsRequestFragment(actionId=" + getActionId() + "){"
          + "operation=" + getOperation()
          + "}";
    }
  }
}
