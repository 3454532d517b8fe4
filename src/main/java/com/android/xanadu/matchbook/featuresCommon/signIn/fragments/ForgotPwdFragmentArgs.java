/*
 * Parses two optional boolean navigation arguments, userRequested and resetLinkExpired, from a
 * Bundle into an untyped HashMap and exposes them through unboxing getters. fromBundle is the only
 * factory. It stores a value for both keys in every case, so the getters, equals, hashCode and
 * toString always find both entries.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ForgotPwdFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ForgotPwdFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ForgotPwdFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ForgotPwdFragmentArgs result = new ForgotPwdFragmentArgs();
        bundle.setClassLoader(ForgotPwdFragmentArgs.class.getClassLoader());
        // A missing key falls back to false instead of failing, so an empty bundle gives both
        // flags false.
        if (bundle.containsKey("userRequested")) {
            boolean userRequested;
            userRequested = bundle.getBoolean("userRequested");
            result.arguments.put("userRequested", userRequested);
        } else {
            result.arguments.put("userRequested", false);
        }
        // Same present-or-false rule for the second flag.
        if (bundle.containsKey("resetLinkExpired")) {
            boolean resetLinkExpired;
            resetLinkExpired = bundle.getBoolean("resetLinkExpired");
            result.arguments.put("resetLinkExpired", resetLinkExpired);
        } else {
            result.arguments.put("resetLinkExpired", false);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public boolean getResetLinkExpired() {
        // fromBundle always stores this key, so the cast unboxes a real Boolean.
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
        ForgotPwdFragmentArgs that = (ForgotPwdFragmentArgs) object;
        // Both objects hold both keys, so equality comes down to comparing the two flags in turn.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each flag counts as 1 or 0; userRequested true and resetLinkExpired false give (31 + 1)
        // * 31 + 0 = 992.
        result = 31 * result + (getUserRequested() ? 1 : 0);
        result = 31 * result + (getResetLinkExpired() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Renders both flags, for example ForgotPwdFragmentArgs{userRequested=true,
        // resetLinkExpired=false}.
        return "ForgotPwdFragmentArgs{"
                + "userRequested=" + getUserRequested()
                + ", resetLinkExpired=" + getResetLinkExpired()
                + "}";
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

    }
}
