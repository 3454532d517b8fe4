/*
 * Reads the reality-check dialog's navigation arguments from a Bundle. fromBundle requires a
 * "methodType" string and throws IllegalArgumentException when the key is missing or its value is
 * null. Otherwise it stores the value in a map that getMethodType reads back.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EmRealityCheckDialogArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Private, so fromBundle is the only way to build an instance.
   */
  private EmRealityCheckDialogArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EmRealityCheckDialogArgs fromBundle(@NonNull Bundle bundle) {
    EmRealityCheckDialogArgs result = new EmRealityCheckDialogArgs();
    // Parcelable values in the bundle then unmarshal with this class's loader.
    bundle.setClassLoader(EmRealityCheckDialogArgs.class.getClassLoader());
    if (bundle.containsKey("methodType")) {
      String methodType;
      methodType = bundle.getString("methodType");
      if (methodType == null) {
        throw new IllegalArgumentException("Argument \"methodType\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("methodType", methodType);
    } else {
      throw new IllegalArgumentException("Required argument \"methodType\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMethodType() {
    // fromBundle always stores a non-null String under this key, so this cast returns one.
    return (String) arguments.get("methodType");
  }
}
