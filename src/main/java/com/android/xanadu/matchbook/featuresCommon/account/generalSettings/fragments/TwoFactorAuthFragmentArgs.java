/*
 * Reads the required boolean argument tfaValue from a navigation Bundle into a value object read
 * through getTfaValue. Instances come only from fromBundle, which throws IllegalArgumentException
 * when the key is absent.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TwoFactorAuthFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private TwoFactorAuthFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TwoFactorAuthFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TwoFactorAuthFragmentArgs __result = new TwoFactorAuthFragmentArgs();
    bundle.setClassLoader(TwoFactorAuthFragmentArgs.class.getClassLoader());
    // Only the key's presence is checked, because a boolean cannot be null; getBoolean returns
    // false if the stored value is not a boolean.
    if (bundle.containsKey("tfaValue")) {
      boolean tfaValue;
      tfaValue = bundle.getBoolean("tfaValue");
      __result.arguments.put("tfaValue", tfaValue);
    } else {
      throw new IllegalArgumentException("Required argument \"tfaValue\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getTfaValue() {
    // fromBundle always stores the key, so this unboxing never meets null.
    return (boolean) arguments.get("tfaValue");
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
    TwoFactorAuthFragmentArgs that = (TwoFactorAuthFragmentArgs) object;
    // Key presence is compared first, although every instance from fromBundle holds the key.
    if (arguments.containsKey("tfaValue") != that.arguments.containsKey("tfaValue")) {
      return false;
    }
    if (getTfaValue() != that.getTfaValue()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 32 for true and 31 for false, matching the flag comparison in equals.
    result = 31 * result + (getTfaValue() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TwoFactorAuthFragmentArgs{"
        + "tfaValue=" + getTfaValue()
        + "}";
  }

  public static final class Builder {
  }
}
