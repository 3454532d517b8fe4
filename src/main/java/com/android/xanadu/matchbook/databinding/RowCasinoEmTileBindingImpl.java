/*
 * Fills the standard casino tile from a game object. setGame stores the game, sets bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings clears the flags under the
 * lock, writes the title and provider text, and sets the badge and details-panel visibility.
 * Unlike the large tile, the title goes to the public titleView field, and only the provider goes
 * to a private view.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmGame;

public class RowCasinoEmTileBindingImpl extends RowCasinoEmTileBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids of views without expressions and their array slots: slots 5 to 8 become rootCard,
     * cardView, imageView and badgeText in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    /**
     * Receives the provider text; it is filled from slot 4 of the mapped array.
     */
    private final TextView mboundView2;

    static {
        sViewsWithIds.put(R.id.containerLayout, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.imageLeft, 7);
        sViewsWithIds.put(R.id.badgeText, 8);
    }

    public RowCasinoEmTileBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array has 9 slots: 0 to 4 for the views the constructor untags, and 5 to 8 for the
        // ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setGame(UiCasinoEmGame uiCasinoEmGame) {
        // The field is written outside the lock. Only the flag update is synchronized, to match
        // the locked read-and-clear in executeBindings.
        this.mGame = uiCasinoEmGame;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        // Defers the view updates to a later executeBindings pass instead of running them here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bit 1 marks a new game, bit 2 a full rebind.
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a bit set by a concurrent setGame lands
            // in the next pass, not this one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UiCasinoEmGame uiCasinoEmGame = this.mGame;
        Object details = null;
        String title = null;
        String subtitle;
        int badgeVisibility = 0;
        int detailsVisibility;
        if ((dirtyFlags & 3) != 0) {
            String category;
            // With a null game, both texts are cleared and both visibilities become 8 (View.GONE).
            if (uiCasinoEmGame != null) {
                details = uiCasinoEmGame.getJackpot();
                category = uiCasinoEmGame.getLobbyVId();
                title = uiCasinoEmGame.getTitle();
                subtitle = uiCasinoEmGame.getGameProvider();
            } else {
                category = null;
                title = null;
                subtitle = null;
            }
            boolean hasDetails = details != null;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = hasDetails ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            // The match is exact and case-sensitive, so "Classic-Casino" or a null lobby id leaves
            // the badge hidden.
            boolean equals = category != null ? category.equals("classic-casino") : false;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = equals ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            // For example, any non-null getJackpot result together with lobby id "classic-casino"
            // gives 0 (View.VISIBLE) for both the panel and the badge.
            detailsVisibility = hasDetails ? 0 : 8;
            badgeVisibility = equals ? 0 : 8;
        } else {
            subtitle = null;
            detailsVisibility = 0;
        }
        // This is the same mask as the first test, so the values set in the else branch are never
        // applied to a view.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.classicBadge.setVisibility(badgeVisibility);
            this.detailsPanel.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORing, which drops a pending bit 1; bit 2 alone still
            // satisfies mask 3, so the game is read anyway.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private RowCasinoEmTileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots map to parent parameters: 6 cardView, 5 rootCard, 3 titleView, 7 imageView, 1
        // classicBadge, 2 detailsPanel, 8 badgeText, 0 rootLayout.
        super(bindingComponent, view, 0, (CardView) bindings[6], (ConstraintLayout) bindings[5], (TextView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[8], (LinearLayoutCompat) bindings[0]);
        this.mDirtyFlags = -1;
        // Bound views lose the tag that located them during mapping; the root view gets the
        // binding tag through setRootTag.
        this.titleView.setTag(null);
        this.classicBadge.setTag(null);
        this.detailsPanel.setTag(null);
        this.mboundView2 = (TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Guarantees one initial pass, which applies the null-game state before setGame is first
        // called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 maps to setGame; a value of another type throws ClassCastException from the
        // cast.
        if (4 == variableId) {
            setGame((UiCasinoEmGame) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so nothing is observed and this never triggers a rebind.
        return false;
    }
}
