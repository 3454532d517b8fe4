/*
 * Binds the uploader file-picker layout: a LinearLayout root with a bottom LinearLayout, two
 * MaterialTextView texts and a pick button. bind finds the four children by id in that order. It
 * either returns a binding holding them or throws an exception naming the first missing id.
 * inflate only builds the view tree before calling bind.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentUploaderFilePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialTextView dialogText;

  @NonNull
  public final MaterialTextView hintText;

  /**
   * Only a reference is stored; this class attaches no click handling to the button.
   */
  @NonNull
  public final MaterialButton pickButton;

  private FragmentUploaderFilePickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout, @NonNull MaterialTextView dialogText, @NonNull MaterialTextView hintText, @NonNull MaterialButton pickButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dialogText = dialogText;
    this.hintText = hintText;
    this.pickButton = pickButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploaderFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so that bind receives the layout root; a true flag then
   * adds that root to parent, which must be non-null in that case.
   */
  @NonNull
  public static FragmentUploaderFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_uploader_file_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploaderFilePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below writes id first, so the error path after this block knows which view
    // failed.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dialogText;
      MaterialTextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.hintText;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.pickButton;
      MaterialButton pickButton = ViewBindings.findChildViewById(rootView, id);
      if (pickButton == null) {
        break missingId;
      }

      // Reached when all four lookups return views; the cast requires the root to be a
      // LinearLayout.
      return new FragmentUploaderFilePickerBinding((LinearLayout) rootView, bottomLayout, dialogText, hintText, pickButton);
    }
    // For example, a layout without pickButton reaches here with id equal to R.id.pickButton, and
    // the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
