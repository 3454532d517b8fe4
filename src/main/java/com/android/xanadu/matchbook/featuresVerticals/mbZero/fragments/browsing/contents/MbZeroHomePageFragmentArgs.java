/*
 * Reads the home page screen's navigation arguments, a sport ListItem and a String id, out of a
 * Bundle and offers them through typed getters. fromBundle is the only path that builds an
 * instance; it fills a private untyped map, storing null for any key the bundle lacks, and the
 * getters cast values back out of that map. equals, hashCode and toString all read through the
 * getters, so two instances with the same sport and id compare equal.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.android.sdk.model.ListItem;

import java.io.Serializable;
import java.util.HashMap;

public class MbZeroHomePageFragmentArgs implements NavArgs {
    /**
     * Holds exactly the keys sport and id after fromBundle, each mapped to its value or to null.
     */
    private final HashMap arguments = new HashMap();

    private MbZeroHomePageFragmentArgs() {
    }

    /**
     * Absent keys become null rather than being left out, so the getters return null for a missing
     * sport or id instead of failing.
     */
    @NonNull
    public static MbZeroHomePageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MbZeroHomePageFragmentArgs mbZeroHomePageFragmentArgs = new MbZeroHomePageFragmentArgs();
        // Sets the bundle's class loader to this class's loader before reading, so a stored
        // ListItem can be unmarshalled with the app's classes.
        bundle.setClassLoader(MbZeroHomePageFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("sport")) {
            // The type test is fixed at compile time; if ListItem were neither Parcelable nor
            // Serializable, any bundle holding a sport key would throw here.
            if (Parcelable.class.isAssignableFrom(ListItem.class) || Serializable.class.isAssignableFrom(ListItem.class)) {
                ListItem listItem = (ListItem) bundle.get("sport");
                mbZeroHomePageFragmentArgs.arguments.put("sport", listItem);
            } else {
                throw new UnsupportedOperationException(ListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            mbZeroHomePageFragmentArgs.arguments.put("sport", null);
        }
        if (bundle.containsKey("id")) {
            mbZeroHomePageFragmentArgs.arguments.put("id", bundle.getString("id"));
        } else {
            mbZeroHomePageFragmentArgs.arguments.put("id", null);
        }
        return mbZeroHomePageFragmentArgs;
    }

    public String getId() {
        return (String) this.arguments.get("id");
    }

    public ListItem getSport() {
        return (ListItem) this.arguments.get("sport");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MbZeroHomePageFragmentArgs mbZeroHomePageFragmentArgs = (MbZeroHomePageFragmentArgs) obj;
        // Because fromBundle always stores both keys, these presence checks match for every
        // instance and the value comparisons decide the result.
        if (this.arguments.containsKey("sport") != mbZeroHomePageFragmentArgs.arguments.containsKey("sport")) {
            return false;
        }
        if (getSport() == null ? mbZeroHomePageFragmentArgs.getSport() != null : !getSport().equals(mbZeroHomePageFragmentArgs.getSport())) {
            return false;
        }
        if (this.arguments.containsKey("id") != mbZeroHomePageFragmentArgs.arguments.containsKey("id")) {
            return false;
        }
        return getId() == null ? mbZeroHomePageFragmentArgs.getId() == null : getId().equals(mbZeroHomePageFragmentArgs.getId());
    }

    public int hashCode() {
        // Combines the hashes as 31*(sportHash+31)+idHash; with both null that is 31*31 = 961, and
        // with no sport and an id whose hash is 5 it is 966.
        return (31 * ((getSport() != null ? getSport().hashCode() : 0) + 31)) + (getId() != null ? getId().hashCode() : 0);
    }

    public String toString() {
        return "MbZeroHomePageFragmentArgs{sport=" + getSport() + ", id=" + getId() + "}";
    }

    /**
     * Has its own empty map and no methods, so it builds nothing.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();
    }
}
