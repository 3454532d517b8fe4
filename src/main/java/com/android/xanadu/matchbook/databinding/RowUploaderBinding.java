/*
 * Declares the data-binding contract for the row_uploader layout: eight non-null view references
 * plus one bindable UploadFile variable. Callers get an instance through either inflate overload,
 * both of which hand the layout resource to ViewDataBinding.inflateInternal. They then pass a file
 * through setFile so the concrete subclass can refresh the row's views. The view fields are final
 * and set once by the protected constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.sdk.model.UploadFile;
import com.android.xanadu.matchbook.R;

public abstract class RowUploaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The file the row currently shows. The subclass's setFile writes it and executeBindings reads
   * it, and it may be null.
   */
  @Bindable
  protected UploadFile mFile;

  protected RowUploaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameRoot, LinearLayout contentLayout, LinearLayout headerLayout,
      TextView titleText, ImageView leftIcon, ImageView rightIcon, TextView nameText,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameRoot = frameRoot;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.nameText = nameText;
    this.progressBar = progressBar;
  }

  /**
   * Implementations store the file and schedule a rebind rather than updating views at once.
   */
  public abstract void setFile(@Nullable UploadFile file);

  @NonNull
  public static RowUploaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null binding component, so both overloads end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowUploaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUploaderBinding>inflateInternal(inflater, R.layout.row_uploader, root, attachToRoot, component);
  }
}
