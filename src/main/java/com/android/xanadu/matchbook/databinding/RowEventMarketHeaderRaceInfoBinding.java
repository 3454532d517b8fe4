/*
 * Declares the race info holder used inside the event market header. It keeps final references to
 * a divider, a details panel and the race and runner text views. Its static bind methods ask the
 * data binding runtime to bind an existing view to the race info layout and cast the result to
 * this type.
 */
package com.android.xanadu.matchbook.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.xanadu.matchbook.R;

public abstract class RowEventMarketHeaderRaceInfoBinding extends ViewDataBinding {
    public final View dividerView;
    public final LinearLayout detailsPanel;
    public final TextView jockeyText;
    public final TextView raceDistance;
    public final TextView raceGoing;
    public final TextView raceName;
    public final TextView raceTime;
    public final TextView runnerText;
    public final TextView trainerText;
    public final TextView weightText;

    /**
     * The parameter order differs from the field declaration order, so the concrete subclass must
     * supply the views in this sequence.
     */
    protected RowEventMarketHeaderRaceInfoBinding(Object component, View view, int localFieldCount, View dividerView, TextView raceName, TextView raceTime, TextView raceDistance, TextView raceGoing, LinearLayout detailsPanel, TextView runnerText, TextView jockeyText, TextView trainerText, TextView weightText) {
        super(component, view, localFieldCount);
        this.dividerView = dividerView;
        this.raceName = raceName;
        this.raceTime = raceTime;
        this.raceDistance = raceDistance;
        this.raceGoing = raceGoing;
        this.detailsPanel = detailsPanel;
        this.runnerText = runnerText;
        this.jockeyText = jockeyText;
        this.trainerText = trainerText;
        this.weightText = weightText;
    }

    public static RowEventMarketHeaderRaceInfoBinding bind(View view) {
        // The default component is fetched but not used; the overload below receives null.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static RowEventMarketHeaderRaceInfoBinding bind(View view, Object component) {
        // Throws ClassCastException if the runtime's binding for this view is not a subclass of
        // this type.
        return (RowEventMarketHeaderRaceInfoBinding) ViewDataBinding.bind(component, view, R.layout.row_event_market_header_race_info);
    }
}
