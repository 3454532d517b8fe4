/*
 * Builds the navigation requests that leave the promotions screen for three detail destinations.
 * Each static factory wraps its arguments in an action object that implements NavDirections:
 * getActionId supplies the navigation resource id and getArguments packs the stored values into a
 * fresh Bundle. That Bundle uses the keys "uiPromo" and "oneBonusAlreadyActive", the same strings
 * the Args classes read in fromBundle, so renaming a key on one side breaks the other. The
 * constructors reject a null promo, so a null value never reaches a Bundle through these
 * factories.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow;
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiExchangePromoRow;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only static factories are exposed; the private constructor prevents instances.
 */
public class PromotionsFragmentDirections {
  private PromotionsFragmentDirections() {
  }

  /**
   * Takes only the exchange row; the exchange action carries no flag.
   */
  @NonNull
  public static ActionPromotionsCommonFragmentToExchangePromoDetailFragment toExchangePromoDetailFragment(
      @NonNull UiExchangePromoRow uiPromo) {
    return new ActionPromotionsCommonFragmentToExchangePromoDetailFragment(uiPromo);
  }

  /**
   * The flag is a primitive, so unlike the promo it cannot be null and needs no check.
   */
  @NonNull
  public static ActionPromotionsCommonFragmentToCasinoPromoDetailFragment toCasinoPromoDetailFragment(
      @NonNull UiCasinoPromoRow uiPromo, boolean oneBonusAlreadyActive) {
    return new ActionPromotionsCommonFragmentToCasinoPromoDetailFragment(uiPromo, oneBonusAlreadyActive);
  }

  /**
   * Takes the same two inputs as the casino detail factory but returns an action with a different
   * resource id.
   */
  @NonNull
  public static ActionPromotionsCommonFragmentToCasinoPromoHfDetailFragment toCasinoPromoHfDetailFragment(
      @NonNull UiCasinoPromoRow uiPromo, boolean oneBonusAlreadyActive) {
    return new ActionPromotionsCommonFragmentToCasinoPromoHfDetailFragment(uiPromo, oneBonusAlreadyActive);
  }

  /**
   * Action holding only an exchange promo row.
   */
  public static class ActionPromotionsCommonFragmentToExchangePromoDetailFragment implements NavDirections {
    /**
     * Holds the arguments by name until getArguments copies them into a Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPromotionsCommonFragmentToExchangePromoDetailFragment(
        @NonNull UiExchangePromoRow uiPromo) {
      // The annotation alone does not stop null at run time, so the constructor throws
      // IllegalArgumentException explicitly.
      if (uiPromo == null) {
        throw new IllegalArgumentException("Argument \"uiPromo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uiPromo", uiPromo);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing a returned Bundle does not affect this
      // action.
      Bundle result = new Bundle();
      if (arguments.containsKey("uiPromo")) {
        UiExchangePromoRow uiPromo = (UiExchangePromoRow) arguments.get("uiPromo");
        // Parcelable is chosen before Serializable when the row implements both; the choice is
        // made from the class, not the value.
        if (Parcelable.class.isAssignableFrom(UiExchangePromoRow.class) || uiPromo == null) {
          result.putParcelable("uiPromo", (Parcelable) Parcelable.class.cast(uiPromo));
        } else if (Serializable.class.isAssignableFrom(UiExchangePromoRow.class)) {
          result.putSerializable("uiPromo", (Serializable) Serializable.class.cast(uiPromo));
        } else {
          throw new UnsupportedOperationException(UiExchangePromoRow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    /**
     * Navigation uses this id to find the action, so it must exist in the app's navigation
     * resources.
     */
    @Override
    public int getActionId() {
      return R.id.action_promotionsCommonFragment_to_exchangePromoDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UiExchangePromoRow getUiPromo() {
      return (UiExchangePromoRow) arguments.get("uiPromo");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPromotionsCommonFragmentToExchangePromoDetailFragment that = (ActionPromotionsCommonFragmentToExchangePromoDetailFragment) object;
      if (arguments.containsKey("uiPromo") != that.arguments.containsKey("uiPromo")) {
        return false;
      }
      if (getUiPromo() != null ? !getUiPromo().equals(that.getUiPromo()) : that.getUiPromo() != null) {
        return false;
      }
      // The action id is part of equality, so actions of different classes or ids never match even
      // with equal rows.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUiPromo() != null ? getUiPromo().hashCode() : 0);
      // Example: row hash h and action id a give 31*(31+h)+a, that is 961+31h+a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed before the arguments to tell the action types apart in logs.
      return "ActionPromotionsCommonFragmentToExchangePromoDetailFragment(actionId=" + getActionId() + "){"
          + "uiPromo=" + getUiPromo()
          + "}";
    }
  }

