/*
 * Builds NavDirections for two global navigation actions: one to an exchange event container and
 * one to a sport-or-competition container. Each nested class keeps its arguments in a private raw
 * HashMap keyed by argument name. The getters read that map, getArguments copies it into a Bundle
 * under the same keys, and equals and hashCode compare those values together with the action id.
 * Absent optional strings are written as null and an absent stake as 0, so those keys are always
 * in the Bundle; id and league are put only when present.
 */
package com.android.xanadu.matchbook;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.sdk.model.ListItem;

import java.io.Serializable;
import java.util.HashMap;

public class ExchangeNavGraphDirections {
    /**
     * Private constructor, so the outer class cannot be instantiated from outside and only groups
     * the nested direction types.
     */
    private ExchangeNavGraphDirections() {
    }

    /**
     * Directions for the event container action, carrying id, linkTab, betRunnerId, betSide and
     * betStake.
     */
    public static class ActionGlobalExchangeEventContainerFragment implements NavDirections {
        /**
         * Raw map from argument name to value; getArguments and equals both distinguish a key that
         * is present with a null value from a key that is absent.
         */
        private HashMap arguments = new HashMap();

        // Navigation action id.
        @Override
        public int getActionId() {
            return R.id.action_global_exchangeEventContainerFragment;
        }

        // Arguments passed with the navigation action.
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // id has no default, so the Bundle gets an id entry only when the map holds the key.
            if (arguments.containsKey("id")) {
                String id = (String) arguments.get("id");
                __outBundle.putString("id", id);
            }
            // An absent linkTab is still written, as null, so the destination sees the key either
            // way; betRunnerId and betSide below follow the same rule.
            if (arguments.containsKey("linkTab")) {
                String linkTab = (String) arguments.get("linkTab");
                __outBundle.putString("linkTab", linkTab);
            } else {
                __outBundle.putString("linkTab", null);
            }
            if (arguments.containsKey("betRunnerId")) {
                String betRunnerId = (String) arguments.get("betRunnerId");
                __outBundle.putString("betRunnerId", betRunnerId);
            } else {
                __outBundle.putString("betRunnerId", null);
            }
            if (arguments.containsKey("betSide")) {
                String betSide = (String) arguments.get("betSide");
                __outBundle.putString("betSide", betSide);
            } else {
                __outBundle.putString("betSide", null);
            }
            if (arguments.containsKey("betStake")) {
                // The stored value is unboxed from Float, so it must be a Float; a null or any
                // other type would throw here.
                float betStake = (float) arguments.get("betStake");
                __outBundle.putFloat("betStake", betStake);
            } else {
                // A missing stake is written as 0, matching the 0.0f that getBetStake returns.
                __outBundle.putFloat("betStake", 0);
            }
            return __outBundle;
        }

        public String getId() {
            return (String) arguments.get("id");
        }

        public String getLinkTab() {
            return (String) arguments.get("linkTab");
        }

        public String getBetRunnerId() {
            return (String) arguments.get("betRunnerId");
        }

        public String getBetSide() {
            return (String) arguments.get("betSide");
        }

