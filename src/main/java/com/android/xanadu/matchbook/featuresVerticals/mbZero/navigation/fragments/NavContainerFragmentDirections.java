/*
 * Builds the Navigation action that leads from the nav container fragment to the CMS web view
 * fragment, carrying one required string, contentletUrlName. The action object keeps the argument
 * in a map, copies it into a Bundle when the navigation component asks for arguments, and compares
 * and hashes on that argument and the action id. Callers get an instance only through
 * actionToCmsWebView.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.navigation.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;

import java.util.HashMap;

public class NavContainerFragmentDirections {
  /**
   * Private so the class serves only as a holder for its static factory.
   */
  private NavContainerFragmentDirections() {
  }

  public static ActionMbZeroNavContainerFragmentToCmsWebViewFragment actionToCmsWebView(
      String contentletUrlName) {
    return new ActionMbZeroNavContainerFragmentToCmsWebViewFragment(contentletUrlName);
  }

  public static class ActionMbZeroNavContainerFragmentToCmsWebViewFragment implements
      NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMbZeroNavContainerFragmentToCmsWebViewFragment(String contentletUrlName) {
      // A null name is rejected here, so every instance built by the factory has a non-null
      // contentletUrlName.
      if (contentletUrlName == null) {
        throw new IllegalArgumentException("Argument \"contentletUrlName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentletUrlName", contentletUrlName);
    }

    /**
     * Gets the ActionID
     *
     */
    @Override
    public int getActionId() {
      return R.id.action_mb_zero_nav_container_fragment_to_cms_webview_fragment;
    }

    public String getContentletUrlName() {
      return (String) this.arguments.get("contentletUrlName");
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the key, so the Bundle always carries the string.
      if (this.arguments.containsKey("contentletUrlName")) {
        String contentletUrlName = (String) this.arguments.get("contentletUrlName");
        __result.putString("contentletUrlName", contentletUrlName);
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
      ActionMbZeroNavContainerFragmentToCmsWebViewFragment that = (ActionMbZeroNavContainerFragmentToCmsWebViewFragment) object;
      // Two actions are equal when both hold the key, have equal names and share the action id.
      if (this.arguments.containsKey("contentletUrlName") != that.arguments.containsKey("contentletUrlName")) {
        return false;
      }
      if (getContentletUrlName() != null ? !getContentletUrlName().equals(that.getContentletUrlName()) : that.getContentletUrlName() != null) {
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
      // With h the name's hash code the result is 31 * (31 + h) + actionId, which matches equals
      // because it uses the same two values.
      result = 31 * result + (getContentletUrlName() != null ? getContentletUrlName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMbZeroNavContainerFragmentToCmsWebViewFragment(actionId=" + getActionId() + "){"
          + "contentletUrlName=" + getContentletUrlName()
          + "}";
    }
  }
}
