/*
 * Reads and holds the one int navigation argument, tab, taken from a Bundle by fromBundle.
 * fromBundle is the only way to build an instance, because the constructor is private. The value
 * lives in an untyped HashMap and is unboxed by the getter, and equals, hashCode and toString all
 * go through that getter.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReportsContainerFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ReportsContainerFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ReportsContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ReportsContainerFragmentArgs result = new ReportsContainerFragmentArgs();
        // Sets the class loader on the Bundle before any value is read from it.
        bundle.setClassLoader(ReportsContainerFragmentArgs.class.getClassLoader());
        // tab has no default, so a bundle without it fails at once with IllegalArgumentException
        // instead of yielding an unset value.
        if (bundle.containsKey("tab")) {
            int tab;
            tab = bundle.getInt("tab");
            result.arguments.put("tab", tab);
        } else {
            throw new IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public int getTab() {
        // Unboxes the stored Integer; fromBundle always stores this key before returning.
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
        ReportsContainerFragmentArgs that = (ReportsContainerFragmentArgs) object;
        if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
            return false;
        }
        return getTab() == that.getTab();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // 31-based hash, so tab 2 gives 31 + 2 = 33.
        result = 31 * result + getTab();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "ReportsContainerFragmentArgs{"
                + "tab=" + getTab()
                + "}";
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Builder {
    }
}
