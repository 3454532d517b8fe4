/*
 * Reads the cashier fragment's navigation arguments from a Bundle. fromBundle requires a
 * "paymentType" string and throws IllegalArgumentException when the key is missing or its value is
 * null. Otherwise it stores the value in a map that getPaymentType reads back.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NuveiCashierFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Private, so fromBundle is the only way to build an instance.
   */
  private NuveiCashierFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NuveiCashierFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NuveiCashierFragmentArgs result = new NuveiCashierFragmentArgs();
    // Parcelable values in the bundle then unmarshal with this class's loader.
    bundle.setClassLoader(NuveiCashierFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paymentType")) {
      String paymentType;
      paymentType = bundle.getString("paymentType");
      if (paymentType == null) {
        throw new IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("paymentType", paymentType);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPaymentType() {
    // fromBundle always stores a non-null String under this key, so this cast returns one.
    return (String) arguments.get("paymentType");
  }
}
