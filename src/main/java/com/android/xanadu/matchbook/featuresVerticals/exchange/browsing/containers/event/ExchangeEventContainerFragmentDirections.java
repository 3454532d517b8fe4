/*
 * Builds the two navigation actions that leave the event container screen. One goes back to the
 * same screen for another event id; the other goes to the sport-or-competition container screen
 * with a league. Each static factory hands its required value to a private constructor that throws
 * IllegalArgumentException on null, and the action keeps its arguments in a private map.
 * getArguments turns that map into a Bundle under the keys that ExchangeEventContainerFragmentArgs
 * and ExchangeSportOrCompetitionContainerFragmentArgs read in fromBundle. getActionId names the
 * navigation action to run.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.sdk.model.ListItem;

import com.android.xanadu.matchbook.R;
import java.io.Serializable;
import java.util.HashMap;

public class ExchangeEventContainerFragmentDirections {
    private ExchangeEventContainerFragmentDirections() {
    }

    /**
     * A null id fails here, in the constructor, not later at navigation time.
     */
    public static ActionExchangeEventContainerFragmentToSelf actionToSelf(String str) {
        return new ActionExchangeEventContainerFragmentToSelf(str);
    }

    /**
     * A null league fails in the constructor with IllegalArgumentException.
     */
    public static ActionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment actionToExchangeSportOrCompetitionContainerFragment(ListItem listItem) {
        return new ActionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment(listItem);
    }

    public static class ActionExchangeEventContainerFragmentToSelf implements NavDirections {
        /**
         * Holds "id" from the constructor. linkTab, betRunnerId, betSide and betStake have entries
         * only if they are put into the map.
         */
        private final HashMap arguments = new HashMap();

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // Action id from the app's navigation resources. equals and hashCode both include it.
            return R.id.action_exchangeEventContainerFragment_to_self;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The constructor either puts id or throws, so this branch writes id for every
            // instance.
            if (this.arguments.containsKey("id")) {
                bundle.putString("id", (String) this.arguments.get("id"));
            }
            if (this.arguments.containsKey("linkTab")) {
                bundle.putString("linkTab", (String) this.arguments.get("linkTab"));
            } else {
                bundle.putString("linkTab", null);
            }
            if (this.arguments.containsKey("betRunnerId")) {
                bundle.putString("betRunnerId", (String) this.arguments.get("betRunnerId"));
            } else {
                bundle.putString("betRunnerId", null);
            }
            if (this.arguments.containsKey("betSide")) {
                bundle.putString("betSide", (String) this.arguments.get("betSide"));
            } else {
                bundle.putString("betSide", null);
            }
            if (this.arguments.containsKey("betStake")) {
                bundle.putFloat("betStake", ((Float) this.arguments.get("betStake")).floatValue());
            } else {
                bundle.putFloat("betStake", 0.0f);
            }
            return bundle;
        }

        /**
         * Private, so actionToSelf is the only way in. The null check guarantees that id is in the
         * map.
         */
        private ActionExchangeEventContainerFragmentToSelf(String str) {
            if (str != null) {
                this.arguments.put("id", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        public String getLinkTab() {
            return (String) this.arguments.get("linkTab");
        }

        public String getBetRunnerId() {
            return (String) this.arguments.get("betRunnerId");
        }

        public String getBetSide() {
            return (String) this.arguments.get("betSide");
        }

        public float getBetStake() {
            // Checks presence first, because unboxing a missing Float would throw
            // NullPointerException.
            if (!this.arguments.containsKey("betStake")) {
                return 0.0f;
            }
            return ((Float) this.arguments.get("betStake")).floatValue();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionExchangeEventContainerFragmentToSelf actionExchangeEventContainerFragmentToSelf = (ActionExchangeEventContainerFragmentToSelf) obj;
            // Each key is compared for presence and then for value, in the same order that
            // hashCode folds them. The action id is compared last.
            if (this.arguments.containsKey("id") != actionExchangeEventContainerFragmentToSelf.arguments.containsKey("id")) {
                return false;
            }
            if (getId() == null ? actionExchangeEventContainerFragmentToSelf.getId() != null : !getId().equals(actionExchangeEventContainerFragmentToSelf.getId())) {
                return false;
            }
            if (this.arguments.containsKey("linkTab") != actionExchangeEventContainerFragmentToSelf.arguments.containsKey("linkTab")) {
                return false;
            }
            if (getLinkTab() == null ? actionExchangeEventContainerFragmentToSelf.getLinkTab() != null : !getLinkTab().equals(actionExchangeEventContainerFragmentToSelf.getLinkTab())) {
                return false;
            }
            if (this.arguments.containsKey("betRunnerId") != actionExchangeEventContainerFragmentToSelf.arguments.containsKey("betRunnerId")) {
                return false;
            }
            if (getBetRunnerId() == null ? actionExchangeEventContainerFragmentToSelf.getBetRunnerId() != null : !getBetRunnerId().equals(actionExchangeEventContainerFragmentToSelf.getBetRunnerId())) {
                return false;
            }
            if (this.arguments.containsKey("betSide") != actionExchangeEventContainerFragmentToSelf.arguments.containsKey("betSide")) {
                return false;
            }
            if (getBetSide() == null ? actionExchangeEventContainerFragmentToSelf.getBetSide() != null : !getBetSide().equals(actionExchangeEventContainerFragmentToSelf.getBetSide())) {
                return false;
            }
            if (this.arguments.containsKey("betStake") != actionExchangeEventContainerFragmentToSelf.arguments.containsKey("betStake")) {
                return false;
            }
            // Uses Float.compare rather than == so that NaN stakes compare equal and 0.0f differs
            // from -0.0f, consistent with floatToIntBits.
            if (Float.compare(actionExchangeEventContainerFragmentToSelf.getBetStake(), getBetStake()) == 0) {
                return getActionId() == actionExchangeEventContainerFragmentToSelf.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Uses the same fold as the event args hash, with the action id appended. With no
            // optional entries it is 28629151 * 31 + getActionId(), that is, 887503681 plus the
            // id, wrapping within int.
            return (((((((((((getId() != null ? getId().hashCode() : 0) + 31) * 31) + (getLinkTab() != null ? getLinkTab().hashCode() : 0)) * 31) + (getBetRunnerId() != null ? getBetRunnerId().hashCode() : 0)) * 31) + (getBetSide() != null ? getBetSide().hashCode() : 0)) * 31) + Float.floatToIntBits(getBetStake())) * 31) + getActionId();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionExchangeEventContainerFragmentToSelf(actionId=");
            sb.append(getActionId());
            sb.append("){id=");
            sb.append(getId());
            sb.append(", linkTab=");
            sb.append(getLinkTab());
            sb.append(", betRunnerId=");
            sb.append(getBetRunnerId());
            sb.append(", betSide=");
            sb.append(getBetSide());
            sb.append(", betStake=");
            sb.append(getBetStake());
            sb.append("}");
            return sb.toString();
        }
    }

    public static class ActionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment implements NavDirections {
        /**
         * Holds "league" from the constructor. linkTab has no entry unless one is put.
         */
        private final HashMap arguments = new HashMap();

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_exchangeEventContainerFragment_to_exchangeSportOrCompetitionContainerFragment;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("league")) {
                ListItem listItem = (ListItem) this.arguments.get("league");
                // Writes the ListItem as a Parcelable when its type allows it. A null value also
                // takes this branch, because casting null cannot fail.
                if (Parcelable.class.isAssignableFrom(ListItem.class) || listItem == null) {
                    bundle.putParcelable("league", (Parcelable) Parcelable.class.cast(listItem));
                } else if (Serializable.class.isAssignableFrom(ListItem.class)) {
                    // Reached only for a non-null item whose type is Serializable but not
                    // Parcelable.
                    bundle.putSerializable("league", (Serializable) Serializable.class.cast(listItem));
                } else {
                    // The type implements neither interface, so the item cannot go into a Bundle
                    // at all.
                    throw new UnsupportedOperationException(ListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("linkTab")) {
                bundle.putString("linkTab", (String) this.arguments.get("linkTab"));
            } else {
                bundle.putString("linkTab", null);
            }
            return bundle;
        }

        /**
         * Rejects a null league, so getArguments always has one to write.
         */
        private ActionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment(ListItem listItem) {
            if (listItem != null) {
                this.arguments.put("league", listItem);
                return;
            }
            throw new IllegalArgumentException("Argument \"league\" is marked as non-null but was passed a null value.");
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
            ActionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment actionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment = (ActionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment) obj;
            if (this.arguments.containsKey("league") != actionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment.arguments.containsKey("league")) {
                return false;
            }
            if (getLeague() == null ? actionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment.getLeague() != null : !getLeague().equals(actionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment.getLeague())) {
                return false;
            }
            if (this.arguments.containsKey("linkTab") != actionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment.arguments.containsKey("linkTab")) {
                return false;
            }
            // Returns true only when linkTab matches and both actions share an action id.
            if (getLinkTab() == null ? actionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment.getLinkTab() == null : getLinkTab().equals(actionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment.getLinkTab())) {
                return getActionId() == actionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // With league and linkTab null, this is 961 * 31 + getActionId(), that is, 29791 plus
            // the id.
            return (((((getLeague() != null ? getLeague().hashCode() : 0) + 31) * 31) + (getLinkTab() != null ? getLinkTab().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionExchangeEventContainerFragmentToExchangeSportOrCompetitionContainerFragment(actionId=");
            sb.append(getActionId());
            sb.append("){league=");
            sb.append(getLeague());
            sb.append(", linkTab=");
            sb.append(getLinkTab());
            sb.append("}");
            return sb.toString();
        }
    }
}
