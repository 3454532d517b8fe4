/*
 * Reads the navigation argument "url" from a Bundle into a holder whose one accessor is
 * getRedirectUrl. The constructor is private, so fromBundle is the only way to get an instance.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.colossus;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of ColossusFragment: the page to open, passed under "url" by
 * NavContainerFragmentDirections.actionToColossusFragment.
 */
public class ColossusFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ColossusFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ColossusFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ColossusFragmentArgs __result = new ColossusFragmentArgs();
    bundle.setClassLoader(ColossusFragmentArgs.class.getClassLoader());
    // The key must be present or an IllegalArgumentException is thrown. A present key with a null
    // value is accepted, which is why getRedirectUrl is nullable.
    if (bundle.containsKey("url")) {
      __result.arguments.put("url", bundle.getString("url"));
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  public String getRedirectUrl() {
    return (String) arguments.get("url");
  }
}
