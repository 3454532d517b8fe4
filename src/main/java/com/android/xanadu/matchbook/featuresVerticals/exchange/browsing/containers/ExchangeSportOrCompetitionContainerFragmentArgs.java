/*
 * Reads the sport-or-competition container screen's arguments out of a navigation Bundle into a
 * private map and exposes them through typed getters. The constructor is private, so fromBundle is
 * the only way to build an instance. fromBundle requires a non-null "league" ListItem and stores
 * "linkTab" as the bundle's string or as null. equals, hashCode and toString all read through the
 * getters, so they see the same map contents.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.android.sdk.model.ListItem;

import java.io.Serializable;
import java.util.HashMap;

public class ExchangeSportOrCompetitionContainerFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names: "league" holds a ListItem and "linkTab" holds a String or null.
     * After fromBundle returns, both keys are present.
     */
    private final HashMap arguments = new HashMap();

    private ExchangeSportOrCompetitionContainerFragmentArgs() {
    }

    @NonNull
    public static ExchangeSportOrCompetitionContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExchangeSportOrCompetitionContainerFragmentArgs exchangeSportOrCompetitionContainerFragmentArgs = new ExchangeSportOrCompetitionContainerFragmentArgs();
        // Sets the loader used to unparcel the ListItem, so its class resolves when "league" is
        // read.
        bundle.setClassLoader(ExchangeSportOrCompetitionContainerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("league")) {
            // This check is on the ListItem class, not on the value. If the class is neither
            // Parcelable nor Serializable, a Bundle cannot carry it, and reading fails with
            // UnsupportedOperationException instead of a cast error.
            if (Parcelable.class.isAssignableFrom(ListItem.class) || Serializable.class.isAssignableFrom(ListItem.class)) {
                ListItem listItem = (ListItem) bundle.get("league");
                if (listItem != null) {
                    exchangeSportOrCompetitionContainerFragmentArgs.arguments.put("league", listItem);
                    if (bundle.containsKey("linkTab")) {
                        exchangeSportOrCompetitionContainerFragmentArgs.arguments.put("linkTab", bundle.getString("linkTab"));
                        return exchangeSportOrCompetitionContainerFragmentArgs;
                    }
                    // A missing linkTab still gets a null entry, so the key is present whichever
                    // branch ran.
                    exchangeSportOrCompetitionContainerFragmentArgs.arguments.put("linkTab", null);
                    return exchangeSportOrCompetitionContainerFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"league\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(ListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"league\" is missing and does not have an android:defaultValue");
    }

    public ListItem getLeague() {
        return (ListItem) this.arguments.get("league");
    }

    public String getLinkTab() {
        return (String) this.arguments.get("linkTab");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExchangeSportOrCompetitionContainerFragmentArgs exchangeSportOrCompetitionContainerFragmentArgs = (ExchangeSportOrCompetitionContainerFragmentArgs) obj;
        // Key presence is compared before values, so an absent key and a key mapped to null count
        // as different.
        if (this.arguments.containsKey("league") != exchangeSportOrCompetitionContainerFragmentArgs.arguments.containsKey("league")) {
            return false;
        }
        if (getLeague() == null ? exchangeSportOrCompetitionContainerFragmentArgs.getLeague() != null : !getLeague().equals(exchangeSportOrCompetitionContainerFragmentArgs.getLeague())) {
            return false;
        }
        if (this.arguments.containsKey("linkTab") != exchangeSportOrCompetitionContainerFragmentArgs.arguments.containsKey("linkTab")) {
            return false;
        }
        return getLinkTab() == null ? exchangeSportOrCompetitionContainerFragmentArgs.getLinkTab() == null : getLinkTab().equals(exchangeSportOrCompetitionContainerFragmentArgs.getLinkTab());
    }

    public int hashCode() {
        // Folds league and then linkTab as h * 31 + part. With both null, this yields (0 + 31) *
        // 31 + 0 = 961.
        return (((getLeague() != null ? getLeague().hashCode() : 0) + 31) * 31) + (getLinkTab() != null ? getLinkTab().hashCode() : 0);
    }

    public String toString() {
        return "ExchangeSportOrCompetitionContainerFragmentArgs{league=" + getLeague() + ", linkTab=" + getLinkTab() + "}";
    }

    public static final class Builder {
    }
}
