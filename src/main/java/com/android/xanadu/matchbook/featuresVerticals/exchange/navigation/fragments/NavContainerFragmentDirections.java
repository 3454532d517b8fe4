/*
 * Builds navigation directions that leave the container fragment: one action with no arguments and
 * two actions that each carry a single required string. Each factory method wraps its string in a
 * directions object. That object stores the string in a private map, reports a fixed action id,
 * and turns the map into a Bundle on request, so the navigation call receives the id and the
 * arguments together. Equality on the directions objects compares both the argument value and the
 * action id.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;

import java.util.HashMap;

public class NavContainerFragmentDirections {
  /**
   * The constructor is private, so this class is used only through its static factory methods.
   */
  private NavContainerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOnlyNavContainerFragment() {
    // These directions have no arguments, so navigation receives only the action id, with an empty
    // argument set.
    return new ActionOnlyNavDirections(R.id.action_only_nav_container_fragment);
  }

  @NonNull
  public static ActionNavContainerFragmentToCmsWebViewFragment actionToCmsWebViewFragment(@NonNull String contentletUrlName) {
    // Construction has to go through this method because the directions constructor is private; a
    // null string makes it throw IllegalArgumentException.
    return new ActionNavContainerFragmentToCmsWebViewFragment(contentletUrlName);
  }

  @NonNull
  public static ActionNavContainerFragmentToColossusFragment actionToColossusFragment(@NonNull String url) {
    return new ActionNavContainerFragmentToColossusFragment(url);
  }

  public static class ActionNavContainerFragmentToCmsWebViewFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor fills it once, and getArguments, the
     * getter, equals and hashCode read it.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavContainerFragmentToCmsWebViewFragment(@NonNull String contentletUrlName) {
      // @NonNull is only an annotation and is not enforced at run time, so this explicit check is
      // what rejects null before anything is stored.
      if (contentletUrlName == null) {
        throw new IllegalArgumentException("Argument \"contentletUrlName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentletUrlName", contentletUrlName);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor stores the key unconditionally, so in practice every Bundle built here
      // holds the string under the same key name.
      if (arguments.containsKey("contentletUrlName")) {
        String contentletUrlName = (String) arguments.get("contentletUrlName");
        __result.putString("contentletUrlName", contentletUrlName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This fixed resource id identifies the action, and it also feeds into equals and hashCode.
      return R.id.action_nav_container_fragment_to_cmsWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContentletUrlName() {
      return (String) arguments.get("contentletUrlName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavContainerFragmentToCmsWebViewFragment that = (ActionNavContainerFragmentToCmsWebViewFragment) object;
      // Two instances are equal only when both hold the key, the stored strings match (compared
      // null-safely) and the action ids match.
      if (arguments.containsKey("contentletUrlName") != that.arguments.containsKey("contentletUrlName")) {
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
      // With h as the string's hash, result becomes 31 + h, then 31 * (31 + h) + actionId, so
      // equal objects give equal hashes.
      result = 31 * result + (getContentletUrlName() != null ? getContentletUrlName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavContainerFragmentToCmsWebViewFragment(actionId=" + getActionId() + "){"
          + "contentletUrlName=" + getContentletUrlName()
          + "}";
    }
  }

  /**
   * Same structure as the directions above, except that it carries a required url string under the
   * key "url".
   */
  public static class ActionNavContainerFragmentToColossusFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavContainerFragmentToColossusFragment(@NonNull String url) {
      // As above, this explicit check rejects a null url at run time, before the map is filled.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This fixed action id is part of equality and hashing, alongside the url.
      return R.id.action_nav_container_fragment_to_colossusFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavContainerFragmentToColossusFragment that = (ActionNavContainerFragmentToColossusFragment) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavContainerFragmentToColossusFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }
}
