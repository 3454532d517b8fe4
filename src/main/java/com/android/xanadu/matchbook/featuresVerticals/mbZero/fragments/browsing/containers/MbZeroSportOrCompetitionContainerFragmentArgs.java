/*
 * Rebuilds the arguments of the sport or competition container from the navigation Bundle: a
 * required league of type ListItem and an optional linkTab string. fromBundle throws at once when
 * the league is missing, null, or of a type a Bundle cannot carry. It stores a missing linkTab as
 * null. Equality and hashing cover both values.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.android.sdk.model.ListItem;

import java.io.Serializable;
import java.util.HashMap;

public class MbZeroSportOrCompetitionContainerFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private MbZeroSportOrCompetitionContainerFragmentArgs() {
    }

    @NonNull
    public static MbZeroSportOrCompetitionContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MbZeroSportOrCompetitionContainerFragmentArgs __result = new MbZeroSportOrCompetitionContainerFragmentArgs();
        // Puts this class's loader on the Bundle so the ListItem stored in it can be rebuilt when
        // read.
        bundle.setClassLoader(MbZeroSportOrCompetitionContainerFragmentArgs.class.getClassLoader());
        // The league has no default, so a Bundle without it cannot produce arguments at all.
        if (!bundle.containsKey("league")) {
            throw new IllegalArgumentException("Required argument \"league\" is missing and does not have an android:defaultValue");
        }
        // Throws UnsupportedOperationException when ListItem implements neither Parcelable nor
        // Serializable, before any value is cast.
        if (!Parcelable.class.isAssignableFrom(ListItem.class) && !Serializable.class.isAssignableFrom(ListItem.class)) {
            throw new UnsupportedOperationException(ListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        ListItem league = (ListItem) bundle.get("league");
        // A key present with a null value is rejected just like a missing key, only with a
        // different message.
        if (league == null) {
            throw new IllegalArgumentException("Argument \"league\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("league", league);
        // An absent linkTab gives null, the same result as one written as null.
        if (bundle.containsKey("linkTab")) {
            __result.arguments.put("linkTab", bundle.getString("linkTab"));
        } else {
            __result.arguments.put("linkTab", null);
        }
        return __result;
    }

    public ListItem getLeague() {
        return (ListItem) this.arguments.get("league");
    }

    public String getLinkTab() {
        return (String) this.arguments.get("linkTab");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MbZeroSportOrCompetitionContainerFragmentArgs that = (MbZeroSportOrCompetitionContainerFragmentArgs) object;
        if (getLeague() == null ? that.getLeague() != null : !getLeague().equals(that.getLeague())) {
            return false;
        }
        // Equal only when league and linkTab both match, a null value equal only to null; there is
        // no action id here.
        return getLinkTab() == null ? that.getLinkTab() == null : getLinkTab().equals(that.getLinkTab());
    }

    public int hashCode() {
        // (hash(league) + 31) * 31 + hash(linkTab), each null counting as 0, so two null fields
        // give 961.
        return (((getLeague() != null ? getLeague().hashCode() : 0) + 31) * 31) + (getLinkTab() != null ? getLinkTab().hashCode() : 0);
    }

    public String toString() {
        return "MbZeroSportOrCompetitionContainerFragmentArgs{league=" + getLeague() + ", linkTab=" + getLinkTab() + "}";
    }
}
