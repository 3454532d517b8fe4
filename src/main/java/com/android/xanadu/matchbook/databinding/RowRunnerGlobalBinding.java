/*
 * Plain view binding for the runner row. bind looks up each required child of an already inflated
 * row by resource id, wraps two included sub-layouts in their own bindings, and stores everything
 * in final fields. Each lookup is nested inside the previous one's success, with id updated before
 * every lookup, so the first missing view ends the chain and throws a NullPointerException naming
 * that id. No view is created: calling bind twice on the same root yields two bindings over the
 * same views. The root must be a LinearLayout, and it also serves as the expanded container.
 */
package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.uiCustomComponents.EventStatsAndStatusBox;

public final class RowRunnerGlobalBinding {

    /**
     * The same object as the root view; bind passes the root for both constructor parameters.
     */
    @NonNull
    public final LinearLayout expandedContainer;

    /**
     * Found under R.id.arrow_icon.
     */
    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final View dividerTop;

    /**
     * Found under R.id.first_row.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout footerContainer;

    /**
     * RecyclerView under R.id.gridView; bind only finds it and sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView gridView;

    /**
     * Binding for the included layout at R.id.infoBinding, created by
     * RowRunnerGlobalInfoBinding.bind on that view.
     */
    @NonNull
    public final RowRunnerGlobalInfoBinding infoBinding;

    /**
     * RelativeLayout under R.id.left_panel, the tenth lookup.
     */
    @NonNull
    public final RelativeLayout leftPanel;

    /**
     * Holds the view found under R.id.firstValueText.
     */
    @NonNull
    public final TextView textViewJokey;

    /**
     * Holds the view found under R.id.secondValueText.
     */
    @NonNull
    public final TextView textViewPosition;

    /**
     * Holds the view found under R.id.thirdValueText.
     */
    @NonNull
    public final TextView textViewPosition2;

    @NonNull
    public final TextView fourthValueText;

    @NonNull
    public final TextView fifthValueText;

    /**
     * RelativeLayout under R.id.rightPanel.
     */
    @NonNull
    public final RelativeLayout rightPanel;

    /**
     * Found under R.id.statusContainer, the fifth lookup.
     */
    @NonNull
    public final RelativeLayout statusContainer;

    /**
     * Found under R.id.status_text.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * Custom view found under R.id.statsAndStatusBox; the lookup result is cast, so a view of
     * another type there throws ClassCastException.
     */
    @NonNull
    public final EventStatsAndStatusBox statsBox;

    /**
     * LinearLayout under R.id.statsContainer, looked up fourth in bind.
     */
    @NonNull
    public final LinearLayout statsContainer;

    /**
     * Binding for the included layout at R.id.priceLabel, created by RowPriceLabelBinding.bind.
     */
    @NonNull
    public final RowPriceLabelBinding priceLabel;

    /**
     * View found under R.id.dividerView, passed into the constructor as its third argument.
     */
    @NonNull
    public final View dividerBottom;

