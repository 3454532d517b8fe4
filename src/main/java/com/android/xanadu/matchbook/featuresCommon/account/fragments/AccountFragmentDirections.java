/*
 * Builds the navigation directions for leaving the account screen: each static factory returns a
 * NavDirections that names one action resource id, and the caller hands it to a navigation
 * controller. Three of the actions carry no arguments and use ActionOnlyNavDirections. The
 * reports-container action carries an int tab, which is stored in a map and copied into a Bundle
 * when getArguments is called.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;
import java.util.HashMap;

public class AccountFragmentDirections {
  private AccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccountFragmentToFragmentA() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_betbuilderReportsSettledFragment);
  }

  @NonNull
  public static NavDirections actionAccountFragmentToFragmentB() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_freeFundsBreakDownFragment);
  }

  @NonNull
  public static ActionAccountFragmentToReportsContainerFragment actionAccountFragmentToReportsContainerFragment(
      int tab) {
    return new ActionAccountFragmentToReportsContainerFragment(tab);
  }

  @NonNull
  public static NavDirections actionAccountFragmentToFragmentD() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_reportsMultiplesContainerFragment);
  }

  /**
   * Keeps tab boxed in the map; the constructor always stores it, so the unboxing in getTab never
   * meets a missing key.
   */
  public static class ActionAccountFragmentToReportsContainerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAccountFragmentToReportsContainerFragment(int tab) {
        this.arguments.put("tab", tab);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies the tab into a new Bundle on every call, so changes to the returned Bundle do not
      // reach this object.
      if (arguments.containsKey("tab")) {
        int tab = (int) arguments.get("tab");
        __result.putInt("tab", tab);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_accountFragment_to_reportsContainerFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTab() {
      return (int) arguments.get("tab");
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
      ActionAccountFragmentToReportsContainerFragment that = (ActionAccountFragmentToReportsContainerFragment) object;
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      // Two directions are equal only when both the tab and the action id match, which keeps
      // equals in step with hashCode.
      if (getTab() != that.getTab()) {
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
      // For tab 2 this gives (31 + 2) * 31 = 1023 before the action id is added.
      result = 31 * result + getTab();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountFragmentToReportsContainerFragment(actionId=" + getActionId() + "){"
          + "tab=" + getTab()
          + "}";
    }
  }
}