  /**
   * Action to the casino promo detail screen, carrying a promo row and a boolean flag.
   */
  public static class ActionPromotionsCommonFragmentToCasinoPromoDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPromotionsCommonFragmentToCasinoPromoDetailFragment(
        @NonNull UiCasinoPromoRow uiPromo, boolean oneBonusAlreadyActive) {
      if (uiPromo == null) {
        throw new IllegalArgumentException("Argument \"uiPromo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uiPromo", uiPromo);
      // The boolean is autoboxed into the map and later unboxed by the getter and getArguments.
      this.arguments.put("oneBonusAlreadyActive", oneBonusAlreadyActive);
    }

    /**
     * Writes the row under "uiPromo" and the flag under "oneBonusAlreadyActive";
     * CasinoPromoDetailFragmentArgs.fromBundle requires both keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("uiPromo")) {
        UiCasinoPromoRow uiPromo = (UiCasinoPromoRow) arguments.get("uiPromo");
        // Parcelable wins over Serializable; a class implementing neither ends in the
        // UnsupportedOperationException branch.
        if (Parcelable.class.isAssignableFrom(UiCasinoPromoRow.class) || uiPromo == null) {
          result.putParcelable("uiPromo", (Parcelable) Parcelable.class.cast(uiPromo));
        } else if (Serializable.class.isAssignableFrom(UiCasinoPromoRow.class)) {
          result.putSerializable("uiPromo", (Serializable) Serializable.class.cast(uiPromo));
        } else {
          throw new UnsupportedOperationException(UiCasinoPromoRow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The constructor always stores this key, so the flag is always written to the Bundle.
      if (arguments.containsKey("oneBonusAlreadyActive")) {
        boolean oneBonusAlreadyActive = (boolean) arguments.get("oneBonusAlreadyActive");
        result.putBoolean("oneBonusAlreadyActive", oneBonusAlreadyActive);
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_promotionsCommonFragment_to_casinoPromoDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UiCasinoPromoRow getUiPromo() {
      return (UiCasinoPromoRow) arguments.get("uiPromo");
    }

    @SuppressWarnings("unchecked")
    public boolean getOneBonusAlreadyActive() {
      // Unboxing does not fail here because the constructor stores a non-null Boolean.
      return (boolean) arguments.get("oneBonusAlreadyActive");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPromotionsCommonFragmentToCasinoPromoDetailFragment that = (ActionPromotionsCommonFragmentToCasinoPromoDetailFragment) object;
      if (arguments.containsKey("uiPromo") != that.arguments.containsKey("uiPromo")) {
        return false;
      }
      if (getUiPromo() != null ? !getUiPromo().equals(that.getUiPromo()) : that.getUiPromo() != null) {
        return false;
      }
      if (arguments.containsKey("oneBonusAlreadyActive") != that.arguments.containsKey("oneBonusAlreadyActive")) {
        return false;
      }
      if (getOneBonusAlreadyActive() != that.getOneBonusAlreadyActive()) {
        return false;
      }
      // Checked last, after the arguments, so two actions with equal arguments but different ids
      // still differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUiPromo() != null ? getUiPromo().hashCode() : 0);
      result = 31 * result + (getOneBonusAlreadyActive() ? 1 : 0);
      // Example: row hash h, flag true and action id a give 31*(31*(31+h)+1)+a, that is
      // 29822+961h+a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPromotionsCommonFragmentToCasinoPromoDetailFragment(actionId=" + getActionId() + "){"
          + "uiPromo=" + getUiPromo()
          + ", oneBonusAlreadyActive=" + getOneBonusAlreadyActive()
          + "}";
    }
  }

  /**
   * Action carrying the same two arguments as the casino detail action but using its own
   * navigation id, so equality never matches the two actions.
   */
  public static class ActionPromotionsCommonFragmentToCasinoPromoHfDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Same null check as the other actions; only the promo can be null because the flag is
     * primitive.
     */
    @SuppressWarnings("unchecked")
    private ActionPromotionsCommonFragmentToCasinoPromoHfDetailFragment(
        @NonNull UiCasinoPromoRow uiPromo, boolean oneBonusAlreadyActive) {
      if (uiPromo == null) {
        throw new IllegalArgumentException("Argument \"uiPromo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uiPromo", uiPromo);
      this.arguments.put("oneBonusAlreadyActive", oneBonusAlreadyActive);
    }

    /**
     * Produces the same two keys as the casino detail action, so the
     * CasinoPromoHeldFundsDetailFragmentArgs.fromBundle checks pass.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("uiPromo")) {
        UiCasinoPromoRow uiPromo = (UiCasinoPromoRow) arguments.get("uiPromo");
        // The class test decides the Bundle method; a value that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(UiCasinoPromoRow.class) || uiPromo == null) {
          result.putParcelable("uiPromo", (Parcelable) Parcelable.class.cast(uiPromo));
        } else if (Serializable.class.isAssignableFrom(UiCasinoPromoRow.class)) {
          result.putSerializable("uiPromo", (Serializable) Serializable.class.cast(uiPromo));
        } else {
          throw new UnsupportedOperationException(UiCasinoPromoRow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Always true for instances made by the constructor, since it stores the flag
      // unconditionally.
      if (arguments.containsKey("oneBonusAlreadyActive")) {
        boolean oneBonusAlreadyActive = (boolean) arguments.get("oneBonusAlreadyActive");
        result.putBoolean("oneBonusAlreadyActive", oneBonusAlreadyActive);
      }
      return result;
    }

    @Override
    public int getActionId() {
      // This id makes the action distinct from the casino detail action despite their identical
      // arguments.
      return R.id.action_promotionsCommonFragment_to_casinoPromoHfDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UiCasinoPromoRow getUiPromo() {
      return (UiCasinoPromoRow) arguments.get("uiPromo");
    }

    @SuppressWarnings("unchecked")
    public boolean getOneBonusAlreadyActive() {
      return (boolean) arguments.get("oneBonusAlreadyActive");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPromotionsCommonFragmentToCasinoPromoHfDetailFragment that = (ActionPromotionsCommonFragmentToCasinoPromoHfDetailFragment) object;
      if (arguments.containsKey("uiPromo") != that.arguments.containsKey("uiPromo")) {
        return false;
      }
      if (getUiPromo() != null ? !getUiPromo().equals(that.getUiPromo()) : that.getUiPromo() != null) {
        return false;
      }
      if (arguments.containsKey("oneBonusAlreadyActive") != that.arguments.containsKey("oneBonusAlreadyActive")) {
        return false;
      }
      if (getOneBonusAlreadyActive() != that.getOneBonusAlreadyActive()) {
        return false;
      }
      // Compares ids even though both sides are this class, matching the order of checks in the
      // other actions.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUiPromo() != null ? getUiPromo().hashCode() : 0);
      result = 31 * result + (getOneBonusAlreadyActive() ? 1 : 0);
      // The id is mixed in last; with a row hash of 0 and the flag false the result is 29791+a,
      // where a is the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output lists the action id, then the promo and the flag, in the same order as the
      // hash.
      return "ActionPromotionsCommonFragmentToCasinoPromoHfDetailFragment(actionId=" + getActionId() + "){"
          + "uiPromo=" + getUiPromo()
          + ", oneBonusAlreadyActive=" + getOneBonusAlreadyActive()
          + "}";
    }
  }
}
