/*
 * Builds the navigation request that moves from the dashboard screen to the draw screen with one
 * required DrawTypeModel argument. The static factory creates an action object. It rejects a null
 * value, keeps the value in a map, and on getArguments copies it into a Bundle under the key
 * "drawType". getActionId returns the fixed id
 * R.id.action_navigation_dashboard_to_navigation_draw. The navigation library reads both through
 * the NavDirections interface, and equality and hashing cover the argument and the action id
 * together.
 */
package com.welrevia.stl.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welrevia.stl.R;
import com.welrevia.stl.ui.dashboard.models.DrawTypeModel;

import java.io.Serializable;
import java.util.HashMap;

public class DashboardFragmentDirections {
  /**
   * The constructor is private and the class holds no state, so callers use only the static
   * factory method.
   */
  private DashboardFragmentDirections() {
  }

  public static ActionNavigationDashboardToNavigationDraw actionNavigationDashboardToNavigationDraw(
      DrawTypeModel drawType) {
    return new ActionNavigationDashboardToNavigationDraw(drawType);
  }

  public static class ActionNavigationDashboardToNavigationDraw implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor always puts "drawType", so the key is
     * present in every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationDashboardToNavigationDraw(DrawTypeModel drawType) {
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("drawType", drawType);
    }

    /**
     * Returns this so calls can be chained, and repeats the constructor's null check so the stored
     * value stays non-null.
     */
    public ActionNavigationDashboardToNavigationDraw setDrawType(DrawTypeModel drawType) {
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
        DrawTypeModel drawType = (DrawTypeModel) arguments.get("drawType");
        // The type check decides how the value is stored. A Parcelable DrawTypeModel goes in with
        // putParcelable, a Serializable one with putSerializable, and any other type throws
        // UnsupportedOperationException. A null value takes the first branch, because casting null
        // succeeds for any class.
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

    @Override
    public int getActionId() {
      return R.id.action_navigation_dashboard_to_navigation_draw;
    }

    @SuppressWarnings("unchecked")
    public DrawTypeModel getDrawType() {
      return (DrawTypeModel) arguments.get("drawType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationDashboardToNavigationDraw that = (ActionNavigationDashboardToNavigationDraw) object;
      // Key presence is compared before the values, so a map that holds null under the key is not
      // equal to a map without the key.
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
      // Uses the usual 31-multiplier hash over the draw type and the action id, the same two
      // things equals compares. With a null draw type and action id a, the result is 31*(31*1+0)+a
      // = 961+a.
      result = 31 * result + (getDrawType() != null ? getDrawType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationDashboardToNavigationDraw(actionId=" + getActionId() + "){"
          + "drawType=" + getDrawType()
          + "}";
    }
  }
}
