/*
 * Reads the file picker screen's arguments out of a Bundle: two strings, a map and a list. The
 * keys are the same ones UploaderMainFragmentDirections writes for the picker action. Each getter
 * casts the stored value, and an absent key comes back as null because getString and
 * getSerializable return null then.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;
import java.util.List;

public class UploaderFilePickerFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private UploaderFilePickerFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UploaderFilePickerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UploaderFilePickerFragmentArgs result = new UploaderFilePickerFragmentArgs();
    // Set first so that app classes serialized inside the map and list can be resolved.
    bundle.setClassLoader(UploaderFilePickerFragmentArgs.class.getClassLoader());
    result.arguments.put("title", bundle.getString("title"));
    result.arguments.put("text", bundle.getString("text"));
    result.arguments.put("uploadMap", bundle.getSerializable("uploadMap"));
    result.arguments.put("list", bundle.getSerializable("list"));
    return result;
  }

  public String getTitle() {
    return (String) arguments.get("title");
  }

  public String getText() {
    return (String) arguments.get("text");
  }

  public HashMap getUploadMap() {
    return (HashMap) arguments.get("uploadMap");
  }

  public List getList() {
    return (List) arguments.get("list");
  }
}
