/*
 * Reads an optional promotion id from a Bundle for the promotions screen and exposes it as a
 * String. Unlike required arguments, a missing key is not an error: fromBundle stores null
 * instead, so the map always holds "promoID" afterwards.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PromotionsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PromotionsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PromotionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PromotionsFragmentArgs result = new PromotionsFragmentArgs();
    bundle.setClassLoader(PromotionsFragmentArgs.class.getClassLoader());
    // A key that is present may still map to null, and getString passes that null through.
    if (bundle.containsKey("promoID")) {
      String promoID;
      promoID = bundle.getString("promoID");
      result.arguments.put("promoID", promoID);
    }
    else {
      // Storing null explicitly keeps containsKey true, so an args object from an empty bundle
      // equals one whose bundle held a null id.
      result.arguments.put("promoID", null);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public String getPromoID() {
    return (String) arguments.get("promoID");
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
    PromotionsFragmentArgs that = (PromotionsFragmentArgs) object;
    // Instances from fromBundle always contain the key, so this only differs for maps built some
    // other way.
    if (arguments.containsKey("promoID") != that.arguments.containsKey("promoID")) {
      return false;
    }
    if (getPromoID() != null ? !getPromoID().equals(that.getPromoID()) : that.getPromoID() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null id contributes 0, giving 31; an id with hash 7 gives 38.
    result = 31 * result + (getPromoID() != null ? getPromoID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PromotionsFragmentArgs{"
        + "promoID=" + getPromoID()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();
  }
}
