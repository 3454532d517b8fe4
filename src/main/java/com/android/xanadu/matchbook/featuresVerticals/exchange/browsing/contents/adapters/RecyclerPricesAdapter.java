/*
 * Renders a row of betting prices, with each cell showing formatted odds and the available amount
 * for a back or lay side. onBindViewHolder first sizes the cell from the page level, the event's
 * sport meta tag, the tab type and showAllLevels. It then passes the cell's views to
 * BettingUtilsKt.bindRunnerView with odds formatted for the session's odds type, and finally gives
 * the last cell a right margin. The caller's price list, odds map, page levels and column width
 * are stored as given and read on every bind.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sdk.model.Price;
import com.android.sdk.utils.Odds;
import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.application.AppConfigAndConst;
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.BrowsingPageLevels;
import com.android.xanadu.matchbook.featuresVerticals.exchange.utils.BettingUtilsKt;
import com.android.xanadu.matchbook.misc.ui.UiUtils;
import com.android.xanadu.matchbook.session.SessionManager;

import java.util.List;
import java.util.Map;

public class RecyclerPricesAdapter extends RecyclerView.Adapter {
    private final List<Price> prices;
    private final LayoutInflater inflater;
    private final BrowsingPageLevels pageLevels;
    private final Map oddsMap;
    private final int columnWidth;
    private final Context context;
    private final String tabType;
    private final boolean showAllLevels;

    // data is passed into the constructor
    public RecyclerPricesAdapter(Context context, boolean showAllLevels, List<Price> prices, Map oddsMap, BrowsingPageLevels pageLevels, int columnWidth, String tabType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.prices = prices;
        this.oddsMap = oddsMap;
        this.pageLevels = pageLevels;
        this.columnWidth = columnWidth;
        this.tabType = tabType;
        this.showAllLevels = showAllLevels;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_price, parent, false);
        PriceViewHolder viewHolder = new PriceViewHolder(view);
        return viewHolder;
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Price price = prices.get(position);

        if (holder instanceof PriceViewHolder) {
            PriceViewHolder priceHolder = (PriceViewHolder) holder;
            // SPECIALS
            if ((pageLevels.isSportLevel() || pageLevels.isCompetitionLevel())
                    && (price.getRunner().getEvent().getSportMetaTag().getData().equals("enhanced-specials")
                    || price.getRunner().getEvent().getSportMetaTag().getData().equals("podcast-specials"))) {
                // Specials events (meta tag "enhanced-specials" or "podcast-specials") on a sport
                // or competition page get half a column each. For a 600 px column, where dpToPx
                // returns 16 for 8 dp, the width is 600/2 - 16 = 284 px.
                ViewGroup.LayoutParams runnerView = priceHolder.cell.getLayoutParams();
                runnerView.width = (int) (columnWidth / 2f - UiUtils.dpToPx(context, 8));
                priceHolder.cell.setLayoutParams(runnerView);
            } else if (showAllLevels || !pageLevels.isSportLevel() && !pageLevels.isCompetitionLevel()) {
                // STD
                ViewGroup.LayoutParams runnerView = priceHolder.cell.getLayoutParams();
                // Reached when showAllLevels is set or the page is neither sport nor competition
                // level. A non-null tab other than "STD" gets a sixth of the column, for example
                // 600/6 - 8 = 92 px when 4 dp is 8 px; an "STD" or null tab gets a fixed 56 dp. On
                // a sport or competition page that is not a specials event, with showAllLevels
                // false, neither branch runs and the width is not set here.
                if (tabType != null && !tabType.equals("STD"))
                    runnerView.width = (int) (columnWidth / 6f - UiUtils.dpToPx(context, 4));
                else
                    runnerView.width = (int) UiUtils.dpToPx(context, 56);
                priceHolder.cell.setLayoutParams(runnerView);
            }
            // BACK
            if (price.getSide().equalsIgnoreCase("back")) {
                // Odds are formatted for this side and for the odds type from the session.
                // bindRunnerView then draws the cell from the odds map, runner, amount, cell
                // views, position and page levels.
                BettingUtilsKt.bindRunnerView("back", oddsMap, context,
                        price.getRunner(), Odds.formatOdds(AppConfigAndConst.remoteConfig,
                                        price.getOdds(), SessionManager.Companion.getInstance().getOddsType(),
                                        "back"), price.getAvailableAmount(), priceHolder.cell,
                                priceHolder.oddsText, priceHolder.amountText, priceHolder.icon,
                                position, pageLevels);
            } else { // LAY
                BettingUtilsKt.bindRunnerView("lay", oddsMap, context,
                        price.getRunner(), Odds.formatOdds(AppConfigAndConst.remoteConfig,
                                        price.getOdds(), SessionManager.Companion.getInstance().getOddsType(),
                                        "lay"), price.getAvailableAmount(), priceHolder.cell,
                                priceHolder.oddsText, priceHolder.amountText, priceHolder.icon,
                                position, pageLevels);
            }

            // Only the last cell gets a right margin: 16 dp for specials on sport or competition
            // pages, and 8 dp in every other case.
            if (price.getRunner().getEvent().getSportMetaTag().getData().equals("enhanced-specials")
                    || price.getRunner().getEvent().getSportMetaTag().getData().equals("podcast-specials")) {
                if (position == prices.size() - 1) {
                    if (pageLevels.isSportLevel() || pageLevels.isCompetitionLevel())
                        UiUtils.setMargins2(priceHolder.cell, 0, 0, (int) UiUtils.dpToPx(context, 16), 0);
                    else
                        UiUtils.setMargins2(priceHolder.cell, 0, 0, (int) UiUtils.dpToPx(context, 8), 0);
                }
            } else if (position == prices.size() - 1)
                UiUtils.setMargins2(priceHolder.cell, 0, 0, (int) UiUtils.dpToPx(context, 8), 0);
        }
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // stores and recycles views as they are scrolled off screen
    public static class PriceViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once per holder, so binds avoid repeated findViewById calls.
         */
        final TextView oddsText, amountText;
        final RelativeLayout container, cell;
        final ImageView icon;
        PriceViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.runner_widgets_container);
            oddsText = itemView.findViewById(R.id.widgetOdds);
            amountText = itemView.findViewById(R.id.widgetAmount);
            cell = itemView.findViewById(R.id.runner_container);
            icon = itemView.findViewById(R.id.lockIcon);
        }
    }
}
