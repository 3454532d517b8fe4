/*
 * Binds the fragment_sign_up_container layout, whose only required child is a ViewPager2 under a
 * LinearLayout root. inflate inflates detached, optionally attaches to parent, then calls bind.
 * bind fails with a NullPointerException naming R.id.viewPager if the pager is absent.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.android.xanadu.matchbook.R;

public final class FragmentSignUpContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSignUpContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the addView below attaches at most once when asked.
    View root = inflater.inflate(R.layout.fragment_sign_up_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the same shape as the multi-view bindings even though only one ID is
    // checked.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold.
      return new FragmentSignUpContainerBinding((LinearLayout) rootView, viewPager);
    }
    // Only reachable when the pager lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
