/*
 * Binds a layout rooted at a FrameLayout to seven typed children: a LinearLayout, a RecyclerView,
 * three TextViews, a ProgressBar and a MaterialButton. inflate creates the view tree and passes it
 * to bind. bind looks up each child by ID in a fixed order and returns a new instance only when
 * all are found. Otherwise it throws a NullPointerException with the name of the first missing ID.
 * The references are final, so a reinflated view needs a new instance.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentVerticalMenuInfoAndContactsBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.oddsLayout, so that ID is what the layout must define for this field.
   */
  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final TextView contactsSubtitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView contactsTitle;

  @NonNull
  public final TextView infoContent;

  /**
   * Must be a MaterialButton or a subclass in the layout. A plain Button with this ID would make
   * the cast in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton contactsButton;

  private FragmentVerticalMenuInfoAndContactsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout infoContainer, @NonNull RecyclerView contactsList,
      @NonNull TextView contactsSubtitle, @NonNull ProgressBar progressBar,
      @NonNull TextView contactsTitle, @NonNull TextView infoContent,
      @NonNull MaterialButton contactsButton) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.contactsList = contactsList;
    this.contactsSubtitle = contactsSubtitle;
    this.progressBar = progressBar;
    this.contactsTitle = contactsTitle;
    this.infoContent = infoContent;
    this.contactsButton = contactsButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalMenuInfoAndContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. When attachToParent is
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.fragment_vertical_menu_info_and_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalMenuInfoAndContactsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it pointing at the
    // missing view. The order here sets which absence is reported when several views are missing.
    missingId: {
      id = R.id.oddsLayout;
      LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.contactsList;
      RecyclerView contactsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.contactsSubtitle;
      TextView contactsSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactsSubtitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.contactsTitle;
      TextView contactsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactsTitle == null) {
        break missingId;
      }

      id = R.id.infoContent;
      TextView infoContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.contactsButton;
      MaterialButton contactsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (contactsButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new FragmentVerticalMenuInfoAndContactsBinding((FrameLayout) rootView, infoContainer,
          contactsList, contactsSubtitle, progressBar, contactsTitle, infoContent, contactsButton);
    }
    // Converts the numeric ID into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
