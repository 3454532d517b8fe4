/*
 * Reads the single promo-row argument of an exchange promo detail screen out of a Bundle and keeps
 * it behind a typed getter. Instances come only from fromBundle, which throws unless the "uiPromo"
 * key exists and maps to a non-null value. Equality, hashing and the string form depend only on
 * that row.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiExchangePromoRow;

import java.io.Serializable;
import java.util.HashMap;

public class ExchangePromoDetailFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the only entry ever written is "uiPromo".
   */
  private final HashMap arguments = new HashMap();

  private ExchangePromoDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ExchangePromoDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ExchangePromoDetailFragmentArgs __result = new ExchangePromoDetailFragmentArgs();
    // Needed before reading the row so that its class can be resolved during unmarshalling.
    bundle.setClassLoader(ExchangePromoDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("uiPromo")) {
      // The check uses the class, not the instance, so the result is fixed for all bundles.
      if (Parcelable.class.isAssignableFrom(UiExchangePromoRow.class) || Serializable.class.isAssignableFrom(UiExchangePromoRow.class)) {
        UiExchangePromoRow uiPromo = (UiExchangePromoRow) bundle.get("uiPromo");
        if (uiPromo == null) {
          throw new IllegalArgumentException("Argument \"uiPromo\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("uiPromo", uiPromo);
      } else {
        throw new UnsupportedOperationException(UiExchangePromoRow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The error text names the missing key, which helps trace which navigation call left it out.
      throw new IllegalArgumentException("Required argument \"uiPromo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public UiExchangePromoRow getUiPromo() {
    return (UiExchangePromoRow) arguments.get("uiPromo");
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
    ExchangePromoDetailFragmentArgs that = (ExchangePromoDetailFragmentArgs) object;
    if (arguments.containsKey("uiPromo") != that.arguments.containsKey("uiPromo")) {
      return false;
    }
    // Null-safe comparison: equal when both rows are null or when the first row's equals accepts
    // the second.
    if (getUiPromo() != null ? !getUiPromo().equals(that.getUiPromo()) : that.getUiPromo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a row whose hash is 5 gives 31*1+5 = 36; no row gives 31.
    result = 31 * result + (getUiPromo() != null ? getUiPromo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExchangePromoDetailFragmentArgs{"
        + "uiPromo=" + getUiPromo()
        + "}";
  }

  public static final class Builder {
  }
}
