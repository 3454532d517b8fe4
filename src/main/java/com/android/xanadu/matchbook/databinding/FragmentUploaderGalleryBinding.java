/*
 * Binds the uploader gallery layout: a LinearLayout root with a count text, a title text, a
 * RecyclerView gallery list and a done button. bind resolves these four ids in turn and returns a
 * binding only when all of them are found. Both inflate methods build the view tree and then call
 * bind.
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
import androidx.recyclerview.widget.RecyclerView;
import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentUploaderGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Located by id galleryList; this class only stores the reference and configures nothing on it.
   */
  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final MaterialButton doneButton;

  private FragmentUploaderGalleryBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView countText, @NonNull MaterialTextView titleText, @NonNull RecyclerView galleryList, @NonNull MaterialButton doneButton) {
    this.rootView = rootView;
    this.countText = countText;
    this.titleText = titleText;
    this.galleryList = galleryList;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploaderGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws from parent.addView. Otherwise the root is added
   * after inflation, so bind still receives the layout root.
   */
  @NonNull
  public static FragmentUploaderGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_uploader_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploaderGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent: countText is checked
    // first and doneButton last.
    missingId: {
      id = R.id.countText;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.galleryList;
      RecyclerView galleryList = ViewBindings.findChildViewById(rootView, id);
      if (galleryList == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // All four views were found; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new FragmentUploaderGalleryBinding((LinearLayout) rootView, countText, titleText, galleryList, doneButton);
    }
    // id still holds the failing lookup's value, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
