/*
 * Builds the two navigation actions out of the uploader's main screen, one to the picker and one
 * to the gallery. Each static factory hands its values to a private constructor, which stores them
 * in a map by key. getArguments writes them into a new Bundle with typed put calls, and
 * getActionId names the graph action. The keys "title", "text", "uploadMap", "list" and "upMap"
 * are the ones UploaderFilePickerFragmentArgs and UploaderGalleryFragmentArgs read back, so
 * renaming a key on one side breaks the other.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploaderMainFragmentDirections {
  private UploaderMainFragmentDirections() {
  }

  @NonNull
  public static ActionUploaderMainFragmentToUploaderPickerFragment actionUploaderMainFragmentToUploaderPickerFragment(
      int index, @NonNull String title, @NonNull String text, @NonNull HashMap uploadMap,
      @NonNull List list) {
    return new ActionUploaderMainFragmentToUploaderPickerFragment(index, title, text, uploadMap, list);
  }

  @NonNull
  public static ActionUploaderMainFragmentToUploaderGalleryFragment actionUploaderMainFragmentToUploaderGalleryFragment(
      int index, @NonNull String title, @NonNull String text, @NonNull HashMap upMap) {
    return new ActionUploaderMainFragmentToUploaderGalleryFragment(index, title, text, upMap);
  }

  public static class ActionUploaderMainFragmentToUploaderPickerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUploaderMainFragmentToUploaderPickerFragment(int index, @NonNull String title,
        @NonNull String text, @NonNull HashMap uploadMap, @NonNull List list) {
      // Stored boxed as an Integer; the (int) cast in getArguments unboxes it.
      this.arguments.put("index", index);
      this.arguments.put("title", title);
      this.arguments.put("text", text);
      this.arguments.put("uploadMap", uploadMap);
      // Copied, so later changes to the caller's list do not reach the arguments. The copy is an
      // ArrayList, which makes the Serializable cast in getArguments hold. The map, by contrast,
      // is kept as passed.
      this.arguments.put("list", new ArrayList(list));
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putInt("index", (int) arguments.get("index"));
      __result.putString("title", (String) arguments.get("title"));
      __result.putString("text", (String) arguments.get("text"));
      // HashMap is Serializable, so the cast holds, and the reader casts the value back to
      // HashMap.
      __result.putSerializable("uploadMap", (Serializable) arguments.get("uploadMap"));
      __result.putSerializable("list", (Serializable) arguments.get("list"));
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_uploaderMainFragment_to_uploaderPickerFragment;
    }
  }

  public static class ActionUploaderMainFragmentToUploaderGalleryFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUploaderMainFragmentToUploaderGalleryFragment(int index, @NonNull String title,
        @NonNull String text, @NonNull HashMap upMap) {
      this.arguments.put("index", index);
      this.arguments.put("title", title);
      this.arguments.put("text", text);
      this.arguments.put("upMap", upMap);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putInt("index", (int) arguments.get("index"));
      __result.putString("title", (String) arguments.get("title"));
      __result.putString("text", (String) arguments.get("text"));
      __result.putSerializable("upMap", (Serializable) arguments.get("upMap"));
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_uploaderMainFragment_to_uploaderGalleryFragment;
    }
  }
}
