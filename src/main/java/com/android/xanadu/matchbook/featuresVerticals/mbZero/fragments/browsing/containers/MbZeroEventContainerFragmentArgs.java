/*
 * Holds the single optional string argument id of the event container screen, rebuilt from the
 * navigation Bundle by fromBundle. A missing id is stored as null, so getId returns null instead
 * of failing. Equality and hashing go by that value.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MbZeroEventContainerFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private MbZeroEventContainerFragmentArgs() {
    }

    @NonNull
    public static MbZeroEventContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MbZeroEventContainerFragmentArgs __result = new MbZeroEventContainerFragmentArgs();
        // Puts this class's loader on the Bundle before any value is read from it.
        bundle.setClassLoader(MbZeroEventContainerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            __result.arguments.put("id", bundle.getString("id"));
        } else {
            __result.arguments.put("id", null);
        }
        return __result;
    }

    public String getId() {
        return (String) this.arguments.get("id");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MbZeroEventContainerFragmentArgs that = (MbZeroEventContainerFragmentArgs) object;
        // After fromBundle the key is always present, even with a null value, so instances built
        // that way differ only by id.
        if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        return getId() == null ? that.getId() == null : getId().equals(that.getId());
    }

    public int hashCode() {
        // 31 plus the id's hash, so every instance with a null id hashes to 31.
        return 31 + (getId() != null ? getId().hashCode() : 0);
    }

    public String toString() {
        return "MbZeroEventContainerFragmentArgs{id=" + getId() + "}";
    }
}
