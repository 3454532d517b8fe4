/*
 * Gives typed, direct access to the views of the fragment_account layout, so callers never repeat
 * ID lookups. inflate builds the tree from R.layout.fragment_account, optionally adds it to a
 * parent, and hands the root to bind. bind finds each required child by resource ID in a fixed
 * order, casts it to its declared widget class and passes all of them to the private constructor.
 * A missing child stops binding with a NullPointerException naming that ID, so any instance that
 * exists has every field set to a non-null view. The references are final, so a re-inflated layout
 * needs a new binding.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind because the constructor is private; every public field points into
 * the tree returned by getRoot.
 */
public final class FragmentAccountBinding {
    /**
     * Top of the bound tree. bind casts the view it receives to FrameLayout, so a layout with
     * another root class fails with ClassCastException.
     */
    private final FrameLayout rootView;

    /**
     * Typed as the AndroidX GridLayout rather than android.widget.GridLayout, so the layout must
     * declare the AndroidX class for the cast in bind to succeed.
     */
    public final GridLayout accountGrid;

    public final LinearLayout accountLayout;

    public final TextView balanceText;

    public final TextView currencyText;

    public final MaterialButton depositButton;

    public final MaterialButton editButton;

    /**
     * One of two RecyclerViews in the binding. It is looked up under R.id.historyRecyclerView,
     * separately from recyclerView, and both must be present.
     */
    public final RecyclerView historyRecyclerView;

    public final ImageView iconImage;

    public final MaterialButton limitsButton;

    /**
     * Filled from R.id.nameText2, not from an ID spelled like the field, so renaming either the
     * field or the layout ID does not change the other.
     */
    public final TextView nameText;

    /**
     * Declared as the AppCompat LinearLayoutCompat, so a plain LinearLayout under this ID fails
     * the cast in bind.
     */
    public final LinearLayoutCompat navigationLayout;

    public final LinearLayout offersLayout;

    public final MaterialButton openBetsButton;

    /**
     * Filled from R.id.loadingIndicator; searching the layout for an ID named progressBar would
     * not find this view.
     */
    public final ProgressBar progressBar;

    public final LinearLayout promotionsLayout;

    public final ScrollView scrollView;

    /**
     * Filled from R.id.statusText2, so the layout ID and the field name differ.
     */
    public final TextView statusText;

    /**
     * Filled from R.id.subtitleText2, so the layout ID and the field name differ.
     */
    public final TextView subtitleText;

    /**
     * Filled from R.id.titleText10, so the layout ID and the field name differ.
     */
    public final TextView titleText;

    public final MaterialButton transactionsButton;

    public final MaterialButton transferButton;

    public final MaterialButton historyButton;

    public final MaterialButton settingsButton;

    public final TextView userIdText;

    /**
     * Filled from R.id.username_text, the only snake_case ID that bind looks up in this class.
     */
    public final TextView usernameText;

    public final MaterialButton logoutButton;

    public final TextView versionText;

    public final MaterialButton helpButton;

    public final MaterialButton withdrawButton;

    public final MaterialButton supportButton;

    public final MaterialButton changePasswordButton;

    public final TextView walletText;

    public final LinearLayout withdrawLayout;

    public final ImageView logoImage;

    /**
     * Bound from R.id.recyclerView. It is a different view from historyRecyclerView and is
     * required just the same.
     */
    public final RecyclerView recyclerView;

    public final LinearLayout depositLayout;

    public final TextView detailText;

    public final TextView footerText;

    public final TextView phoneText;

    public final TextView emailText;

    public final MaterialButton tertiaryButton;

    public final MaterialButton cancelButton;

    public final MaterialButton verifyButton;

