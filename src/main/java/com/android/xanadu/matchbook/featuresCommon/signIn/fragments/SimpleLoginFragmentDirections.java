/*
 * Navigation actions out of a simple-login screen. Two static factories return argument-free
 * ActionOnlyNavDirections, and a third returns a fresh forgot-password action. Two nested
 * NavDirections classes describe the forgot-password and reset-password actions with their
 * arguments. Each nested class keeps values by argument name in an untyped HashMap and builds a
 * new Bundle in getArguments. That Bundle gets a default, false or an empty string, for any key
 * the map lacks, so the destination's fromBundle always finds every key.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.fragments;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;

import java.util.HashMap;

public class SimpleLoginFragmentDirections {

  private SimpleLoginFragmentDirections() {
  }

  /**
   * Action-only, so the returned object's argument Bundle carries no values.
   */
  public static NavDirections openStepOne() {
    return new ActionOnlyNavDirections(R.id.open_login_step_one);
  }

  public static NavDirections openStepTwo() {
    return new ActionOnlyNavDirections(R.id.open_kyc_onboarding);
  }
  /**
   * Returns a new action with nothing stored, so its Bundle carries userRequested and
   * resetLinkExpired both as false.
   */
  public static ActionSimpleLoginFragmentToForgotPwdFragment openForgotPwdAction() {
    return new ActionSimpleLoginFragmentToForgotPwdFragment();
  }

  @SuppressWarnings("WeakerAccess")
  public static class ActionSimpleLoginFragmentToForgotPwdFragment implements NavDirections {

    private final HashMap arguments = new HashMap();

    private ActionSimpleLoginFragmentToForgotPwdFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.open_forgot_pwd_action;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Rebuilt on every call; stored values win and missing ones become false.
      Bundle result = new Bundle();
      if (arguments.containsKey("userRequested")) {
        boolean userRequested;
        userRequested = (boolean) arguments.get("userRequested");
        result.putBoolean("userRequested", userRequested);
      } else {
        result.putBoolean("userRequested", false);
      }
      if (arguments.containsKey("resetLinkExpired")) {
        boolean resetLinkExpired;
        resetLinkExpired = (boolean) arguments.get("resetLinkExpired");
        result.putBoolean("resetLinkExpired", resetLinkExpired);
      } else {
        result.putBoolean("resetLinkExpired", false);
      }
      return result;
    }

    @SuppressWarnings("unchecked")
    public boolean getResetLinkExpired() {
      return (boolean) arguments.get("resetLinkExpired");
    }

    @SuppressWarnings("unchecked")
    public boolean getUserRequested() {
      return (boolean) arguments.get("userRequested");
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
      ActionSimpleLoginFragmentToForgotPwdFragment that = (ActionSimpleLoginFragmentToForgotPwdFragment) object;
      if (arguments.containsKey("userRequested") != that.arguments.containsKey("userRequested")) {
        return false;
      }
      if (getUserRequested() != that.getUserRequested()) {
        return false;
      }
      if (arguments.containsKey("resetLinkExpired") != that.arguments.containsKey("resetLinkExpired")) {
        return false;
      }
      if (getResetLinkExpired() != that.getResetLinkExpired()) {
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
      // Flags count as 1 or 0, then the action id is added; with both flags false the result is 31
      // * 961 + actionId = 29791 + actionId.
      result = 31 * result + (getUserRequested() ? 1 : 0);
      result = 31 * result + (getResetLinkExpired() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionSimpleLoginFragmentToForgotPwdFragment(actionId=" + getActionId() + "){"
              + "userRequested=" + getUserRequested()
              + ", resetLinkExpired=" + getResetLinkExpired()
              + "}";
    }
  }
  
  @SuppressWarnings("WeakerAccess")
  public static class ActionSimpleLoginFragmentToResetPasswordFragment implements NavDirections {

    /**
     * String values stored by argument name; keys absent here become empty strings in the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionSimpleLoginFragmentToResetPasswordFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.open_reset_password;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Every key is written whether or not it was stored, so the receiving
      // ResetPwdFragmentArgs.fromBundle never sees an absent key; a stored null would be copied as
      // null, and that fromBundle rejects a null with IllegalArgumentException.
      Bundle result = new Bundle();
      if (arguments.containsKey("username")) {
        String username;
        username = (String) arguments.get("username");
        result.putString("username", username);
      } else {
        result.putString("username", "");
      }
      if (arguments.containsKey("token")) {
        String token;
        token = (String) arguments.get("token");
        result.putString("token", token);
      } else {
        result.putString("token", "");
      }
      if (arguments.containsKey("expiry")) {
        String expiry;
        expiry = (String) arguments.get("expiry");
        result.putString("expiry", expiry);
      } else {
        result.putString("expiry", "");
      }
      return result;
    }

    @SuppressWarnings("unchecked")
    public String getExpiry() {
      return (String) arguments.get("expiry");
    }

    @SuppressWarnings("unchecked")
    public String getToken() {
      return (String) arguments.get("token");
    }

    @SuppressWarnings("unchecked")
    public String getUsername() {
      return (String) arguments.get("username");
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
      ActionSimpleLoginFragmentToResetPasswordFragment that = (ActionSimpleLoginFragmentToResetPasswordFragment) object;
      if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
        return false;
      }
      if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
        return false;
      }
      if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
        return false;
      }
      if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
        return false;
      }
      if (arguments.containsKey("expiry") != that.arguments.containsKey("expiry")) {
        return false;
      }
      if (getExpiry() != null ? !getExpiry().equals(that.getExpiry()) : that.getExpiry() != null) {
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
      // A null string contributes 0; the three strings fold in with factor 31 before the action
      // id.
      result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
      result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
      result = 31 * result + (getExpiry() != null ? getExpiry().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // Shows the action id, then the three strings as stored, with a null printing as null.
      return "ActionSimpleLoginFragmentToResetPasswordFragment(actionId=" + getActionId() + "){"
              + "username=" + getUsername()
              + ", token=" + getToken()
              + ", expiry=" + getExpiry()
              + "}";
    }
  }
}
