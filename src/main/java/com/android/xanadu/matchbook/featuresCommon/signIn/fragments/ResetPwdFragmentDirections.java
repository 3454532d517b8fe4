/*
 * Navigation actions out of a reset-password screen. Two static factories return argument-free
 * ActionOnlyNavDirections. A nested NavDirections class describes the forgot-password action with
 * two boolean arguments. That class keeps its values in an untyped HashMap and turns them into a
 * Bundle in getArguments, filling in false for any key it lacks.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.fragments;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;

import java.util.HashMap;

public class ResetPwdFragmentDirections {

    private ResetPwdFragmentDirections() {
    }

    public static NavDirections openResetPwdDestination() {
        return new ActionOnlyNavDirections(R.id.open_reset_pwd);
    }

    public static NavDirections actionResetPasswordFragmentToSimpleLoginFragment() {
        return new ActionOnlyNavDirections(R.id.action_resetPasswordFragment_to_simpleLoginFragment);
    }


    @SuppressWarnings("WeakerAccess")
    public static class ActionResetPasswordFragmentToForgotPwdFragment implements NavDirections {

        /**
         * Values stored by argument name; getArguments treats a missing key as false.
         */
        private final HashMap arguments = new HashMap();

        private ActionResetPasswordFragmentToForgotPwdFragment() {
        }

        @Override
        public int getActionId() {
            return R.id.open_forgot_pwd_recovery_username;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call and both keys are always written, so the
            // receiving ForgotPwdFragmentArgs.fromBundle sees userRequested and resetLinkExpired
            // even when nothing was stored.
            Bundle result = new Bundle();
            // If the key is stored, the unboxed value is copied; if not, the default false is
            // written.
            if (arguments.containsKey("userRequested")) {
                boolean userRequested = (boolean) arguments.get("userRequested");
                result.putBoolean("userRequested", userRequested);
            } else {
                result.putBoolean("userRequested", false);
            }
            if (arguments.containsKey("resetLinkExpired")) {
                boolean resetLinkExpired = (boolean) arguments.get("resetLinkExpired");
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
            ActionResetPasswordFragmentToForgotPwdFragment that
                    = (ActionResetPasswordFragmentToForgotPwdFragment) object;
            
            // Equal only if the same keys are stored with the same values and the action ids
            // match.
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
            result = 31 * result + (getUserRequested() ? 1 : 0);
            result = 31 * result + (getResetLinkExpired() ? 1 : 0);
            // With flags true and false the sum is 992 before this step, so the result is 31 * 992
            // + the action id.
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            // Prints the numeric action id, then both flags.
            return "ActionResetPasswordFragmentToForgotPwdFragment(actionId=" + getActionId() + "){"
                    + "userRequested=" + getUserRequested()
                    + ", resetLinkExpired=" + getResetLinkExpired()
                    + "}";
        }
    }
}