    public final MaterialButton saveButton;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    /**
     * Stores references only and checks nothing, relying on bind to have rejected absent views.
     * The parameters must stay in the same order as the arguments in bind's final call. Many share
     * a type, so a swapped pair would still compile and put views in the wrong fields.
     */
    private FragmentAccountBinding(FrameLayout rootView, GridLayout accountGrid, LinearLayout accountLayout, TextView balanceText, TextView currencyText, MaterialButton depositButton, MaterialButton editButton, RecyclerView historyRecyclerView, ImageView iconImage, MaterialButton limitsButton, TextView nameText, LinearLayoutCompat navigationLayout, LinearLayout offersLayout, MaterialButton openBetsButton, ProgressBar progressBar, LinearLayout promotionsLayout, ScrollView scrollView, TextView statusText, TextView subtitleText, TextView titleText, MaterialButton transactionsButton, MaterialButton transferButton, MaterialButton historyButton, MaterialButton settingsButton, TextView userIdText, TextView usernameText, MaterialButton logoutButton, TextView versionText, MaterialButton helpButton, MaterialButton withdrawButton, MaterialButton supportButton, MaterialButton changePasswordButton, TextView walletText, LinearLayout withdrawLayout, ImageView logoImage, RecyclerView recyclerView, LinearLayout depositLayout, TextView detailText, TextView footerText, TextView phoneText, TextView emailText, MaterialButton tertiaryButton, MaterialButton cancelButton, MaterialButton verifyButton, MaterialButton saveButton, MaterialButton primaryButton, MaterialButton secondaryButton) {
        // The views stay part of the tree under rootView; the binding holds references to them and
        // does not copy them.
        this.rootView = rootView;
        this.accountGrid = accountGrid;
        this.accountLayout = accountLayout;
        this.balanceText = balanceText;
        this.currencyText = currencyText;
        this.depositButton = depositButton;
        this.editButton = editButton;
        this.historyRecyclerView = historyRecyclerView;
        this.iconImage = iconImage;
        this.limitsButton = limitsButton;
        this.nameText = nameText;
        this.navigationLayout = navigationLayout;
        this.offersLayout = offersLayout;
        this.openBetsButton = openBetsButton;
        this.progressBar = progressBar;
        this.promotionsLayout = promotionsLayout;
        this.scrollView = scrollView;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.transactionsButton = transactionsButton;
        this.transferButton = transferButton;
        this.historyButton = historyButton;
        this.settingsButton = settingsButton;
        this.userIdText = userIdText;
        this.usernameText = usernameText;
        this.logoutButton = logoutButton;
        this.versionText = versionText;
        this.helpButton = helpButton;
        this.withdrawButton = withdrawButton;
        this.supportButton = supportButton;
        this.changePasswordButton = changePasswordButton;
        this.walletText = walletText;
        this.withdrawLayout = withdrawLayout;
        this.logoImage = logoImage;
        this.recyclerView = recyclerView;
        this.depositLayout = depositLayout;
        this.detailText = detailText;
        this.footerText = footerText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.tertiaryButton = tertiaryButton;
        this.cancelButton = cancelButton;
        this.verifyButton = verifyButton;
        this.saveButton = saveButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Returns the FrameLayout that bind received, which is the ancestor of every bound view.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so the inflater returns the layout's own root rather than
     * parent, while a non-null parent still supplies matching layout parameters for it. Attaching
     * is then done by addView, which needs a non-null parent when attachToParent is true. Unlike
     * the settings bindings there is no overload without a parent, so a detached tree needs null
     * and false passed explicitly.
     */
    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so a layout missing a required view throws while its root
        // is already attached to parent.
        return FragmentAccountBinding.bind(view);
    }

