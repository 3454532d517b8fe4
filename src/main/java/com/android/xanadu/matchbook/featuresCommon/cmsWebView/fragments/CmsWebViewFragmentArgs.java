/*
 * Reads the CMS web view screen's single optional argument, "contentletUrlName", out of the Bundle
 * passed to the screen. fromBundle is the only way to get an instance, and a missing key is stored
 * as null.
 */
package com.android.xanadu.matchbook.featuresCommon.cmsWebView.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CmsWebViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CmsWebViewFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CmsWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CmsWebViewFragmentArgs result = new CmsWebViewFragmentArgs();
    // Set before any value is read, so that app classes inside the Bundle can be resolved.
    bundle.setClassLoader(CmsWebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("contentletUrlName")) {
      String contentletUrlName;
      contentletUrlName = bundle.getString("contentletUrlName");
      result.arguments.put("contentletUrlName", contentletUrlName);
    } else {
      result.arguments.put("contentletUrlName", null);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getContentletUrlName() {
    return (String) arguments.get("contentletUrlName");
  }
}
