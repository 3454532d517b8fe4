/*
 * Builds the two navigation actions that leave the sport-or-competition container screen. One goes
 * back to the same screen with a new league; the other goes to the event container screen with an
 * event id. Each static factory passes its required value to a private constructor that rejects
 * null, and the action keeps its arguments in a private map. The navigation component reads
 * getActionId and getArguments; getArguments turns the map into a Bundle under the same keys that
 * the Args classes' fromBundle methods read.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.sdk.model.ListItem;

import com.android.xanadu.matchbook.R;
import java.io.Serializable;
import java.util.HashMap;

public class ExchangeSportOrCompetitionContainerFragmentDirections {
    private ExchangeSportOrCompetitionContainerFragmentDirections() {
    }

    /**
     * A null league throws IllegalArgumentException here, from the constructor, instead of failing
     * later at navigation time.
     */
    public static ActionExchangeSportOrCompetitionContainerFragmentToSelf actionToSelf(ListItem listItem) {
        return new ActionExchangeSportOrCompetitionContainerFragmentToSelf(listItem);
    }

    /**
     * The string becomes the "id" argument. A null value is rejected with
     * IllegalArgumentException.
     */
    public static ActionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment actionToExchangeEventContainerFragment(String str) {
        return new ActionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment(str);
    }

    public static class ActionExchangeSportOrCompetitionContainerFragmentToSelf implements NavDirections {
        /**
         * Holds "league" from the constructor. "linkTab" has no entry unless one is put, and
         * getLinkTab then returns null.
         */
        private final HashMap arguments = new HashMap();

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // A resource id from the app's navigation resources. It also feeds equals and
            // hashCode, so two actions with the same arguments but different ids are not equal.
            return R.id.action_exchangeSportOrCompetitionContainerFragment_to_self;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("league")) {
                ListItem listItem = (ListItem) this.arguments.get("league");
                // The ListItem is written as a Parcelable when its type allows it. A null value
                // also takes this branch, because casting null succeeds for either type.
                if (Parcelable.class.isAssignableFrom(ListItem.class) || listItem == null) {
                    bundle.putParcelable("league", (Parcelable) Parcelable.class.cast(listItem));
                } else if (Serializable.class.isAssignableFrom(ListItem.class)) {
                    bundle.putSerializable("league", (Serializable) Serializable.class.cast(listItem));
                } else {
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
         * Private, so actionToSelf is the only way in. This null check is what guarantees
         * getArguments has a league to write.
         */
        private ActionExchangeSportOrCompetitionContainerFragmentToSelf(ListItem listItem) {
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
            ActionExchangeSportOrCompetitionContainerFragmentToSelf actionExchangeSportOrCompetitionContainerFragmentToSelf = (ActionExchangeSportOrCompetitionContainerFragmentToSelf) obj;
            // Each key is compared first for presence and then for value. The action id is checked
            // last.
            if (this.arguments.containsKey("league") != actionExchangeSportOrCompetitionContainerFragmentToSelf.arguments.containsKey("league")) {
                return false;
            }
            if (getLeague() == null ? actionExchangeSportOrCompetitionContainerFragmentToSelf.getLeague() != null : !getLeague().equals(actionExchangeSportOrCompetitionContainerFragmentToSelf.getLeague())) {
                return false;
            }
            if (this.arguments.containsKey("linkTab") != actionExchangeSportOrCompetitionContainerFragmentToSelf.arguments.containsKey("linkTab")) {
                return false;
            }
            if (getLinkTab() == null ? actionExchangeSportOrCompetitionContainerFragmentToSelf.getLinkTab() == null : getLinkTab().equals(actionExchangeSportOrCompetitionContainerFragmentToSelf.getLinkTab())) {
                return getActionId() == actionExchangeSportOrCompetitionContainerFragmentToSelf.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Extends the args hash with the action id. With league and linkTab null it is 961 *
            // 31 + getActionId(), that is, 29791 plus the id.
            return (((((getLeague() != null ? getLeague().hashCode() : 0) + 31) * 31) + (getLinkTab() != null ? getLinkTab().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            // With no linkTab put, the text ends in ", linkTab=null}".
            StringBuilder sb = new StringBuilder();
            sb.append("ActionExchangeSportOrCompetitionContainerFragmentToSelf(actionId=");
            sb.append(getActionId());
            sb.append("){league=");
            sb.append(getLeague());
            sb.append(", linkTab=");
            sb.append(getLinkTab());
            sb.append("}");
            return sb.toString();
        }
    }

    public static class ActionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment implements NavDirections {
        /**
         * Holds "id" from the constructor. The other four keys have entries only if they are put,
         * and their getters then fall back to null or 0.0f.
         */
        private final HashMap arguments = new HashMap();

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_exchangeSportOrCompetitionContainerFragment_to_exchangeEventContainerFragment;
        }

        public String getBetRunnerId() {
            return (String) this.arguments.get("betRunnerId");
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The constructor either puts id or throws, so every instance writes id here.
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
                // An absent stake is written as 0.0f. This is the same default getBetStake returns
                // and the same value fromBundle stores when the key is missing.
                bundle.putFloat("betStake", 0.0f);
            }
            return bundle;
        }

        /**
         * Rejects a null id, so the required argument is in the map before getArguments can run.
         */
        private ActionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment(String str) {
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

        public String getBetSide() {
            return (String) this.arguments.get("betSide");
        }

        public float getBetStake() {
            // The map holds a boxed Float, so an absent entry is answered with 0.0f instead of
            // unboxing null.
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
            ActionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment = (ActionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment) obj;
            if (this.arguments.containsKey("id") != actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.arguments.containsKey("id")) {
                return false;
            }
            if (getId() == null ? actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.getId() != null : !getId().equals(actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.getId())) {
                return false;
            }
            if (this.arguments.containsKey("linkTab") != actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.arguments.containsKey("linkTab")) {
                return false;
            }
            if (getLinkTab() == null ? actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.getLinkTab() != null : !getLinkTab().equals(actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.getLinkTab())) {
                return false;
            }
            if (this.arguments.containsKey("betRunnerId") != actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.arguments.containsKey("betRunnerId")) {
                return false;
            }
            if (getBetRunnerId() == null ? actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.getBetRunnerId() != null : !getBetRunnerId().equals(actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.getBetRunnerId())) {
                return false;
            }
            if (this.arguments.containsKey("betSide") != actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.arguments.containsKey("betSide")) {
                return false;
            }
            if (getBetSide() == null ? actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.getBetSide() != null : !getBetSide().equals(actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.getBetSide())) {
                return false;
            }
            if (this.arguments.containsKey("betStake") != actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.arguments.containsKey("betStake")) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
            // matches the floatToIntBits term in hashCode.
            if (Float.compare(actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.getBetStake(), getBetStake()) == 0) {
                return getActionId() == actionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Folds id, linkTab, betRunnerId, betSide, betStake and the action id, in that order,
            // as h * 31 + part. With every string null and a stake of 0.0f, the result is 28629151
            // * 31 + getActionId(). Int arithmetic wraps on overflow.
            return (((((((((((getId() != null ? getId().hashCode() : 0) + 31) * 31) + (getLinkTab() != null ? getLinkTab().hashCode() : 0)) * 31) + (getBetRunnerId() != null ? getBetRunnerId().hashCode() : 0)) * 31) + (getBetSide() != null ? getBetSide().hashCode() : 0)) * 31) + Float.floatToIntBits(getBetStake())) * 31) + getActionId();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionExchangeSportOrCompetitionContainerFragmentToExchangeEventContainerFragment(actionId=");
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
            // getBetStake gives 0.0f here when no stake was put.
            sb.append(getBetStake());
            sb.append("}");
            return sb.toString();
        }
    }
}
