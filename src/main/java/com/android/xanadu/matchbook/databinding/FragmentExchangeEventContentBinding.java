/*
 * Ties the views of the fragment_exchange_event_content layout to typed final fields. inflate
 * builds the layout and can add it to a parent, then passes the root to bind. bind finds each
 * required child by id in a fixed order and returns a filled binding, or throws naming the first
 * id it could not find.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;

public final class FragmentExchangeEventContentBinding {
  private final FrameLayout rootView;

  public final View overlayView;

  public final RecyclerView eventList;

  /**
   * Found under R.id.emptyView, an id that does not match this field's name.
   */
  public final TextView messageText;

  /**
   * Found under R.id.progressBarOverlay.
   */
  public final ProgressBar progressBar;

  private FragmentExchangeEventContentBinding(FrameLayout rootView,
      View overlayView, RecyclerView eventList, TextView messageText,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.eventList = eventList;
    this.messageText = messageText;
    this.progressBar = progressBar;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentExchangeEventContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root and not the parent, and parent still
    // supplies the layout params. The addView below does any attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exchange_event_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExchangeEventContentBinding bind(View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.eventList;
      RecyclerView eventList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progressBarOverlay;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // FrameLayout fails with ClassCastException and not with the missing-view message.
      return new FragmentExchangeEventContentBinding((FrameLayout) rootView, overlayView, eventList,
          messageText, progressBar);
    }
    // Only a break reaches this line, so id still holds the missing view's id. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
