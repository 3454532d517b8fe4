/*
 * Reads the gallery screen's title, text and "upMap" map out of a Bundle, using the keys
 * UploaderMainFragmentDirections writes for the gallery action. An absent key gives null from its
 * getter, not an exception.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UploaderGalleryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private UploaderGalleryFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UploaderGalleryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UploaderGalleryFragmentArgs result = new UploaderGalleryFragmentArgs();
    // Set first so that app classes serialized inside the map can be resolved.
    bundle.setClassLoader(UploaderGalleryFragmentArgs.class.getClassLoader());
    result.arguments.put("title", bundle.getString("title"));
    result.arguments.put("text", bundle.getString("text"));
    result.arguments.put("upMap", bundle.getSerializable("upMap"));
    return result;
  }

  public String getTitle() {
    return (String) arguments.get("title");
  }

  public String getText() {
    return (String) arguments.get("text");
  }

  public HashMap getUpMap() {
    return (HashMap) arguments.get("upMap");
  }
}
