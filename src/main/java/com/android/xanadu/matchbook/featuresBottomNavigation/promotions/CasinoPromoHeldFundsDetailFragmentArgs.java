/*
 * Turns a Bundle into the two inputs of a casino promo held-funds detail screen: the promo row and
 * a boolean flag. Callers must go through fromBundle, because the constructor is private.
 * fromBundle fails with an exception unless both keys are present and the promo is non-null, so
 * later reads through the getters do not fail on a missing entry. Equality and hashing use those
 * getters, which makes two instances with equal promo rows and the same flag interchangeable as
 * map keys.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow;

import java.io.Serializable;
import java.util.HashMap;

public class CasinoPromoHeldFundsDetailFragmentArgs implements NavArgs {
  /**
   * Holds the parsed values by name; nothing but fromBundle writes to it.
   */
  private final HashMap arguments = new HashMap();

  private CasinoPromoHeldFundsDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CasinoPromoHeldFundsDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CasinoPromoHeldFundsDetailFragmentArgs __result = new CasinoPromoHeldFundsDetailFragmentArgs();
    // Points the bundle at this class's loader first, so the app-defined promo row can be unpacked
    // when it is read.
    bundle.setClassLoader(CasinoPromoHeldFundsDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("uiPromo")) {
      // Decided from UiCasinoPromoRow's type alone, so it is the same outcome for every bundle; a
      // type implementing neither interface always lands in the UnsupportedOperationException
      // branch.
      if (Parcelable.class.isAssignableFrom(UiCasinoPromoRow.class) || Serializable.class.isAssignableFrom(UiCasinoPromoRow.class)) {
        UiCasinoPromoRow uiPromo = (UiCasinoPromoRow) bundle.get("uiPromo");
        // A key that is present but mapped to null is rejected just as firmly as a missing key.
        if (uiPromo == null) {
          throw new IllegalArgumentException("Argument \"uiPromo\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("uiPromo", uiPromo);
      } else {
        throw new UnsupportedOperationException(UiCasinoPromoRow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"uiPromo\" is missing and does not have an android:defaultValue");
    }
    // getBoolean would return false for an absent key, so presence is checked first to make the
    // flag mandatory.
    if (bundle.containsKey("oneBonusAlreadyActive")) {
      boolean oneBonusAlreadyActive = bundle.getBoolean("oneBonusAlreadyActive");
      __result.arguments.put("oneBonusAlreadyActive", oneBonusAlreadyActive);
    } else {
      throw new IllegalArgumentException("Required argument \"oneBonusAlreadyActive\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getOneBonusAlreadyActive() {
    // The cast unboxes a Boolean and would throw on null, which cannot occur for instances made by
    // fromBundle.
    return (boolean) arguments.get("oneBonusAlreadyActive");
  }

  @SuppressWarnings("unchecked")
  public UiCasinoPromoRow getUiPromo() {
    return (UiCasinoPromoRow) arguments.get("uiPromo");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CasinoPromoHeldFundsDetailFragmentArgs that = (CasinoPromoHeldFundsDetailFragmentArgs) object;
    if (arguments.containsKey("uiPromo") != that.arguments.containsKey("uiPromo")) {
      return false;
    }
    if (getUiPromo() != null ? !getUiPromo().equals(that.getUiPromo()) : that.getUiPromo() != null) {
      return false;
    }
    if (arguments.containsKey("oneBonusAlreadyActive") != that.arguments.containsKey("oneBonusAlreadyActive")) {
      return false;
    }
    // The key-presence checks above run first, so this unboxing only happens when both sides
    // stored the flag.
    if (getOneBonusAlreadyActive() != that.getOneBonusAlreadyActive()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUiPromo() != null ? getUiPromo().hashCode() : 0);
    // With promo hash h and flag false: 31*(31+h)+0 gives 961+31h.
    result = 31 * result + (getOneBonusAlreadyActive() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CasinoPromoHeldFundsDetailFragmentArgs{"
        + "uiPromo=" + getUiPromo()
        + ", oneBonusAlreadyActive=" + getOneBonusAlreadyActive()
        + "}";
  }

  public static final class Builder {
  }
}
