/*
 * Binds the time-out screen's LinearLayout root to its children: cancel and retry MaterialButtons,
 * a divider kept as a plain View, two InputFieldNoEdit views, one InputEditField and a progress
 * bar. Instances come only from bind, called directly or through either inflate method. bind
 * checks the seven ids in turn and throws a NullPointerException naming the first one that
 * resolves to no view.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.InputEditField;
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldNoEdit;
import com.google.android.material.button.MaterialButton;

public final class FragmentTimeOutContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Typed as a plain View, so any view class placed under id divider in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final InputFieldNoEdit firstReadOnlyField;

  @NonNull
  public final InputEditField inputField;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final InputFieldNoEdit secondReadOnlyField;

  /**
   * Private; its arguments are exactly the views that bind has already checked for null.
   */
  private FragmentTimeOutContentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelButton, @NonNull View divider, @NonNull InputFieldNoEdit firstReadOnlyField, @NonNull InputEditField inputField, @NonNull ProgressBar progressBar, @NonNull MaterialButton retryButton, @NonNull InputFieldNoEdit secondReadOnlyField) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.firstReadOnlyField = firstReadOnlyField;
    this.inputField = inputField;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.secondReadOnlyField = secondReadOnlyField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeOutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate delegates here with a null parent and false, giving a root with no
   * parent and no layout parameters derived from a parent.
   */
  @NonNull
  public static FragmentTimeOutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_time_out_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeOutContentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path;
    // the return inside it is the only way to succeed.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstReadOnlyField;
      InputFieldNoEdit firstReadOnlyField = ViewBindings.findChildViewById(rootView, id);
      if (firstReadOnlyField == null) {
        break missingId;
      }

      id = R.id.inputField;
      InputEditField inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.secondReadOnlyField;
      InputFieldNoEdit secondReadOnlyField = ViewBindings.findChildViewById(rootView, id);
      if (secondReadOnlyField == null) {
        break missingId;
      }

      // Every lookup found a view; the cast to LinearLayout throws ClassCastException if the
      // layout root is of another type.
      return new FragmentTimeOutContentBinding((LinearLayout) rootView, cancelButton, divider, firstReadOnlyField, inputField, progressBar, retryButton, secondReadOnlyField);
    }
    // The message carries the resource name of the id assigned just before the break, for example
    // one ending in id/retryButton when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
