package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.uiCustomComponents.EventStatsAndStatusBox;

public final class RowRunnerGlobalBinding {

    @NonNull
    public final LinearLayout expandedContainer;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final RowRunnerGlobalInfoBinding infoBinding;

    @NonNull
    public final RelativeLayout leftPanel;

    @NonNull
    public final TextView textViewJokey;

    @NonNull
    public final TextView textViewPosition;

    @NonNull
    public final TextView textViewPosition2;

    @NonNull
    public final TextView fourthValueText;

    @NonNull
    public final TextView fifthValueText;

    @NonNull
    public final RelativeLayout rightPanel;

    @NonNull
    public final RelativeLayout statusContainer;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final EventStatsAndStatusBox statsBox;

    @NonNull
    public final LinearLayout statsContainer;

    @NonNull
    public final RowPriceLabelBinding priceLabel;

    @NonNull
    public final View dividerBottom;

    @NonNull
    private final LinearLayout rootView;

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
        int id = 2131362035;
        view1 = ViewBindings.findChildViewById(rootView, 2131362035);
        if (view1 != null) {
            id = 2131362038;
            view2 = ViewBindings.findChildViewById(rootView, 2131362038);
            if (view2 != null) {
                id = 2131362376;
                eventStatsAndStatusBox = (EventStatsAndStatusBox)ViewBindings.findChildViewById(rootView, 2131362376);
                if (eventStatsAndStatusBox != null) {
                    id = 2131362726;
                    linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362726);
                    if (linearLayout1 != null) {
                        id = 2131362888;
                        relativeLayout1 = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362888);
                        if (relativeLayout1 != null) {
                            id = 2131362890;
                            textView1 = (TextView)ViewBindings.findChildViewById(rootView, 2131362890);
                            if (textView1 != null) {
                                id = 2131363009;
                                recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131363009);
                                if (recyclerView != null) {
                                    id = 2131363098;
                                    view3 = ViewBindings.findChildViewById(rootView, 2131363098);
                                    if (view3 != null) {
                                        rowPriceLabelBinding = RowPriceLabelBinding.bind(view3);
                                        id = 2131363112;
                                        view4 = ViewBindings.findChildViewById(rootView, 2131363112);
                                        if (view4 != null) {
                                            rowRunnerGlobalInfoBinding = RowRunnerGlobalInfoBinding.bind(view4);
                                            linearLayout2 = (LinearLayout)rootView;
                                            id = 2131363120;
                                            relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131363120);
                                            if (relativeLayout2 != null) {
                                                id = 2131363121;
                                                relativeLayout3 = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131363121);
                                                if (relativeLayout3 != null) {
                                                    id = 2131363122;
                                                    linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131363122);
                                                    if (linearLayout3 != null) {
                                                        id = 2131363151;
                                                        linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131363151);
                                                        if (linearLayout4 != null) {
                                                            id = 2131363217;
                                                            imageView = (ImageView)ViewBindings.findChildViewById(rootView, 2131363217);
                                                            if (imageView != null) {
                                                                id = 2131363218;
                                                                linearLayout5 = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131363218);
                                                                if (linearLayout5 != null) {
                                                                    id = 2131363362;
                                                                    textView2 = (TextView)ViewBindings.findChildViewById(rootView, 2131363362);
                                                                    if (textView2 != null) {
                                                                        id = 2131363376;
                                                                        textView3 = (TextView)ViewBindings.findChildViewById(rootView, 2131363376);
                                                                        if (textView3 != null) {
                                                                            id = 2131363377;
                                                                            textView4 = (TextView)ViewBindings.findChildViewById(rootView, 2131363377);
                                                                            if (textView4 != null) {
                                                                                id = 2131363384;
                                                                                textView5 = (TextView)ViewBindings.findChildViewById(rootView, 2131363384);
                                                                                if (textView5 != null) {
                                                                                    id = 2131363385;
                                                                                    textView6 = (TextView)ViewBindings.findChildViewById(rootView, 2131363385);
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
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public LinearLayout getRoot() { return rootView; }
}
