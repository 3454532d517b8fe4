/*
 * Fills the large casino tile from a game object. setGame stores the game, marks it dirty and asks
 * for a rebind. The runtime later calls executeBindings, which takes and clears the dirty bits
 * under the lock, reads getTitle, getGameProvider, getJackpot and getLobbyVId, then sets two text
 * views and the visibility of the badge and details panel. invalidateAll runs at the end of
 * construction, so a first full pass happens even before any game is set.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmGame;

public class RowCasinoEmTileBigBindingImpl extends RowCasinoEmTileBigBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slot in the array that
     * mapBindings fills; slot 5 becomes imageLeft and slot 6 becomes titleView in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final TextView mboundView2;
    private final TextView mboundView3;

    static {
        sViewsWithIds.put(R.id.imageLeft, 5);
        sViewsWithIds.put(R.id.badgeText, 6);
    }

    public RowCasinoEmTileBigBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree into a 7-slot array: slots 0 to 4 hold the views the
        // constructor later untags, and slots 5 and 6 hold the ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setGame(UiCasinoEmGame uiCasinoEmGame) {
        // The field is written outside the lock, but the dirty bit is set inside it, because
        // executeBindings reads and clears the flags under the same lock.
        this.mGame = uiCasinoEmGame;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(4);
        // Schedules an executeBindings pass for later instead of updating the views here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bit 1 marks a new game, bit 2 a full rebind.
        synchronized (this) {
            // The copy and the reset happen together, so a setGame that arrives during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UiCasinoEmGame uiCasinoEmGame = this.mGame;
        Object details = null;
        String title = null;
        String subtitle;
        int badgeVisibility = 0;
        int detailsVisibility;
        // Mask 3 tests both bits at once; when neither is set, nothing is read from the game and
        // no view is written below.
        if ((dirtyFlags & 3) != 0) {
            String category;
            // A null game leaves the title and provider null, which clears both texts and hides
            // both the badge and the panel.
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
            // The badge shows only for an exact, case-sensitive match on "classic-casino"; a null
            // lobby id counts as no match.
            boolean equals = category != null ? category.equals("classic-casino") : false;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = equals ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For example, a non-null jackpot with lobby
            // id "live" gives 0 for the panel and 8 for the badge.
            detailsVisibility = hasDetails ? 0 : 8;
            badgeVisibility = equals ? 0 : 8;
        } else {
            subtitle = null;
            detailsVisibility = 0;
        }
        // mboundView2 receives the title and mboundView3 the provider; the titleView field is
        // never written here.
        if ((dirtyFlags & 3) != 0) {
            this.classicBadge.setVisibility(badgeVisibility);
            this.detailsPanel.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            TextViewBindingAdapter.setText(this.mboundView3, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-ones value set during
            // construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending game bit, but bit 2 alone still passes mask 3,
            // so the next pass reads the game anyway.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private RowCasinoEmTileBigBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots feed the parent constructor in its parameter order: 5 imageLeft, 1 classicBadge, 2
        // detailsPanel, 6 titleView, 0 containerLayout.
        super(bindingComponent, view, 0, (ImageView) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[6], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // Clears the binding tag from each bound view after mapping; the root view gets its tag
        // through setRootTag.
        this.classicBadge.setTag(null);
        this.detailsPanel.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(view);
        // Forces one initial pass, so the views show the null-game state until setGame is called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled. Any other id returns false and changes nothing, and a value of the
        // wrong type throws ClassCastException.
        if (4 == variableId) {
            setGame((UiCasinoEmGame) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so there is nothing to observe and this
        // never requests a rebind.
        return false;
    }
}
