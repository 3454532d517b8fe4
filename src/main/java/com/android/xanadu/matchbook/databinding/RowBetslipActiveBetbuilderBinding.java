/*
 * Declares an abstract data binding for a betslip row that holds fifteen view references and a
 * protected offer field. Subclasses must implement bindOffer, which receives a possibly null
 * offer. Both inflate overloads end in ViewDataBinding.inflateInternal with the row layout. The
 * result is cast to this abstract type, so the binding returned for that layout must extend this
 * class or the cast throws ClassCastException.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresBottomNavigation.betslip.data.uiModel.UIActiveOfferBetbuilder;

public abstract class RowBetslipActiveBetbuilderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout listPanel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText1;

  @NonNull
  public final TextView footerText2;

  @NonNull
  public final TextView footerText3;

  @NonNull
  public final TextView footerText4;

  @NonNull
  public final TextView footerText5;

  /**
   * The constructor does not set this field, so it starts as null. Because it is protected, only
   * subclasses and classes in this package can assign it.
   */
  protected UIActiveOfferBetbuilder offer;

  protected RowBetslipActiveBetbuilderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ImageView secondIcon,
      ConstraintLayout containerLayout, LinearLayout footerPanel, LinearLayout headerPanel,
      LinearLayout leftPanel, LinearLayout listPanel, RecyclerView list, LinearLayout rightPanel,
      TextView headerText, TextView footerText1, TextView footerText2, TextView footerText3,
      TextView footerText4, TextView footerText5) {
    // Hands the component, root view and local field count to ViewDataBinding before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.containerLayout = containerLayout;
    this.footerPanel = footerPanel;
    this.headerPanel = headerPanel;
    this.leftPanel = leftPanel;
    this.listPanel = listPanel;
    this.list = list;
    this.rightPanel = rightPanel;
    this.headerText = headerText;
    this.footerText1 = footerText1;
    this.footerText2 = footerText2;
    this.footerText3 = footerText3;
    this.footerText4 = footerText4;
    this.footerText5 = footerText5;
  }

  /**
   * Accepts null, so each implementation has to decide how the views behave when there is no
   * offer.
   */
  public abstract void bindOffer(@Nullable UIActiveOfferBetbuilder offer);

  @NonNull
  public static RowBetslipActiveBetbuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is fetched, but null is passed on as the component
    DataBindingUtil.getDefaultComponent();
    // Delegating to the four-argument overload keeps a single path into inflateInternal for both
    // forms.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowBetslipActiveBetbuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout into root according to attachToRoot and returns its
    // binding. The cast throws ClassCastException if that binding is not a
    // RowBetslipActiveBetbuilderBinding.
    return (RowBetslipActiveBetbuilderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_betslip_active_betbuilder, root, attachToRoot, component);
  }
}
