/*
 * Builds the navigation actions that leave the home page screen, one toward an event container and
 * one toward a sport or competition container. Each static factory wraps its arguments in an
 * action object that rejects null arguments at construction, keeps them in a private map, and on
 * getArguments copies them into a fresh Bundle under fixed keys. getActionId ties each action to a
 * navigation graph id, and equals and hashCode include that id alongside the argument values.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.sdk.model.ListItem;

import com.android.xanadu.matchbook.R;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Only the static factories are reachable; the private constructor keeps the class from being
 * instantiated.
 */
public class MbZeroHomePageFragmentDirections {
    private MbZeroHomePageFragmentDirections() {
    }

    /**
     * Carries a single non-null String id to the event container destination.
     */
    public static class ActionMbZeroHomePageFragmentToMbZeroEventContainerFragment implements NavDirections {
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.action_mbZeroHomePageFragment_to_mbZeroEventContainerFragment;
        }

        /**
         * A null id throws IllegalArgumentException, so every built action holds an id.
         */
        private ActionMbZeroHomePageFragmentToMbZeroEventContainerFragment(String id) {
            this.arguments = new HashMap();
            if (id != null) {
                this.arguments.put("id", id);
                return;
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call, so callers may change it without affecting this
            // action.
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
            ActionMbZeroHomePageFragmentToMbZeroEventContainerFragment that = (ActionMbZeroHomePageFragmentToMbZeroEventContainerFragment) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() == null ? that.getId() != null : !getId().equals(that.getId())) {
                return false;
            }
            // The action id is compared last, after the id argument has matched.
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            // Computes (31+idHash)*31+actionId; for an id "a" with hash 97 that is 128*31 = 3968
            // plus the action id.
            return (((1 * 31) + (getId() != null ? getId().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionMbZeroHomePageFragmentToMbZeroEventContainerFragment(actionId=" + getActionId() + "){id=" + getId() + "}";
        }
    }

    /**
     * Passing null here throws at once rather than at navigation time.
     */
    public static ActionMbZeroHomePageFragmentToMbZeroEventContainerFragment toEventContainer(String id) {
        return new ActionMbZeroHomePageFragmentToMbZeroEventContainerFragment(id);
    }


    /**
     * Carries a league ListItem and a linkTab String, both non-null, to the sport or competition
     * container destination.
     */
    public static class ActionMbZeroHomePageFragmentToMbZeroSportOrCompetitionContainerFragment implements NavDirections {
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.action_mbZeroHomePageFragment_to_mbZeroSportOrCompetitionContainerFragment;
        }

        /**
         * League is checked first, so when both arguments are null the error names league.
         */
        private ActionMbZeroHomePageFragmentToMbZeroSportOrCompetitionContainerFragment(ListItem listItemLeague, String linkTab) {
            this.arguments = new HashMap();
            if (listItemLeague != null) {
                this.arguments.put("league", listItemLeague);
                if (linkTab != null) {
                    this.arguments.put("linkTab", linkTab);
                    return;
                }
                throw new IllegalArgumentException("Argument \"linkTab\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"league\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("league")) {
                ListItem league = (ListItem) this.arguments.get("league");
                // Prefers storing the league as a Parcelable, falls back to Serializable, and
                // throws UnsupportedOperationException if ListItem is neither; a null league takes
                // the Parcelable branch because casting null succeeds.
                if (Parcelable.class.isAssignableFrom(ListItem.class) || league == null) {
                    result.putParcelable("league", (Parcelable) Parcelable.class.cast(league));
                } else if (Serializable.class.isAssignableFrom(ListItem.class)) {
                    result.putSerializable("league", (Serializable) Serializable.class.cast(league));
                } else {
                    throw new UnsupportedOperationException(ListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("linkTab")) {
                result.putString("linkTab", (String) this.arguments.get("linkTab"));
            }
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
            ActionMbZeroHomePageFragmentToMbZeroSportOrCompetitionContainerFragment that = (ActionMbZeroHomePageFragmentToMbZeroSportOrCompetitionContainerFragment) object;
            if (this.arguments.containsKey("league") != that.arguments.containsKey("league")) {
                return false;
            }
            // League and linkTab are compared with their own equals methods, with two nulls
            // counting as equal.
            if (getLeague() == null ? that.getLeague() != null : !getLeague().equals(that.getLeague())) {
                return false;
            }
            if (this.arguments.containsKey("linkTab") != that.arguments.containsKey("linkTab")) {
                return false;
            }
            if (getLinkTab() == null ? that.getLinkTab() != null : !getLinkTab().equals(that.getLinkTab())) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            // Computes ((31+leagueHash)*31+linkTabHash)*31+actionId; with league hash 0 and
            // linkTab hash 1 that is (961+1)*31 = 29822 plus the action id.
            return (((((1 * 31) + (getLeague() != null ? getLeague().hashCode() : 0)) * 31) + (getLinkTab() != null ? getLinkTab().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionMbZeroHomePageFragmentToMbZeroSportOrCompetitionContainerFragment(actionId=" + getActionId() + "){league=" + getLeague() + ", linkTab=" + getLinkTab() + "}";
        }
    }

    /**
     * Either null argument throws IllegalArgumentException from the action constructor.
     */
    public static ActionMbZeroHomePageFragmentToMbZeroSportOrCompetitionContainerFragment toSportOrCompetitionContainer(ListItem listItemLeague, String linkTab) {
        return new ActionMbZeroHomePageFragmentToMbZeroSportOrCompetitionContainerFragment(listItemLeague, linkTab);
    }


}
