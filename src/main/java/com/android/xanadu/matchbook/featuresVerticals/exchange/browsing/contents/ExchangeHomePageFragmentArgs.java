/*
 * Reads the navigation arguments "sport" (a ListItem) and "id" (a String) out of a Bundle into a
 * map-backed holder. fromBundle is the only way to build an instance because the constructor is
 * private. The getters read that map, and equals, hashCode and toString are built from the
 * getters.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.android.sdk.model.ListItem;

import java.io.Serializable;
import java.util.HashMap;

public class ExchangeHomePageFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ExchangeHomePageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ExchangeHomePageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ExchangeHomePageFragmentArgs __result = new ExchangeHomePageFragmentArgs();
    // Points the bundle at this class's loader before any value is read, so a parceled ListItem
    // can be rebuilt with app classes.
    bundle.setClassLoader(ExchangeHomePageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("sport")) {
      // The outcome depends only on the ListItem type, so it is the same on every call; if
      // ListItem were neither Parcelable nor Serializable, any bundle carrying "sport" would throw
      // here.
      if (Parcelable.class.isAssignableFrom(ListItem.class) || Serializable.class.isAssignableFrom(ListItem.class)) {
        ListItem sport = (ListItem) bundle.get("sport");
        __result.arguments.put("sport", sport);
      } else {
        throw new UnsupportedOperationException(ListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is stored as null rather than left out, so after fromBundle both keys are
      // always present and the getters return null for anything absent.
      __result.arguments.put("sport", null);
    }
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      __result.arguments.put("id", id);
    } else {
      __result.arguments.put("id", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ListItem getSport() {
    return (ListItem) arguments.get("sport");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getId() {
    return (String) arguments.get("id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ExchangeHomePageFragmentArgs that = (ExchangeHomePageFragmentArgs) object;
    // Presence is checked before value, but for instances from fromBundle both keys are always
    // present, so only the values decide.
    if (arguments.containsKey("sport") != that.arguments.containsKey("sport")) {
      return false;
    }
    if (getSport() != null ? !getSport().equals(that.getSport()) : that.getSport() != null) {
      return false;
    }
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the two values with the 31-multiplier scheme, mapping null to 0, so values that equals
    // treats as equal give equal hashes.
    int result = 1;
    result = 31 * result + (getSport() != null ? getSport().hashCode() : 0);
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ExchangeHomePageFragmentArgs{"
        + "sport=" + getSport()
        + ", id=" + getId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }
  }
}