        /**
         * Returns 0.0f when the key is absent rather than unboxing null; for example, an empty map
         * gives 0.0f and a stored 2.5f gives 2.5f.
         */
        public float getBetStake() {
            if (!arguments.containsKey("betStake")) {
                return 0.0f;
            }
            return (float) arguments.get("betStake");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalExchangeEventContainerFragment that = (ActionGlobalExchangeEventContainerFragment) object;
            // Key presence is compared before the value for each argument, so an explicit null and
            // a missing key make two directions unequal even though both getters return null.
            if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            if (arguments.containsKey("linkTab") != that.arguments.containsKey("linkTab")) {
                return false;
            }
            if (getLinkTab() != null ? !getLinkTab().equals(that.getLinkTab()) : that.getLinkTab() != null) {
                return false;
            }
            if (arguments.containsKey("betRunnerId") != that.arguments.containsKey("betRunnerId")) {
                return false;
            }
            if (getBetRunnerId() != null ? !getBetRunnerId().equals(that.getBetRunnerId()) : that.getBetRunnerId() != null) {
                return false;
            }
            if (arguments.containsKey("betSide") != that.arguments.containsKey("betSide")) {
                return false;
            }
            if (getBetSide() != null ? !getBetSide().equals(that.getBetSide()) : that.getBetSide() != null) {
                return false;
            }
            if (arguments.containsKey("betStake") != that.arguments.containsKey("betStake")) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // ==.
            return Float.compare(that.getBetStake(), getBetStake()) == 0 && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The hash uses the getters, so an explicit null and a missing key hash alike; only
            // equals separates them.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + (getLinkTab() != null ? getLinkTab().hashCode() : 0);
            result = 31 * result + (getBetRunnerId() != null ? getBetRunnerId().hashCode() : 0);
            result = 31 * result + (getBetSide() != null ? getBetSide().hashCode() : 0);
            // floatToIntBits pairs with Float.compare in equals, so NaN stakes hash alike and 0.0
            // and -0.0 hash differently.
            result = 31 * result + Float.floatToIntBits(getBetStake());
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalExchangeEventContainerFragment(actionId=" + getActionId() + "){" +
                    "id=" + getId() +
                    ", linkTab=" + getLinkTab() +
                    ", betRunnerId=" + getBetRunnerId() +
                    ", betSide=" + getBetSide() +
                    ", betStake=" + getBetStake() +
                    "}";
        }
    }

    /**
     * Directions to the sport-or-competition container, carrying a ListItem league and a linkTab
     * string.
     */
    public static class ActionGlobalExchangeSportOrCompetitionContainerFragment implements NavDirections {
        private HashMap arguments = new HashMap();

        // Navigation action id.
        @Override
        public int getActionId() {
            return R.id.action_global_exchangeSportOrCompetitionContainerFragment;
        }

        // Arguments passed with the navigation action.
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("league")) {
                ListItem league = (ListItem) arguments.get("league");
                // A null league is always written with putParcelable. A non-null league is written
                // as Parcelable if ListItem implements Parcelable, and otherwise as Serializable.
                if (Parcelable.class.isAssignableFrom(ListItem.class) || league == null) {
                    __outBundle.putParcelable("league", (Parcelable) Parcelable.class.cast(league));
                } else if (Serializable.class.isAssignableFrom(ListItem.class)) {
                    __outBundle.putSerializable("league", (Serializable) Serializable.class.cast(league));
                } else {
                    // Reached only for a non-null league when ListItem implements neither
                    // interface.
                    throw new UnsupportedOperationException(ListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("linkTab")) {
                String linkTab = (String) arguments.get("linkTab");
                __outBundle.putString("linkTab", linkTab);
            } else {
                __outBundle.putString("linkTab", null);
            }
            return __outBundle;
        }

        public ListItem getLeague() {
            return (ListItem) arguments.get("league");
        }

        public String getLinkTab() {
            return (String) arguments.get("linkTab");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalExchangeSportOrCompetitionContainerFragment that = (ActionGlobalExchangeSportOrCompetitionContainerFragment) object;
            if (arguments.containsKey("league") != that.arguments.containsKey("league")) {
                return false;
            }
            if (getLeague() != null ? !getLeague().equals(that.getLeague()) : that.getLeague() != null) {
                return false;
            }
            if (arguments.containsKey("linkTab") != that.arguments.containsKey("linkTab")) {
                return false;
            }
            if (getLinkTab() != null ? !getLinkTab().equals(that.getLinkTab()) : that.getLinkTab() != null) {
                return false;
            }
            // With both arguments matching, the action id decides; it is a constant, so two
            // instances of this class can differ only in their arguments.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLeague() != null ? getLeague().hashCode() : 0);
            result = 31 * result + (getLinkTab() != null ? getLinkTab().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalExchangeSportOrCompetitionContainerFragment(actionId=" + getActionId() + "){" +
                    "league=" + getLeague() +
                    ", linkTab=" + getLinkTab() +
                    "}";
        }
    }
}
