/*
 * Reads the event container screen's arguments from a navigation Bundle into a private map. There
 * is one required non-null "id" and four optional values: "linkTab", "betRunnerId", "betSide" and
 * "betStake". fromBundle fills every key, using null for absent strings and 0.0f for an absent
 * stake, so the getters can read the map without presence checks. The constructor is private, so
 * instances come only from fromBundle. equals, hashCode and toString compare and print through the
 * getters.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ExchangeEventContainerFragmentArgs implements NavArgs {
    /**
     * After fromBundle returns, all five keys are present, and betStake is stored as a boxed
     * Float.
     */
    private final HashMap arguments = new HashMap();

    private ExchangeEventContainerFragmentArgs() {
    }

    @NonNull
    public static ExchangeEventContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExchangeEventContainerFragmentArgs exchangeEventContainerFragmentArgs = new ExchangeEventContainerFragmentArgs();
        // Sets the bundle's class loader before any value is read from it.
        bundle.setClassLoader(ExchangeEventContainerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            String string = bundle.getString("id");
            // A key that is present but holds a null string is rejected separately from a missing
            // key. Each case throws its own IllegalArgumentException.
            if (string != null) {
                exchangeEventContainerFragmentArgs.arguments.put("id", string);
                if (bundle.containsKey("linkTab")) {
                    exchangeEventContainerFragmentArgs.arguments.put("linkTab", bundle.getString("linkTab"));
                } else {
                    exchangeEventContainerFragmentArgs.arguments.put("linkTab", null);
                }
                if (bundle.containsKey("betRunnerId")) {
                    exchangeEventContainerFragmentArgs.arguments.put("betRunnerId", bundle.getString("betRunnerId"));
                } else {
                    exchangeEventContainerFragmentArgs.arguments.put("betRunnerId", null);
                }
                if (bundle.containsKey("betSide")) {
                    exchangeEventContainerFragmentArgs.arguments.put("betSide", bundle.getString("betSide"));
                } else {
                    exchangeEventContainerFragmentArgs.arguments.put("betSide", null);
                }
                if (bundle.containsKey("betStake")) {
                    // getFloat returns a primitive, which is boxed here so the map can hold it.
                    exchangeEventContainerFragmentArgs.arguments.put("betStake", Float.valueOf(bundle.getFloat("betStake")));
                    return exchangeEventContainerFragmentArgs;
                }
                // A missing stake is stored as 0.0f, so getBetStake can always unbox.
                exchangeEventContainerFragmentArgs.arguments.put("betStake", Float.valueOf(0.0f));
                return exchangeEventContainerFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }

    public String getBetRunnerId() {
        return (String) this.arguments.get("betRunnerId");
    }

    public String getBetSide() {
        return (String) this.arguments.get("betSide");
    }

    /**
     * Unboxes without a null check. This relies on fromBundle having put a Float under betStake.
     */
    public float getBetStake() {
        return ((Float) this.arguments.get("betStake")).floatValue();
    }

    public String getId() {
        return (String) this.arguments.get("id");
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
        ExchangeEventContainerFragmentArgs exchangeEventContainerFragmentArgs = (ExchangeEventContainerFragmentArgs) obj;
        // Presence of each key is compared before its value. Since fromBundle puts every key, only
        // the values decide between two instances it built.
        if (this.arguments.containsKey("id") != exchangeEventContainerFragmentArgs.arguments.containsKey("id")) {
            return false;
        }
        if (getId() == null ? exchangeEventContainerFragmentArgs.getId() != null : !getId().equals(exchangeEventContainerFragmentArgs.getId())) {
            return false;
        }
        if (this.arguments.containsKey("linkTab") != exchangeEventContainerFragmentArgs.arguments.containsKey("linkTab")) {
            return false;
        }
        if (getLinkTab() == null ? exchangeEventContainerFragmentArgs.getLinkTab() != null : !getLinkTab().equals(exchangeEventContainerFragmentArgs.getLinkTab())) {
            return false;
        }
        if (this.arguments.containsKey("betRunnerId") != exchangeEventContainerFragmentArgs.arguments.containsKey("betRunnerId")) {
            return false;
        }
        if (getBetRunnerId() == null ? exchangeEventContainerFragmentArgs.getBetRunnerId() != null : !getBetRunnerId().equals(exchangeEventContainerFragmentArgs.getBetRunnerId())) {
            return false;
        }
        if (this.arguments.containsKey("betSide") != exchangeEventContainerFragmentArgs.arguments.containsKey("betSide")) {
            return false;
        }
        if (getBetSide() == null ? exchangeEventContainerFragmentArgs.getBetSide() != null : !getBetSide().equals(exchangeEventContainerFragmentArgs.getBetSide())) {
            return false;
        }
        if (this.arguments.containsKey("betStake") != exchangeEventContainerFragmentArgs.arguments.containsKey("betStake")) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f apart, in step with
        // floatToIntBits in hashCode.
        return Float.compare(exchangeEventContainerFragmentArgs.getBetStake(), getBetStake()) == 0;
    }

    public int hashCode() {
        // Starts from (idHash + 31) * 31, then folds linkTab, betRunnerId, betSide and the stake
        // bits as h * 31 + part. With all strings null and a stake of 0.0f, the result is 961,
        // then 29791, 923521, 28629151.
        return (((((((((getId() != null ? getId().hashCode() : 0) + 31) * 31) + (getLinkTab() != null ? getLinkTab().hashCode() : 0)) * 31) + (getBetRunnerId() != null ? getBetRunnerId().hashCode() : 0)) * 31) + (getBetSide() != null ? getBetSide().hashCode() : 0)) * 31) + Float.floatToIntBits(getBetStake());
    }

    public String toString() {
        return "ExchangeEventContainerFragmentArgs{id=" + getId() + ", linkTab=" + getLinkTab() + ", betRunnerId=" + getBetRunnerId() + ", betSide=" + getBetSide() + ", betStake=" + getBetStake() + "}";
    }

    public static final class Builder {
    }
}
