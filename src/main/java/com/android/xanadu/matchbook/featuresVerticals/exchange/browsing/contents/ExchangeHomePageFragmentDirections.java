/*
 * Builds the two navigation actions that leave the exchange home page: one to an event container
 * keyed by an event id, and one to a sport-or-competition container keyed by a ListItem league.
 * Each static factory calls a private constructor that rejects null and stores the value in a
 * per-instance map. getArguments turns that map into a Bundle and fills every optional key with a
 * default, and getActionId names the navigation action resource. equals and hashCode cover the
 * arguments plus the action id.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.android.sdk.model.ListItem;
import com.android.xanadu.matchbook.R;

import java.io.Serializable;
import java.util.HashMap;

public class ExchangeHomePageFragmentDirections {
  private ExchangeHomePageFragmentDirections() {
  }

  /**
   * Entry point for the event route; the id is the only argument stored, and the other keys fall
   * back to defaults when the Bundle is built.
   */
  @NonNull
  public static ActionExchangeHomePageFragmentToExchangeEventContainerFragment toEventContainerFragment(
      @NonNull String id) {
    return new ActionExchangeHomePageFragmentToExchangeEventContainerFragment(id);
  }

  /**
   * Entry point for the sport-or-competition route; the league is the only argument stored.
   */
  @NonNull
  public static ActionExchangeHomePageFragmentToExchangeSportOrCompetitionContainerFragment toSportOrCompetitionContainerFragment(
      @NonNull ListItem league) {
    return new ActionExchangeHomePageFragmentToExchangeSportOrCompetitionContainerFragment(league);
  }

  public static class ActionExchangeHomePageFragmentToExchangeEventContainerFragment implements NavDirections {
    /**
     * Keyed by argument name; only the constructor writes to it, so it holds just "id".
     */
    private final HashMap arguments = new HashMap();

    private ActionExchangeHomePageFragmentToExchangeEventContainerFragment(@NonNull String id) {
      // The annotation does not stop a null at run time, so this check makes a null id fail here
      // rather than later, when the Bundle is read.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing the returned Bundle does not affect this
      // object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __result.putString("id", id);
      }
      // The map never holds "linkTab", "betRunnerId" or "betSide", so each goes into the Bundle as
      // an explicit null and "betStake" goes in as 0.0f; the receiver therefore always finds all
      // five keys.
      if (arguments.containsKey("linkTab")) {
        String linkTab = (String) arguments.get("linkTab");
        __result.putString("linkTab", linkTab);
      } else {
        __result.putString("linkTab", null);
      }
      if (arguments.containsKey("betRunnerId")) {
        String betRunnerId = (String) arguments.get("betRunnerId");
        __result.putString("betRunnerId", betRunnerId);
      } else {
        __result.putString("betRunnerId", null);
      }
      if (arguments.containsKey("betSide")) {
        String betSide = (String) arguments.get("betSide");
        __result.putString("betSide", betSide);
      } else {
        __result.putString("betSide", null);
      }
      if (arguments.containsKey("betStake")) {
        // The stored value would be a boxed Float, which the cast unboxes before putFloat.
        float betStake = (float) arguments.get("betStake");
        __result.putFloat("betStake", betStake);
      } else {
        __result.putFloat("betStake", 0.0f);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_exchangeHomePageFragment_to_exchangeEventContainerFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLinkTab() {
      return (String) arguments.get("linkTab");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBetRunnerId() {
      return (String) arguments.get("betRunnerId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBetSide() {
      return (String) arguments.get("betSide");
    }

    @SuppressWarnings("unchecked")
    public float getBetStake() {
      // An absent stake reads as 0.0f, the same default that getArguments writes.
      Object betStake = arguments.get("betStake");
      return betStake != null ? (float) betStake : 0.0f;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionExchangeHomePageFragmentToExchangeEventContainerFragment that = (ActionExchangeHomePageFragmentToExchangeEventContainerFragment) object;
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
      // Float.compare, unlike ==, treats two NaN stakes as equal and 0.0f and -0.0f as different,
      // which matches the floatToIntBits hash below.
      if (Float.compare(that.getBetStake(), getBetStake()) != 0) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Multiplies the running result by 31 before adding each field, with null counted as 0. For
      // id "a" with everything else absent, the first step gives 31*1+97=128. Each later null
      // field only multiplies by 31, and then the stake bits (0 for 0.0f) and the action id are
      // added.
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + (getLinkTab() != null ? getLinkTab().hashCode() : 0);
      result = 31 * result + (getBetRunnerId() != null ? getBetRunnerId().hashCode() : 0);
      result = 31 * result + (getBetSide() != null ? getBetSide().hashCode() : 0);
      result = 31 * result + Float.floatToIntBits(getBetStake());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionExchangeHomePageFragmentToExchangeEventContainerFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", linkTab=" + getLinkTab()
          + ", betRunnerId=" + getBetRunnerId()
          + ", betSide=" + getBetSide()
          + ", betStake=" + getBetStake()
          + "}";
    }
  }

  public static class ActionExchangeHomePageFragmentToExchangeSportOrCompetitionContainerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionExchangeHomePageFragmentToExchangeSportOrCompetitionContainerFragment(
        @NonNull ListItem league) {
      // The same run-time null guard as the event action, applied here to the league.
      if (league == null) {
        throw new IllegalArgumentException("Argument \"league\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("league", league);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("league")) {
        ListItem league = (ListItem) arguments.get("league");
        // The first branch would also accept a null league, but the constructor already refuses
        // null. A non-Parcelable ListItem therefore reaches the Serializable branch, and a type
        // that is neither throws.
        if (Parcelable.class.isAssignableFrom(ListItem.class) || league == null) {
          __result.putParcelable("league", (Parcelable) Parcelable.class.cast(league));
        } else if (Serializable.class.isAssignableFrom(ListItem.class)) {
          __result.putSerializable("league", (Serializable) Serializable.class.cast(league));
        } else {
          throw new UnsupportedOperationException(ListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // linkTab is never stored, so the Bundle always carries it as an explicit null.
      if (arguments.containsKey("linkTab")) {
        String linkTab = (String) arguments.get("linkTab");
        __result.putString("linkTab", linkTab);
      } else {
        __result.putString("linkTab", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_exchangeHomePageFragment_to_exchangeSportOrCompetitionContainerFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ListItem getLeague() {
      return (ListItem) arguments.get("league");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionExchangeHomePageFragmentToExchangeSportOrCompetitionContainerFragment that = (ActionExchangeHomePageFragmentToExchangeSportOrCompetitionContainerFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The same 31-multiplier hash as the event action, applied to league, link tab and action
      // id.
      result = 31 * result + (getLeague() != null ? getLeague().hashCode() : 0);
      result = 31 * result + (getLinkTab() != null ? getLinkTab().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionExchangeHomePageFragmentToExchangeSportOrCompetitionContainerFragment(actionId=" + getActionId() + "){"
          + "league=" + getLeague()
          + ", linkTab=" + getLinkTab()
          + "}";
    }
  }
}