    /**
     * Root of the row, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this private constructor, and only after every lookup has succeeded.
     */
    private RowRunnerGlobalBinding(@NonNull LinearLayout rootView, @NonNull View dividerTop,
            @NonNull View dividerBottom, @NonNull EventStatsAndStatusBox statsBox,
            @NonNull LinearLayout statsContainer, @NonNull RelativeLayout statusContainer,
            @NonNull TextView statusText, @NonNull RecyclerView gridView,
            @NonNull RowPriceLabelBinding priceLabel,
            @NonNull RowRunnerGlobalInfoBinding infoBinding,
            @NonNull LinearLayout expandedContainer, @NonNull RelativeLayout leftPanel,
            @NonNull RelativeLayout rightPanel, @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow, @NonNull ImageView arrowIcon,
            @NonNull LinearLayout footerContainer, @NonNull TextView textViewJokey,
            @NonNull TextView textViewPosition, @NonNull TextView textViewPosition2,
            @NonNull TextView fourthValueText, @NonNull TextView fifthValueText) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.statsBox = statsBox;
        this.statsContainer = statsContainer;
        this.statusContainer = statusContainer;
        this.statusText = statusText;
        this.gridView = gridView;
        this.priceLabel = priceLabel;
        this.infoBinding = infoBinding;
        this.expandedContainer = expandedContainer;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.arrowIcon = arrowIcon;
        this.footerContainer = footerContainer;
        this.textViewJokey = textViewJokey;
        this.textViewPosition = textViewPosition;
        this.textViewPosition2 = textViewPosition2;
        this.fourthValueText = fourthValueText;
        this.fifthValueText = fifthValueText;
    }

    @NonNull
    public static RowRunnerGlobalBinding bind(@NonNull View rootView) {
        EventStatsAndStatusBox eventStatsAndStatusBox;
        LinearLayout linearLayout1;
        RelativeLayout relativeLayout1;
        View view1, view2;
        TextView textView1;
        RecyclerView recyclerView;
        View view3;
        RowPriceLabelBinding rowPriceLabelBinding;
        View view4;
        RowRunnerGlobalInfoBinding rowRunnerGlobalInfoBinding;
        LinearLayout linearLayout2;
        RelativeLayout relativeLayout2, relativeLayout3;
        LinearLayout linearLayout3, linearLayout4;
        ImageView imageView;
        LinearLayout linearLayout5;
        TextView textView2, textView3, textView4, textView5, textView6;
        // id always holds the resource id of the lookup in progress, starting with the first, so
        // the failure path below can name it.
        int id = R.id.dividerTop;
        // findChildViewById searches the root's children and their descendants; a null result
        // sends control past all nested blocks to the throw.
        view1 = ViewBindings.findChildViewById(rootView, R.id.dividerTop);
        // Each if below guards one lookup, so the nesting depth equals the number of views found
        // so far.
        if (view1 != null) {
            id = R.id.dividerView;
            view2 = ViewBindings.findChildViewById(rootView, R.id.dividerView);
            if (view2 != null) {
                id = R.id.statsAndStatusBox;
                eventStatsAndStatusBox = (EventStatsAndStatusBox)ViewBindings.findChildViewById(rootView, R.id.statsAndStatusBox);
                if (eventStatsAndStatusBox != null) {
                    id = R.id.statsContainer;
                    linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.statsContainer);
                    if (linearLayout1 != null) {
                        id = R.id.statusContainer;
                        relativeLayout1 = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.statusContainer);
                        if (relativeLayout1 != null) {
                            id = R.id.status_text;
                            textView1 = (TextView)ViewBindings.findChildViewById(rootView, R.id.status_text);
                            if (textView1 != null) {
                                id = R.id.gridView;
                                recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.gridView);
                                if (recyclerView != null) {
                                    id = R.id.priceLabel;
                                    view3 = ViewBindings.findChildViewById(rootView, R.id.priceLabel);
                                    if (view3 != null) {
                                        // The included view is wrapped in its own binding as soon
                                        // as it is found.
                                        rowPriceLabelBinding = RowPriceLabelBinding.bind(view3);
                                        id = R.id.infoBinding;
                                        view4 = ViewBindings.findChildViewById(rootView, R.id.infoBinding);
                                        if (view4 != null) {
                                            // RowRunnerGlobalInfoBinding.bind goes through the
                                            // data binding runtime with the info layout id, unlike
                                            // the plain lookups here.
                                            rowRunnerGlobalInfoBinding = RowRunnerGlobalInfoBinding.bind(view4);
                                            // Cast without a check: a root that is not a
                                            // LinearLayout throws ClassCastException here, after
                                            // the first nine lookups have already run.
                                            linearLayout2 = (LinearLayout)rootView;
                                            id = R.id.left_panel;
                                            relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.left_panel);
                                            if (relativeLayout2 != null) {
                                                id = R.id.rightPanel;
                                                relativeLayout3 = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.rightPanel);
                                                if (relativeLayout3 != null) {
                                                    id = R.id.first_row;
                                                    linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.first_row);
                                                    if (linearLayout3 != null) {
                                                        id = R.id.secondRow;
                                                        linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.secondRow);
                                                        if (linearLayout4 != null) {
                                                            id = R.id.arrow_icon;
                                                            imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.arrow_icon);
                                                            if (imageView != null) {
                                                                id = R.id.footerContainer;
                                                                linearLayout5 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.footerContainer);
                                                                if (linearLayout5 != null) {
                                                                    // The five value texts are looked up in order, first
                                                                    // to fifth; the first three go into textViewJokey,
                                                                    // textViewPosition and textViewPosition2.
                                                                    id = R.id.firstValueText;
                                                                    textView2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.firstValueText);
                                                                    if (textView2 != null) {
                                                                        id = R.id.secondValueText;
                                                                        textView3 = (TextView)ViewBindings.findChildViewById(rootView, R.id.secondValueText);
                                                                        if (textView3 != null) {
                                                                            id = R.id.thirdValueText;
                                                                            textView4 = (TextView)ViewBindings.findChildViewById(rootView, R.id.thirdValueText);
                                                                            if (textView4 != null) {
                                                                                id = R.id.fourthValueText;
                                                                                textView5 = (TextView)ViewBindings.findChildViewById(rootView, R.id.fourthValueText);
                                                                                if (textView5 != null) {
                                                                                    id = R.id.fifthValueText;
                                                                                    textView6 = (TextView)ViewBindings.findChildViewById(rootView, R.id.fifthValueText);
                                                                                    // All twenty lookups succeeded; the constructor
                                                                                    // receives linearLayout2 twice, once as root and
                                                                                    // once as expandedContainer.
                                                                                    if (textView6 != null)
                                                                                        return new RowRunnerGlobalBinding(linearLayout2, view1, view2, eventStatsAndStatusBox, linearLayout1, relativeLayout1, textView1, recyclerView, rowPriceLabelBinding, rowRunnerGlobalInfoBinding, linearLayout2, relativeLayout2, relativeLayout3, linearLayout3, linearLayout4, imageView, linearLayout5, textView2, textView3, textView4, textView5, textView6);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into its
        // full resource name for the message, e.g. a missing fifth value text reports the name for
        // R.id.fifthValueText.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public LinearLayout getRoot() { return rootView; }
}
