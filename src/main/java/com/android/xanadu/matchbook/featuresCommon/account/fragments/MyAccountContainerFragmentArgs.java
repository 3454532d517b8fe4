/*
 * Parses the required string argument tab from a navigation Bundle into a value object read
 * through getTab. Instances come only from fromBundle; a missing key and a null value both end in
 * IllegalArgumentException, so a returned object always holds a non-null tab.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MyAccountContainerFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MyAccountContainerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MyAccountContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MyAccountContainerFragmentArgs __result = new MyAccountContainerFragmentArgs();
    bundle.setClassLoader(MyAccountContainerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tab")) {
      String tab;
      // The value is read with getString, so anything stored under tab with another type comes
      // back null and is rejected below.
      tab = bundle.getString("tab");
      if (tab == null) {
        throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tab", tab);
    } else {
      throw new IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTab() {
    return (String) arguments.get("tab");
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
    MyAccountContainerFragmentArgs that = (MyAccountContainerFragmentArgs) object;
    if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
      return false;
    }
    // Null-aware comparison, although fromBundle never stores null.
    if (getTab() != null ? !getTab().equals(that.getTab()) : that.getTab() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 plus the string's hash; for "1" that is 31 + 49 = 80.
    result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyAccountContainerFragmentArgs{"
        + "tab=" + getTab()
        + "}";
  }

  public static final class Builder {
  }
}
