/*
 * Reads the single required string argument ACCOUNT_SUB_PAGE out of a navigation Bundle into a
 * value object. The constructor is private and Builder has no members, so fromBundle is the only
 * way to get an instance; equals, hashCode and toString all read the value through
 * getAccountSubPage.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AccountFragmentArgs implements NavArgs {
  /**
   * Holds the parsed value under the same key the Bundle used; the map is raw, so every read needs
   * a cast.
   */
  private final HashMap arguments = new HashMap();

  private AccountFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AccountFragmentArgs __result = new AccountFragmentArgs();
    // Lets the Bundle unparcel its stored values with this class's loader before any key is read.
    bundle.setClassLoader(AccountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ACCOUNT_SUB_PAGE")) {
      String ACCOUNTSUBPAGE;
      ACCOUNTSUBPAGE = bundle.getString("ACCOUNT_SUB_PAGE");
      // A key that is present but maps to null is rejected just like a missing key, so every
      // returned instance holds a non-null string.
      if (ACCOUNTSUBPAGE == null) {
        throw new IllegalArgumentException("Argument \"ACCOUNT_SUB_PAGE\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ACCOUNT_SUB_PAGE", ACCOUNTSUBPAGE);
    } else {
      throw new IllegalArgumentException("Required argument \"ACCOUNT_SUB_PAGE\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAccountSubPage() {
    return (String) arguments.get("ACCOUNT_SUB_PAGE");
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
    AccountFragmentArgs that = (AccountFragmentArgs) object;
    if (arguments.containsKey("ACCOUNT_SUB_PAGE") != that.arguments.containsKey("ACCOUNT_SUB_PAGE")) {
      return false;
    }
    if (getAccountSubPage() != null ? !getAccountSubPage().equals(that.getAccountSubPage()) : that.getAccountSubPage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Equal values give equal hashes, in step with equals; for "x" the result is 31 + 120 = 151.
    result = 31 * result + (getAccountSubPage() != null ? getAccountSubPage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccountFragmentArgs{"
        + "ACCOUNTSUBPAGE=" + getAccountSubPage()
        + "}";
  }

  public static final class Builder {
  }
}
