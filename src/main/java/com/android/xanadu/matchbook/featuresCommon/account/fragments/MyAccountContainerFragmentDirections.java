/*
 * Builds the navigation directions used from the account container screen and its child screens,
 * as NavDirections objects that a caller passes to a navigation controller. Most factories take no
 * arguments and wrap only an action resource id in ActionOnlyNavDirections. Two actions carry
 * data: the two-factor-auth action holds a boolean tfaValue and the reality-check dialog action
 * holds a non-null String methodType. Each of these keeps its value in a map, copies it into a new
 * Bundle on getArguments, and compares and hashes by both that value and its action id.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;
import java.util.HashMap;

public class MyAccountContainerFragmentDirections {
  /**
   * The private constructor means the class is used only through its static factories.
   */
  private MyAccountContainerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccountGeneralFragmentToChangePasswordFragment() {
    // Each argument-free factory builds a new object per call that carries only the action id.
    return new ActionOnlyNavDirections(R.id.action_accountGeneralFragment_to_changePasswordFragment);
  }

  @NonNull
  public static NavDirections actionAccountGeneralFragmentToSecurityQuestionFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountGeneralFragment_to_securityQuestionFragment);
  }

  @NonNull
  public static NavDirections actionAccountGeneralFragmentToSettingsPhoneFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountGeneralFragment_to_settingsPhoneFragment);
  }

  @NonNull
  public static NavDirections actionAccountGeneralFragmentToSettingsStakeFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountGeneralFragment_to_settingsStakeFragment);
  }

  /**
   * The boolean passed here reaches the destination under the key tfaValue, the same key that
   * TwoFactorAuthFragmentArgs.fromBundle requires.
   */
  @NonNull
  public static ActionAccountSettingsFragmentToTwoFactorAuthFragment actionAccountSettingsFragmentToTwoFactorAuthFragment(
      boolean tfaValue) {
    return new ActionAccountSettingsFragmentToTwoFactorAuthFragment(tfaValue);
  }

  @NonNull
  public static NavDirections actionMyAccountContainerToMarketingConsentFragment() {
    return new ActionOnlyNavDirections(R.id.action_myAccountContainer_to_marketingConsentFragment);
  }

  @NonNull
  public static NavDirections actionMyAccountContainerToSettingsDetailEmailFragment() {
    return new ActionOnlyNavDirections(R.id.action_myAccountContainer_to_settingsDetailEmailFragment);
  }

  @NonNull
  public static NavDirections actionResponsibleGamblingFragmentToGrossDepositLimitRgDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_responsibleGamblingFragment_to_grossDepositLimitRgDetailFragment);
  }

  /**
   * Passing null here fails at once in the constructor, not later at navigation time.
   */
  @NonNull
  public static ActionResponsibleGamblingFragmentToEmRealityCheckDialogFragment actionResponsibleGamblingFragmentToEmRealityCheckDialogFragment(
      @NonNull String methodType) {
    return new ActionResponsibleGamblingFragmentToEmRealityCheckDialogFragment(methodType);
  }

  @NonNull
  public static NavDirections actionResponsibleGamblingFragmentToNetDepositLimitRgDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_responsibleGamblingFragment_to_netDepositLimitRgDetailFragment);
  }

  @NonNull
  public static NavDirections actionResponsibleGamblingFragmentToSelfExclusionRgDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_responsibleGamblingFragment_to_selfExclusionRgDetailFragment);
  }

  @NonNull
  public static NavDirections actionResponsibleGamblingFragmentToTimeOutRgDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_responsibleGamblingFragment_to_timeOutRgDetailFragment);
  }

  public static class ActionAccountSettingsFragmentToTwoFactorAuthFragment implements NavDirections {
    /**
     * Holds tfaValue boxed in the map; the constructor always stores it, so the unboxing in
     * getTfaValue never meets a missing key.
     */
    private final HashMap arguments = new HashMap();

    private ActionAccountSettingsFragmentToTwoFactorAuthFragment(boolean tfaValue) {
        this.arguments.put("tfaValue", tfaValue);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This check always passes because the constructor stored the key; the value is written with
      // putBoolean, so the receiver must read it as a boolean.
      if (arguments.containsKey("tfaValue")) {
        boolean tfaValue = (boolean) arguments.get("tfaValue");
        __result.putBoolean("tfaValue", tfaValue);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_accountSettingsFragment_to_twoFactorAuthFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getTfaValue() {
      return (boolean) arguments.get("tfaValue");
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
      ActionAccountSettingsFragmentToTwoFactorAuthFragment that = (ActionAccountSettingsFragmentToTwoFactorAuthFragment) object;
      if (arguments.containsKey("tfaValue") != that.arguments.containsKey("tfaValue")) {
        return false;
      }
      // Equal only when both the flag and the action id match, in step with hashCode.
      if (getTfaValue() != that.getTfaValue()) {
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
      // True adds 1 and false adds 0, so the result is 32 * 31 = 992 or 31 * 31 = 961 before the
      // action id is added.
      result = 31 * result + (getTfaValue() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountSettingsFragmentToTwoFactorAuthFragment(actionId=" + getActionId() + "){"
          + "tfaValue=" + getTfaValue()
          + "}";
    }
  }

  public static class ActionResponsibleGamblingFragmentToEmRealityCheckDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionResponsibleGamblingFragmentToEmRealityCheckDialogFragment(
        @NonNull String methodType) {
      // The @NonNull annotation is not checked at run time, so this explicit test is what keeps
      // null out of the map.
      if (methodType == null) {
        throw new IllegalArgumentException("Argument \"methodType\" is marked as non-null but was passed a null value.");
      }
        this.arguments.put("methodType", methodType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("methodType")) {
        String methodType = (String) arguments.get("methodType");
        // Written with putString, so the destination must read methodType as a string.
        __result.putString("methodType", methodType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_responsibleGamblingFragment_to_emRealityCheckDialogFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMethodType() {
      return (String) arguments.get("methodType");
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
      ActionResponsibleGamblingFragmentToEmRealityCheckDialogFragment that = (ActionResponsibleGamblingFragmentToEmRealityCheckDialogFragment) object;
      if (arguments.containsKey("methodType") != that.arguments.containsKey("methodType")) {
        return false;
      }
      // Null-aware string comparison, although the constructor never stores null.
      if (getMethodType() != null ? !getMethodType().equals(that.getMethodType()) : that.getMethodType() != null) {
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
      // For methodType "a" this gives (31 + 97) * 31 = 3968 before the action id is added.
      result = 31 * result + (getMethodType() != null ? getMethodType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionResponsibleGamblingFragmentToEmRealityCheckDialogFragment(actionId=" + getActionId() + "){"
          + "methodType=" + getMethodType()
          + "}";
    }
  }
}
