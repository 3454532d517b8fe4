/*
 * Builds the two navigation actions that leave the sport or competition container: one back to
 * itself with a new league and tab, and one to the event container with an event id. Each action
 * keeps its arguments in a map, returns its action id from R, and copies the map into a Bundle in
 * getArguments. The keys are league, linkTab and id, which
 * MbZeroSportOrCompetitionContainerFragmentArgs and MbZeroEventContainerFragmentArgs read back.
 * Actions come from the static factory methods. Their private constructors reject a null required
 * argument at once, so a bad call fails where it is made and not on arrival.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.sdk.model.ListItem;
import com.android.xanadu.matchbook.R;

import java.io.Serializable;
import java.util.HashMap;

public class MbZeroSportOrCompetitionContainerFragmentDirections {
    private MbZeroSportOrCompetitionContainerFragmentDirections() {
    }

    public static ActionMbZeroSportOrCompetitionContainerFragmentToSelf actionMbZeroSportOrCompetitionContainerFragmentToSelf(ListItem league, String linkTab) {
        return new ActionMbZeroSportOrCompetitionContainerFragmentToSelf(league, linkTab);
    }

    public static class ActionMbZeroSportOrCompetitionContainerFragmentToSelf implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The league is required, because the receiving fromBundle rejects a missing or null
         * league; linkTab may be null and is stored as is.
         */
        private ActionMbZeroSportOrCompetitionContainerFragmentToSelf(ListItem league, String linkTab) {
            if (league == null) {
                throw new IllegalArgumentException("Argument \"league\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("league", league);
            this.arguments.put("linkTab", linkTab);
        }

        @Override
        public int getActionId() {
            return R.id.action_mbZeroSportOrCompetitionContainerFragment_to_self;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("league")) {
                ListItem league = (ListItem) this.arguments.get("league");
                // ListItem goes into the Bundle as Parcelable if it implements Parcelable, else as
                // Serializable. A ListItem implementing neither makes this method throw, which
                // shows up at navigation time.
                if (Parcelable.class.isAssignableFrom(ListItem.class) || league == null) {
                    result.putParcelable("league", (Parcelable) Parcelable.class.cast(league));
                } else if (Serializable.class.isAssignableFrom(ListItem.class)) {
                    result.putSerializable("league", (Serializable) Serializable.class.cast(league));
                } else {
                    throw new UnsupportedOperationException(ListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Written even when null, so the receiving fromBundle finds the key and reads null.
            result.putString("linkTab", (String) this.arguments.get("linkTab"));
            return result;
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
            ActionMbZeroSportOrCompetitionContainerFragmentToSelf that = (ActionMbZeroSportOrCompetitionContainerFragmentToSelf) object;
            // Equal only when league, linkTab and action id all match; a null value equals only
            // null.
            if (getLeague() == null ? that.getLeague() != null : !getLeague().equals(that.getLeague())) {
                return false;
            }
            if (getLinkTab() == null ? that.getLinkTab() != null : !getLinkTab().equals(that.getLinkTab())) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            // Each field's hash, 0 for null, is folded in with 31, the action id last; with null
            // league and null linkTab the result is 29791 plus the action id.
            return (((((getLeague() != null ? getLeague().hashCode() : 0) + 31) * 31) + (getLinkTab() != null ? getLinkTab().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionMbZeroSportOrCompetitionContainerFragmentToSelf(actionId=" + getActionId() + "){league=" + getLeague() + ", linkTab=" + getLinkTab() + "}";
        }
    }

    public static ActionMbZeroSportOrCompetitionContainerFragmentToMbZeroEventContainerFragment actionMbZeroSportOrCompetitionContainerFragmentToMbZeroEventContainerFragment(String id) {
        return new ActionMbZeroSportOrCompetitionContainerFragmentToMbZeroEventContainerFragment(id);
    }

    public static class ActionMbZeroSportOrCompetitionContainerFragmentToMbZeroEventContainerFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionMbZeroSportOrCompetitionContainerFragmentToMbZeroEventContainerFragment(String id) {
            // Rejecting null here lets getArguments always write an id for
            // MbZeroEventContainerFragmentArgs to read.
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("id", id);
        }

        @Override
        public int getActionId() {
            return R.id.action_mbZeroSportOrCompetitionContainerFragment_to_mbZeroEventContainerFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("id")) {
                result.putString("id", (String) this.arguments.get("id"));
            }
            return result;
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
            ActionMbZeroSportOrCompetitionContainerFragmentToMbZeroEventContainerFragment that = (ActionMbZeroSportOrCompetitionContainerFragmentToMbZeroEventContainerFragment) object;
            // Compares the id first, then the action id.
            if (getId() == null ? that.getId() != null : !getId().equals(that.getId())) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            // (hash(id) + 31) * 31 + action id, so a null id gives 961 plus the action id.
            return (((getId() != null ? getId().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ActionMbZeroSportOrCompetitionContainerFragmentToMbZeroEventContainerFragment(actionId=" + getActionId() + "){id=" + getId() + "}";
        }
    }
}