    // Looks up every required child view; throws naming the first one that is missing.
    public static FragmentAccountBinding bind(final View rootView) {
        // Reassigned before every lookup, so the failure message is built from the ID searched
        // last, which is the one that was not found.
        int viewId;
        viewId = R.id.accountGrid;
        // findChildViewById looks through the children of rootView and their descendants, not
        // rootView itself. The cast throws ClassCastException when the view under this ID has a
        // different class.
        final GridLayout accountGrid = (GridLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (accountGrid == null) {
            // getResourceName returns the full name in package:type/entry form, so here the
            // message ends with id/accountGrid.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.accountLayout;
        final LinearLayout accountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (accountLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.balanceText;
        final TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (balanceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.currencyText;
        final TextView currencyText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (currencyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.depositButton;
        final MaterialButton depositButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (depositButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // Lookups stop at the first failure. If both editButton and limitsButton are missing, only
        // editButton is reported, and limitsButton shows up on the next attempt.
        viewId = R.id.editButton;
        final MaterialButton editButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (editButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.historyRecyclerView;
        final RecyclerView historyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (historyRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.iconImage;
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.limitsButton;
        final MaterialButton limitsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (limitsButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // Searches nameText2 for the nameText field, so a missing view is reported as
        // id/nameText2, not id/nameText.
        viewId = R.id.nameText2;
        final TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.navigationLayout;
        final LinearLayoutCompat navigationLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, viewId);
        if (navigationLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.offersLayout;
        final LinearLayout offersLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (offersLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.openBetsButton;
        final MaterialButton openBetsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (openBetsButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // The progressBar field comes from loadingIndicator, so a failure here names
        // loadingIndicator.
        viewId = R.id.loadingIndicator;
        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.promotionsLayout;
        final LinearLayout promotionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (promotionsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.scrollView;
        final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, viewId);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // Same mismatch pattern: statusText, subtitleText and titleText come from statusText2,
        // subtitleText2 and titleText10, and errors name those IDs.
        viewId = R.id.statusText2;
        final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.subtitleText2;
        final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.titleText10;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.transactionsButton;
        final MaterialButton transactionsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (transactionsButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.transferButton;
        final MaterialButton transferButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (transferButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.historyButton;
        final MaterialButton historyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (historyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.settingsButton;
        final MaterialButton settingsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (settingsButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.userIdText;
        final TextView userIdText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (userIdText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // username_text is looked up for usernameText, so an error message shows the snake_case
        // ID.
        viewId = R.id.username_text;
        final TextView usernameText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (usernameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.logoutButton;
        final MaterialButton logoutButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (logoutButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.versionText;
        final TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (versionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.helpButton;
        final MaterialButton helpButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (helpButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.withdrawButton;
        final MaterialButton withdrawButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (withdrawButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.supportButton;
        final MaterialButton supportButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (supportButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.changePasswordButton;
        final MaterialButton changePasswordButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (changePasswordButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.walletText;
        final TextView walletText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (walletText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.withdrawLayout;
        final LinearLayout withdrawLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (withdrawLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.logoImage;
        final ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // Uses a different ID from historyRecyclerView, so the layout needs two RecyclerViews; one
        // view cannot satisfy both lookups.
        viewId = R.id.recyclerView;
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.depositLayout;
        final LinearLayout depositLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (depositLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.detailText;
        final TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.footerText;
        final TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.phoneText;
        final TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (phoneText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.emailText;
        final TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (emailText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.tertiaryButton;
        final MaterialButton tertiaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (tertiaryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.cancelButton;
        final MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.verifyButton;
        final MaterialButton verifyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (verifyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.saveButton;
        final MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = R.id.primaryButton;
        final MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // Last lookup: reaching the next statement means every required child view was found.
        viewId = R.id.secondaryButton;
        final MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // The root is cast only after every child lookup succeeded, so a non-FrameLayout root
        // shows up as ClassCastException only once all the children resolve. The arguments follow
        // the constructor's parameter order exactly.
        return new FragmentAccountBinding((FrameLayout) rootView, accountGrid, accountLayout, balanceText, currencyText, depositButton, editButton, historyRecyclerView, iconImage, limitsButton, nameText, navigationLayout, offersLayout, openBetsButton, progressBar, promotionsLayout, scrollView, statusText, subtitleText, titleText, transactionsButton, transferButton, historyButton, settingsButton, userIdText, usernameText, logoutButton, versionText, helpButton, withdrawButton, supportButton, changePasswordButton, walletText, withdrawLayout, logoImage, recyclerView, depositLayout, detailText, footerText, phoneText, emailText, tertiaryButton, cancelButton, verifyButton, saveButton, primaryButton, secondaryButton);
    }
}
