/*
 * Binds the views of the fragment_reports_account_activity layout to typed fields, so callers can
 * reach them without doing their own lookups. inflate builds the view tree from that layout
 * resource and hands its root to bind. bind finds each required child by id, in the same order as
 * the constructor parameters, and constructs the binding only once all of them are found. The
 * first id with no matching view stops the search and raises a NullPointerException naming that
 * id, so a constructed binding holds only non-null views. getRoot returns the LinearLayout that
 * the tree was bound from.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps referring to the views it was bound to for its whole life.
 */
public final class FragmentReportsAccountActivityBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts it to LinearLayout only after all child lookups succeed.
   * It is private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is set in bind from the view under the root that has
   * the same id name. bind throws before construction if that id is absent, which is why the field
   * can be NonNull.
   */
  @NonNull
  public final LinearLayout cashierContentLayout;

  /**
   * Required separately from cashierContentLayout, so the layout resource must contain both ids,
   * each as a LinearLayout.
   */
  @NonNull
  public final LinearLayout cashierNoDataLayout;

  /**
   * Looked up third in bind, after the two cashier layouts. The lookup result is assigned to a
   * LinearLayout local, so the view with this id must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout casinoContentLayout;

  @NonNull
  public final LinearLayout casinoNoDataLayout;

  /**
   * Fifth layout lookup. All six LinearLayout ids are searched before any ProgressBar, so a
   * missing layout is the one reported even when some progress bars are also absent.
   */
  @NonNull
  public final LinearLayout exchangeContentLayout;

  @NonNull
  public final LinearLayout exchangeNoDataLayout;

  /**
   * Like the other ProgressBar fields, this comes from a generic lookup whose result is assigned
   * to a ProgressBar local in bind. The view with this id must therefore be a ProgressBar or a
   * subclass; otherwise bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ProgressBar pbCashierDeposits;

  /**
   * Within each view type, the fields, constructor parameters and lookups all run in alphabetical
   * order of id name. Keeping all three in that same order keeps the long positional constructor
   * call in bind correct.
   */
  @NonNull
  public final ProgressBar pbCasinoPnlLoss;

  @NonNull
  public final ProgressBar pbCasinoPnlProfit;

  @NonNull
  public final ProgressBar pbCasinoPreviousPnlLoss;

  @NonNull
  public final ProgressBar pbCasinoPreviousPnlProfit;

  @NonNull
  public final ProgressBar pbCasinoPreviousVolume;

  @NonNull
  public final ProgressBar pbCasinoVolume;

  /**
   * First of the exchange ProgressBar fields. Its lookup follows pbCasinoVolume, so a failure here
   * means every layout, cashier and casino bar was already found.
   */
  @NonNull
  public final ProgressBar pbExchangeCommission;

  @NonNull
  public final ProgressBar pbExchangePnlLoss;

  @NonNull
  public final ProgressBar pbExchangePnlProfit;

  @NonNull
  public final ProgressBar pbExchangePreviousCommission;

  @NonNull
  public final ProgressBar pbExchangePreviousPnlLoss;

  @NonNull
  public final ProgressBar pbExchangePreviousPnlProfit;

  @NonNull
  public final ProgressBar pbExchangePreviousVolume;

  /**
   * Last ProgressBar looked up. After it, bind moves on to the MaterialTextView ids.
   */
  @NonNull
  public final ProgressBar pbExchangeVolume;

  /**
   * First of the MaterialTextView fields, and the same type rule holds. If one of these views in
   * the layout is a plain TextView rather than a MaterialTextView, bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvAccountActivityHeaderText;

  @NonNull
  public final MaterialTextView tvCashierDeposits;

  @NonNull
  public final MaterialTextView tvCashierDepositsDelta;

  @NonNull
  public final MaterialTextView tvCashierDepositsPeriod;

  @NonNull
  public final MaterialTextView tvCashierDepositsPreviousPeriod;

  @NonNull
  public final MaterialTextView tvCashierNetDeposit;

  @NonNull
  public final MaterialTextView tvCashierNetDepositDelta;

  @NonNull
  public final MaterialTextView tvCashierPreviousDeposits;

  @NonNull
  public final MaterialTextView tvCashierPreviousNetDeposit;

  @NonNull
  public final MaterialTextView tvCashierPreviousWithdrawals;

  @NonNull
  public final MaterialTextView tvCashierWithdrawals;

  @NonNull
  public final MaterialTextView tvCashierWithdrawalsDelta;

  @NonNull
  public final MaterialTextView tvCashierWithdrawalsPeriod;

  @NonNull
  public final MaterialTextView tvCashierWithdrawalsPreviousPeriod;

  @NonNull
  public final MaterialTextView tvCasinoPnl;

  @NonNull
  public final MaterialTextView tvCasinoPnlDelta;

  @NonNull
  public final MaterialTextView tvCasinoPnlPeriod;

  @NonNull
  public final MaterialTextView tvCasinoPnlPreviousPeriod;

  @NonNull
  public final MaterialTextView tvCasinoPreviousPnl;

  @NonNull
  public final MaterialTextView tvCasinoPreviousVolume;

  @NonNull
  public final MaterialTextView tvCasinoVolume;

  @NonNull
  public final MaterialTextView tvCasinoVolumeDelta;

  @NonNull
  public final MaterialTextView tvCasinoVolumePeriod;

  @NonNull
  public final MaterialTextView tvCasinoVolumePreviousPeriod;

  @NonNull
  public final MaterialTextView tvExchangeCommission;

  @NonNull
  public final MaterialTextView tvExchangeCommissionDelta;

  @NonNull
  public final MaterialTextView tvExchangeCommissionPeriod;

  @NonNull
  public final MaterialTextView tvExchangeCommissionPreviousPeriod;

  @NonNull
  public final MaterialTextView tvExchangePnl;

  @NonNull
  public final MaterialTextView tvExchangePnlDelta;

  @NonNull
  public final MaterialTextView tvExchangePnlPeriod;

  @NonNull
  public final MaterialTextView tvExchangePnlPreviousPeriod;

  @NonNull
  public final MaterialTextView tvExchangePreviousCommission;

  @NonNull
  public final MaterialTextView tvExchangePreviousPnl;

  @NonNull
  public final MaterialTextView tvExchangePreviousVolume;

  @NonNull
  public final MaterialTextView tvExchangeVolume;

  @NonNull
  public final MaterialTextView tvExchangeVolumeDelta;

  @NonNull
  public final MaterialTextView tvExchangeVolumePeriod;

  @NonNull
  public final MaterialTextView tvExchangeVolumePreviousPeriod;

  /**
   * Last field looked up in bind. A layout missing only this view still runs every earlier lookup
   * before failing.
   */
  @NonNull
  public final MaterialTextView tvPeriodSelector;

  /**
   * Stores each argument unchanged and does no null checks of its own; it relies on bind having
   * rejected missing views. Many parameters share a type, so two swapped arguments would still
   * compile. The argument order in bind must match this list exactly.
   */
  private FragmentReportsAccountActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cashierContentLayout, @NonNull LinearLayout cashierNoDataLayout, @NonNull LinearLayout casinoContentLayout, @NonNull LinearLayout casinoNoDataLayout, @NonNull LinearLayout exchangeContentLayout, @NonNull LinearLayout exchangeNoDataLayout, @NonNull ProgressBar pbCashierDeposits, @NonNull ProgressBar pbCasinoPnlLoss, @NonNull ProgressBar pbCasinoPnlProfit, @NonNull ProgressBar pbCasinoPreviousPnlLoss, @NonNull ProgressBar pbCasinoPreviousPnlProfit, @NonNull ProgressBar pbCasinoPreviousVolume, @NonNull ProgressBar pbCasinoVolume, @NonNull ProgressBar pbExchangeCommission, @NonNull ProgressBar pbExchangePnlLoss, @NonNull ProgressBar pbExchangePnlProfit, @NonNull ProgressBar pbExchangePreviousCommission, @NonNull ProgressBar pbExchangePreviousPnlLoss, @NonNull ProgressBar pbExchangePreviousPnlProfit, @NonNull ProgressBar pbExchangePreviousVolume, @NonNull ProgressBar pbExchangeVolume, @NonNull MaterialTextView tvAccountActivityHeaderText, @NonNull MaterialTextView tvCashierDeposits, @NonNull MaterialTextView tvCashierDepositsDelta, @NonNull MaterialTextView tvCashierDepositsPeriod, @NonNull MaterialTextView tvCashierDepositsPreviousPeriod, @NonNull MaterialTextView tvCashierNetDeposit, @NonNull MaterialTextView tvCashierNetDepositDelta, @NonNull MaterialTextView tvCashierPreviousDeposits, @NonNull MaterialTextView tvCashierPreviousNetDeposit, @NonNull MaterialTextView tvCashierPreviousWithdrawals, @NonNull MaterialTextView tvCashierWithdrawals, @NonNull MaterialTextView tvCashierWithdrawalsDelta, @NonNull MaterialTextView tvCashierWithdrawalsPeriod, @NonNull MaterialTextView tvCashierWithdrawalsPreviousPeriod, @NonNull MaterialTextView tvCasinoPnl, @NonNull MaterialTextView tvCasinoPnlDelta, @NonNull MaterialTextView tvCasinoPnlPeriod, @NonNull MaterialTextView tvCasinoPnlPreviousPeriod, @NonNull MaterialTextView tvCasinoPreviousPnl, @NonNull MaterialTextView tvCasinoPreviousVolume, @NonNull MaterialTextView tvCasinoVolume, @NonNull MaterialTextView tvCasinoVolumeDelta, @NonNull MaterialTextView tvCasinoVolumePeriod, @NonNull MaterialTextView tvCasinoVolumePreviousPeriod, @NonNull MaterialTextView tvExchangeCommission, @NonNull MaterialTextView tvExchangeCommissionDelta, @NonNull MaterialTextView tvExchangeCommissionPeriod, @NonNull MaterialTextView tvExchangeCommissionPreviousPeriod, @NonNull MaterialTextView tvExchangePnl, @NonNull MaterialTextView tvExchangePnlDelta, @NonNull MaterialTextView tvExchangePnlPeriod, @NonNull MaterialTextView tvExchangePnlPreviousPeriod, @NonNull MaterialTextView tvExchangePreviousCommission, @NonNull MaterialTextView tvExchangePreviousPnl, @NonNull MaterialTextView tvExchangePreviousVolume, @NonNull MaterialTextView tvExchangeVolume, @NonNull MaterialTextView tvExchangeVolumeDelta, @NonNull MaterialTextView tvExchangeVolumePeriod, @NonNull MaterialTextView tvExchangeVolumePreviousPeriod, @NonNull MaterialTextView tvPeriodSelector) {
    // The root is kept apart from the children because it is what getRoot returns.
    this.rootView = rootView;
    this.cashierContentLayout = cashierContentLayout;
    this.cashierNoDataLayout = cashierNoDataLayout;
    this.casinoContentLayout = casinoContentLayout;
    this.casinoNoDataLayout = casinoNoDataLayout;
    this.exchangeContentLayout = exchangeContentLayout;
    this.exchangeNoDataLayout = exchangeNoDataLayout;
    // ProgressBar assignments start here, in the same alphabetical order as their declarations.
    this.pbCashierDeposits = pbCashierDeposits;
    this.pbCasinoPnlLoss = pbCasinoPnlLoss;
    this.pbCasinoPnlProfit = pbCasinoPnlProfit;
    this.pbCasinoPreviousPnlLoss = pbCasinoPreviousPnlLoss;
    this.pbCasinoPreviousPnlProfit = pbCasinoPreviousPnlProfit;
    this.pbCasinoPreviousVolume = pbCasinoPreviousVolume;
    this.pbCasinoVolume = pbCasinoVolume;
    this.pbExchangeCommission = pbExchangeCommission;
    this.pbExchangePnlLoss = pbExchangePnlLoss;
    this.pbExchangePnlProfit = pbExchangePnlProfit;
    this.pbExchangePreviousCommission = pbExchangePreviousCommission;
    this.pbExchangePreviousPnlLoss = pbExchangePreviousPnlLoss;
    this.pbExchangePreviousPnlProfit = pbExchangePreviousPnlProfit;
    this.pbExchangePreviousVolume = pbExchangePreviousVolume;
    this.pbExchangeVolume = pbExchangeVolume;
    // MaterialTextView assignments start here; tvPeriodSelector is the last of them.
    this.tvAccountActivityHeaderText = tvAccountActivityHeaderText;
    this.tvCashierDeposits = tvCashierDeposits;
    this.tvCashierDepositsDelta = tvCashierDepositsDelta;
    this.tvCashierDepositsPeriod = tvCashierDepositsPeriod;
    this.tvCashierDepositsPreviousPeriod = tvCashierDepositsPreviousPeriod;
    this.tvCashierNetDeposit = tvCashierNetDeposit;
    this.tvCashierNetDepositDelta = tvCashierNetDepositDelta;
    this.tvCashierPreviousDeposits = tvCashierPreviousDeposits;
    this.tvCashierPreviousNetDeposit = tvCashierPreviousNetDeposit;
    this.tvCashierPreviousWithdrawals = tvCashierPreviousWithdrawals;
    this.tvCashierWithdrawals = tvCashierWithdrawals;
    this.tvCashierWithdrawalsDelta = tvCashierWithdrawalsDelta;
    this.tvCashierWithdrawalsPeriod = tvCashierWithdrawalsPeriod;
    this.tvCashierWithdrawalsPreviousPeriod = tvCashierWithdrawalsPreviousPeriod;
    this.tvCasinoPnl = tvCasinoPnl;
    this.tvCasinoPnlDelta = tvCasinoPnlDelta;
    this.tvCasinoPnlPeriod = tvCasinoPnlPeriod;
    this.tvCasinoPnlPreviousPeriod = tvCasinoPnlPreviousPeriod;
    this.tvCasinoPreviousPnl = tvCasinoPreviousPnl;
    this.tvCasinoPreviousVolume = tvCasinoPreviousVolume;
    this.tvCasinoVolume = tvCasinoVolume;
    this.tvCasinoVolumeDelta = tvCasinoVolumeDelta;
    this.tvCasinoVolumePeriod = tvCasinoVolumePeriod;
    this.tvCasinoVolumePreviousPeriod = tvCasinoVolumePreviousPeriod;
    this.tvExchangeCommission = tvExchangeCommission;
    this.tvExchangeCommissionDelta = tvExchangeCommissionDelta;
    this.tvExchangeCommissionPeriod = tvExchangeCommissionPeriod;
    this.tvExchangeCommissionPreviousPeriod = tvExchangeCommissionPreviousPeriod;
    this.tvExchangePnl = tvExchangePnl;
    this.tvExchangePnlDelta = tvExchangePnlDelta;
    this.tvExchangePnlPeriod = tvExchangePnlPeriod;
    this.tvExchangePnlPreviousPeriod = tvExchangePnlPreviousPeriod;
    this.tvExchangePreviousCommission = tvExchangePreviousCommission;
    this.tvExchangePreviousPnl = tvExchangePreviousPnl;
    this.tvExchangePreviousVolume = tvExchangePreviousVolume;
    this.tvExchangeVolume = tvExchangeVolume;
    this.tvExchangeVolumeDelta = tvExchangeVolumeDelta;
    this.tvExchangeVolumePeriod = tvExchangeVolumePeriod;
    this.tvExchangeVolumePreviousPeriod = tvExchangeVolumePreviousPeriod;
    this.tvPeriodSelector = tvPeriodSelector;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower LinearLayout type, so callers get the root without
   * a cast. Each call returns the same instance that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater ignores the
   * layout_ attributes of the layout's root element.
   */
  @NonNull
  public static FragmentReportsAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static FragmentReportsAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is wanted. With a non-null parent and true,
    // LayoutInflater.inflate would return parent instead of the new root, and bind needs the
    // inflated root itself. Passing parent still lets the root's layout params be built for the
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_reports_account_activity, parent, false);
    // Attaching after inflation keeps root pointing at the layout's own top view, not at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw if the layout lacks a required id. If attachToParent was true, root has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated, including one inflated elsewhere.
   * rootView must be a LinearLayout, and every id looked up below must belong to a view beneath it
   * of the expected type.
   */
  @NonNull
  public static FragmentReportsAccountActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the last id tried.
    // That id is the one reported as missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw, so no partial binding is ever built. The label shares its name with the String local
    // further down; Java keeps labels and variables in separate namespaces, so this is allowed.
    missingId: {
      // Each step sets id before searching. That ordering is what lets the final throw name the
      // view that was not found.
      id = R.id.cashierContentLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so the root's own id never satisfies a lookup.
      LinearLayout cashierContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierContentLayout == null) {
        break missingId;
      }

      id = R.id.cashierNoDataLayout;
      LinearLayout cashierNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierNoDataLayout == null) {
        break missingId;
      }

      id = R.id.casinoContentLayout;
      LinearLayout casinoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (casinoContentLayout == null) {
        break missingId;
      }

      // Example: if every view exists except casinoNoDataLayout, the first three lookups succeed
      // and id is set to R.id.casinoNoDataLayout. That lookup returns null, the break fires, and
      // the exception names casinoNoDataLayout.
      id = R.id.casinoNoDataLayout;
      LinearLayout casinoNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (casinoNoDataLayout == null) {
        break missingId;
      }

      id = R.id.exchangeContentLayout;
      LinearLayout exchangeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeContentLayout == null) {
        break missingId;
      }

      id = R.id.exchangeNoDataLayout;
      LinearLayout exchangeNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeNoDataLayout == null) {
        break missingId;
      }

      // From here the results go into ProgressBar locals. A view of another type under one of
      // these ids throws ClassCastException at the assignment instead of taking the missing-id
      // path.
      id = R.id.pbCashierDeposits;
      ProgressBar pbCashierDeposits = ViewBindings.findChildViewById(rootView, id);
      if (pbCashierDeposits == null) {
        break missingId;
      }

      id = R.id.pbCasinoPnlLoss;
      ProgressBar pbCasinoPnlLoss = ViewBindings.findChildViewById(rootView, id);
      if (pbCasinoPnlLoss == null) {
        break missingId;
      }

      id = R.id.pbCasinoPnlProfit;
      ProgressBar pbCasinoPnlProfit = ViewBindings.findChildViewById(rootView, id);
      if (pbCasinoPnlProfit == null) {
        break missingId;
      }

      id = R.id.pbCasinoPreviousPnlLoss;
      ProgressBar pbCasinoPreviousPnlLoss = ViewBindings.findChildViewById(rootView, id);
      if (pbCasinoPreviousPnlLoss == null) {
        break missingId;
      }

      id = R.id.pbCasinoPreviousPnlProfit;
      ProgressBar pbCasinoPreviousPnlProfit = ViewBindings.findChildViewById(rootView, id);
      if (pbCasinoPreviousPnlProfit == null) {
        break missingId;
      }

      id = R.id.pbCasinoPreviousVolume;
      ProgressBar pbCasinoPreviousVolume = ViewBindings.findChildViewById(rootView, id);
      if (pbCasinoPreviousVolume == null) {
        break missingId;
      }

      id = R.id.pbCasinoVolume;
      ProgressBar pbCasinoVolume = ViewBindings.findChildViewById(rootView, id);
      if (pbCasinoVolume == null) {
        break missingId;
      }

      id = R.id.pbExchangeCommission;
      ProgressBar pbExchangeCommission = ViewBindings.findChildViewById(rootView, id);
      if (pbExchangeCommission == null) {
        break missingId;
      }

      id = R.id.pbExchangePnlLoss;
      ProgressBar pbExchangePnlLoss = ViewBindings.findChildViewById(rootView, id);
      if (pbExchangePnlLoss == null) {
        break missingId;
      }

      id = R.id.pbExchangePnlProfit;
      ProgressBar pbExchangePnlProfit = ViewBindings.findChildViewById(rootView, id);
      if (pbExchangePnlProfit == null) {
        break missingId;
      }

      id = R.id.pbExchangePreviousCommission;
      ProgressBar pbExchangePreviousCommission = ViewBindings.findChildViewById(rootView, id);
      if (pbExchangePreviousCommission == null) {
        break missingId;
      }

      id = R.id.pbExchangePreviousPnlLoss;
      ProgressBar pbExchangePreviousPnlLoss = ViewBindings.findChildViewById(rootView, id);
      if (pbExchangePreviousPnlLoss == null) {
        break missingId;
      }

      id = R.id.pbExchangePreviousPnlProfit;
      ProgressBar pbExchangePreviousPnlProfit = ViewBindings.findChildViewById(rootView, id);
      if (pbExchangePreviousPnlProfit == null) {
        break missingId;
      }

      id = R.id.pbExchangePreviousVolume;
      ProgressBar pbExchangePreviousVolume = ViewBindings.findChildViewById(rootView, id);
      if (pbExchangePreviousVolume == null) {
        break missingId;
      }

      // Example: if only pbExchangeVolume is absent, every layout lookup and every earlier
      // ProgressBar lookup succeeds. id then holds R.id.pbExchangeVolume when the break happens,
      // and the exception names pbExchangeVolume.
      id = R.id.pbExchangeVolume;
      ProgressBar pbExchangeVolume = ViewBindings.findChildViewById(rootView, id);
      if (pbExchangeVolume == null) {
        break missingId;
      }

      // From here on the locals are MaterialTextView, with the same type requirement as above.
      id = R.id.tvAccountActivityHeaderText;
      MaterialTextView tvAccountActivityHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountActivityHeaderText == null) {
        break missingId;
      }

      id = R.id.tvCashierDeposits;
      MaterialTextView tvCashierDeposits = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierDeposits == null) {
        break missingId;
      }

      id = R.id.tvCashierDepositsDelta;
      MaterialTextView tvCashierDepositsDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierDepositsDelta == null) {
        break missingId;
      }

      id = R.id.tvCashierDepositsPeriod;
      MaterialTextView tvCashierDepositsPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierDepositsPeriod == null) {
        break missingId;
      }

      id = R.id.tvCashierDepositsPreviousPeriod;
      MaterialTextView tvCashierDepositsPreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierDepositsPreviousPeriod == null) {
        break missingId;
      }

      id = R.id.tvCashierNetDeposit;
      MaterialTextView tvCashierNetDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierNetDeposit == null) {
        break missingId;
      }

      id = R.id.tvCashierNetDepositDelta;
      MaterialTextView tvCashierNetDepositDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierNetDepositDelta == null) {
        break missingId;
      }

      id = R.id.tvCashierPreviousDeposits;
      MaterialTextView tvCashierPreviousDeposits = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierPreviousDeposits == null) {
        break missingId;
      }

      id = R.id.tvCashierPreviousNetDeposit;
      MaterialTextView tvCashierPreviousNetDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierPreviousNetDeposit == null) {
        break missingId;
      }

      id = R.id.tvCashierPreviousWithdrawals;
      MaterialTextView tvCashierPreviousWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierPreviousWithdrawals == null) {
        break missingId;
      }

      id = R.id.tvCashierWithdrawals;
      MaterialTextView tvCashierWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierWithdrawals == null) {
        break missingId;
      }

      id = R.id.tvCashierWithdrawalsDelta;
      MaterialTextView tvCashierWithdrawalsDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierWithdrawalsDelta == null) {
        break missingId;
      }

      id = R.id.tvCashierWithdrawalsPeriod;
      MaterialTextView tvCashierWithdrawalsPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierWithdrawalsPeriod == null) {
        break missingId;
      }

      id = R.id.tvCashierWithdrawalsPreviousPeriod;
      MaterialTextView tvCashierWithdrawalsPreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierWithdrawalsPreviousPeriod == null) {
        break missingId;
      }

      id = R.id.tvCasinoPnl;
      MaterialTextView tvCasinoPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvCasinoPnl == null) {
        break missingId;
      }

      id = R.id.tvCasinoPnlDelta;
      MaterialTextView tvCasinoPnlDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvCasinoPnlDelta == null) {
        break missingId;
      }

      id = R.id.tvCasinoPnlPeriod;
      MaterialTextView tvCasinoPnlPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCasinoPnlPeriod == null) {
        break missingId;
      }

      id = R.id.tvCasinoPnlPreviousPeriod;
      MaterialTextView tvCasinoPnlPreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCasinoPnlPreviousPeriod == null) {
        break missingId;
      }

      id = R.id.tvCasinoPreviousPnl;
      MaterialTextView tvCasinoPreviousPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvCasinoPreviousPnl == null) {
        break missingId;
      }

      id = R.id.tvCasinoPreviousVolume;
      MaterialTextView tvCasinoPreviousVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCasinoPreviousVolume == null) {
        break missingId;
      }

      id = R.id.tvCasinoVolume;
      MaterialTextView tvCasinoVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCasinoVolume == null) {
        break missingId;
      }

      id = R.id.tvCasinoVolumeDelta;
      MaterialTextView tvCasinoVolumeDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvCasinoVolumeDelta == null) {
        break missingId;
      }

      id = R.id.tvCasinoVolumePeriod;
      MaterialTextView tvCasinoVolumePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCasinoVolumePeriod == null) {
        break missingId;
      }

      id = R.id.tvCasinoVolumePreviousPeriod;
      MaterialTextView tvCasinoVolumePreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCasinoVolumePreviousPeriod == null) {
        break missingId;
      }

      id = R.id.tvExchangeCommission;
      MaterialTextView tvExchangeCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCommission == null) {
        break missingId;
      }

      id = R.id.tvExchangeCommissionDelta;
      MaterialTextView tvExchangeCommissionDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCommissionDelta == null) {
        break missingId;
      }

      id = R.id.tvExchangeCommissionPeriod;
      MaterialTextView tvExchangeCommissionPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCommissionPeriod == null) {
        break missingId;
      }

      id = R.id.tvExchangeCommissionPreviousPeriod;
      MaterialTextView tvExchangeCommissionPreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCommissionPreviousPeriod == null) {
        break missingId;
      }

      id = R.id.tvExchangePnl;
      MaterialTextView tvExchangePnl = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePnl == null) {
        break missingId;
      }

      id = R.id.tvExchangePnlDelta;
      MaterialTextView tvExchangePnlDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePnlDelta == null) {
        break missingId;
      }

      id = R.id.tvExchangePnlPeriod;
      MaterialTextView tvExchangePnlPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePnlPeriod == null) {
        break missingId;
      }

      id = R.id.tvExchangePnlPreviousPeriod;
      MaterialTextView tvExchangePnlPreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePnlPreviousPeriod == null) {
        break missingId;
      }

      id = R.id.tvExchangePreviousCommission;
      MaterialTextView tvExchangePreviousCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePreviousCommission == null) {
        break missingId;
      }

      id = R.id.tvExchangePreviousPnl;
      MaterialTextView tvExchangePreviousPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePreviousPnl == null) {
        break missingId;
      }

      id = R.id.tvExchangePreviousVolume;
      MaterialTextView tvExchangePreviousVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePreviousVolume == null) {
        break missingId;
      }

      id = R.id.tvExchangeVolume;
      MaterialTextView tvExchangeVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeVolume == null) {
        break missingId;
      }

      id = R.id.tvExchangeVolumeDelta;
      MaterialTextView tvExchangeVolumeDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeVolumeDelta == null) {
        break missingId;
      }

      id = R.id.tvExchangeVolumePeriod;
      MaterialTextView tvExchangeVolumePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeVolumePeriod == null) {
        break missingId;
      }

      id = R.id.tvExchangeVolumePreviousPeriod;
      MaterialTextView tvExchangeVolumePreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeVolumePreviousPeriod == null) {
        break missingId;
      }

      // Final lookup; getting past this check means every required id was found.
      id = R.id.tvPeriodSelector;
      MaterialTextView tvPeriodSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodSelector == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a LinearLayout
      // therefore fails here with ClassCastException even though all children were found.
      // Arguments follow the constructor's parameter order.
      return new FragmentReportsAccountActivityBinding((LinearLayout) rootView, cashierContentLayout, cashierNoDataLayout, casinoContentLayout, casinoNoDataLayout, exchangeContentLayout, exchangeNoDataLayout, pbCashierDeposits, pbCasinoPnlLoss, pbCasinoPnlProfit, pbCasinoPreviousPnlLoss, pbCasinoPreviousPnlProfit, pbCasinoPreviousVolume, pbCasinoVolume, pbExchangeCommission, pbExchangePnlLoss, pbExchangePnlProfit, pbExchangePreviousCommission, pbExchangePreviousPnlLoss, pbExchangePreviousPnlProfit, pbExchangePreviousVolume, pbExchangeVolume, tvAccountActivityHeaderText, tvCashierDeposits, tvCashierDepositsDelta, tvCashierDepositsPeriod, tvCashierDepositsPreviousPeriod, tvCashierNetDeposit, tvCashierNetDepositDelta, tvCashierPreviousDeposits, tvCashierPreviousNetDeposit, tvCashierPreviousWithdrawals, tvCashierWithdrawals, tvCashierWithdrawalsDelta, tvCashierWithdrawalsPeriod, tvCashierWithdrawalsPreviousPeriod, tvCasinoPnl, tvCasinoPnlDelta, tvCasinoPnlPeriod, tvCasinoPnlPreviousPeriod, tvCasinoPreviousPnl, tvCasinoPreviousVolume, tvCasinoVolume, tvCasinoVolumeDelta, tvCasinoVolumePeriod, tvCasinoVolumePreviousPeriod, tvExchangeCommission, tvExchangeCommissionDelta, tvExchangeCommissionPeriod, tvExchangeCommissionPreviousPeriod, tvExchangePnl, tvExchangePnlDelta, tvExchangePnlPeriod, tvExchangePnlPreviousPeriod, tvExchangePreviousCommission, tvExchangePreviousPnl, tvExchangePreviousVolume, tvExchangeVolume, tvExchangeVolumeDelta, tvExchangeVolumePeriod, tvExchangeVolumePreviousPeriod, tvPeriodSelector);
    }
    // Reached only through a break, so id is the first id, in lookup order, that had no matching
    // view. getResourceName turns it into the package:type/entry form; for example, the message
    // ends in id/tvPeriodSelector when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and both inflate methods see this NullPointerException, with the resource
    // name appended, when the layout lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
