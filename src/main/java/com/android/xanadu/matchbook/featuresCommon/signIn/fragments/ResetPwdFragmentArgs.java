/*
 * Parses three optional string navigation arguments, username, token and expiry, from a Bundle
 * into an untyped HashMap and exposes them through casting getters. fromBundle is the only
 * factory. It always stores a non-null String for each key, using an empty string when the key is
 * absent, so the getters never return null for an instance it built. equals, hashCode and toString
 * read the values through those getters.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ResetPwdFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ResetPwdFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ResetPwdFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ResetPwdFragmentArgs result = new ResetPwdFragmentArgs();
        bundle.setClassLoader(ResetPwdFragmentArgs.class.getClassLoader());
        // If the key is present, its value must be non-null; if the key is absent, the value
        // defaults to an empty string.
        if (bundle.containsKey("username")) {
            String username;
            username = bundle.getString("username");
            // A key that is present but mapped to null is rejected with IllegalArgumentException
            // instead of getting the default; only an absent key gets the default.
            if (username == null) {
                throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("username", username);
        } else {
            result.arguments.put("username", "");
        }
        // Same present-and-non-null or absent-and-default rule, applied to token.
        if (bundle.containsKey("token")) {
            String token;
            token = bundle.getString("token");
            if (token == null) {
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("token", token);
        } else {
            result.arguments.put("token", "");
        }
        // Same rule again for expiry; the checks run in this order, so a bundle with both a null
        // username and a null token reports username first.
        if (bundle.containsKey("expiry")) {
            String expiry;
            expiry = bundle.getString("expiry");
            if (expiry == null) {
                throw new IllegalArgumentException("Argument \"expiry\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("expiry", expiry);
        } else {
            result.arguments.put("expiry", "");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public String getExpiry() {
        // Returns the stored String as is; fromBundle leaves no null here.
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
        ResetPwdFragmentArgs that = (ResetPwdFragmentArgs) object;
        // Compares presence and then value for each key in turn, null-safely.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null string would hash as 0; each field folds in with factor 31, in the same order
        // equals compares them.
        result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
        result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
        result = 31 * result + (getExpiry() != null ? getExpiry().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // An empty bundle prints as ResetPwdFragmentArgs{username=, token=, expiry=}.
        return "ResetPwdFragmentArgs{"
                + "username=" + getUsername()
                + ", token=" + getToken()
                + ", expiry=" + getExpiry()
                + "}";
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

    }
}
