/*
 * Shows a list of Price rows, each inflated from the same price-item layout, and picks one of
 * three holder kinds from the runner's price label. An ordinary label gives a full price cell
 * drawn by BettingUtils.bindPriceWithOdds, "AVG-ODDS" gives a plain price drawn by
 * bindSimplePrice, and "FAKE" gives an empty placeholder cell. For full cells the adapter looks
 * through its offers list and tells BettingUtils whether an offer exists on the runner's market
 * and on the runner itself. Taps on the first two holder kinds go to itemClickListener with the
 * adapter position when that listener is not null.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sdk.model.Offers;
import com.android.sdk.model.Price;
import com.android.sdk.model.sportEventsData.Runner;
import com.android.sdk.utils.Odds;
import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresVerticals.mbZero.utils.BettingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A Price Adapter which provides the view holder objects for prices linked to an Offer item list.
 */

public class RecyclerPricesAdapter extends RecyclerView.Adapter {
    /**
     * Offers are matched against runners by market id and by runner id; a null or empty list
     * simply means no offer is found.
     */
    private final List offers;
    /**
     * Each item is cast to Price; the list must not be null because getItemCount calls size on it.
     */
    private final List prices;
    private final LayoutInflater inflater;
    /**
     * Null unless assigned; both clickable holders check for null before calling it.
     */
    private ItemClickListener itemClickListener;
    private final Context context;

    public RecyclerPricesAdapter(Context context, List prices, List offers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.prices = prices;
        this.offers = offers;
    }

    // Returns at most the first offer placed on the runner's market
    private List getOffersByMarket(Runner runner) {
        // The list holds zero or one offer because the loop breaks on the first match, and callers
        // only test whether it is empty.
        List matchingOffers = new ArrayList();
        List list = this.offers;
        if (list != null && !list.isEmpty()) {
            for (Object obj : this.offers) {
                // compareTo returning 0 is taken as equal ids; offers are cast to Offers.Offer, so
                // the list must hold only that type.
                if (runner.getMarket().getId().compareTo(((Offers.Offer) obj).getMarketId()) == 0) {
                    matchingOffers.add((Offers.Offer) obj);
                    break;
                }
            }
        }
        return matchingOffers;
    }

    // Returns at most the first offer placed on the runner
    private List getOffersByRunner(Runner runner) {
        List matchingOffers = new ArrayList();
        List list = this.offers;
        if (list != null && !list.isEmpty()) {
            for (Object obj : this.offers) {
                if (runner.getId().compareTo(((Offers.Offer) obj).getRunnerId()) == 0) {
                    matchingOffers.add((Offers.Offer) obj);
                    break;
                }
            }
        }
        return matchingOffers;
    }

    @Override
    public int getItemCount() {
        return this.prices.size();
    }

    @Override
    public long getItemId(int pos) {
        // Ids are positions, so an item's id changes if the list is reordered.
        return (long) pos;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: label "AVG-ODDS" gives type 1, "FAKE" gives type 2, any other label gives 0; a
        // null label throws here.
        Price price = (Price) this.prices.get(position);
        if (price.runner.getPriceLabel().equals("AVG-ODDS")) {
            return 1;
        }
        return price.runner.getPriceLabel().equals("FAKE") ? 2 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {
        Price price = (Price) this.prices.get(position);
        if (view instanceof PriceViewHolder) {
            PriceViewHolder holder = (PriceViewHolder) view;
            // The side only chooses the branch; both branches pass the same arguments, with the
            // odds formatted to two places for display and also passed raw along with the max
            // stake.
            if (price.getSide().equalsIgnoreCase("back")) {
                BettingUtils.bindPriceWithOdds(this.context, price.getRunner(),
                        !this.getOffersByMarket(price.runner).isEmpty(),
                        !this.getOffersByRunner(price.runner).isEmpty(),
                        Odds.format(price.getOdds(), 2),
                        price.getOdds(), price.getMaxStake(),
                        holder.priceLayout, holder.priceText, holder.stakeText, holder.statusIcon
                );
            } else {
                BettingUtils.bindPriceWithOdds(this.context, price.getRunner(),
                        !this.getOffersByMarket(price.runner).isEmpty(),
                        !this.getOffersByRunner(price.runner).isEmpty(),
                        Odds.format(price.getOdds(), 2),
                        price.getOdds(), price.getMaxStake(),
                        holder.priceLayout, holder.priceText, holder.stakeText, holder.statusIcon
                );
            }
        }

        // The three instanceof checks are separate, but each holder is exactly one of the classes,
        // so only one block runs per row.
        if (view instanceof IndustryPriceViewHolder) {
            IndustryPriceViewHolder secSolder = (IndustryPriceViewHolder) view;
            // Industry prices use the default odds format and no offer state or stake.
            BettingUtils.bindSimplePrice(this.context, price.getRunner(),
                    Odds.formatDefault(price.getOdds()),
                    secSolder.priceLayout, secSolder.priceText, secSolder.stakeText, secSolder.statusIcon
            );
        }

        if (view instanceof PushRightFakeViewHolder) {
            PushRightFakeViewHolder fakeHolder = (PushRightFakeViewHolder) view;
            // INVISIBLE, unlike GONE, keeps the cell's space in the layout, so the row still takes
            // its width.
            fakeHolder.priceLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All types share one layout; the type only decides how the holder is bound, and any type
        // other than 0 or 1 becomes a placeholder.
        View view = this.inflater.inflate(R.layout.layout_price_item, parent, false);
        if (viewType == 0) {
            return new PriceViewHolder(view);
        }
        if (viewType == 1) {
            return new IndustryPriceViewHolder(view);
        }
        return new PushRightFakeViewHolder(view);
    }


    /**
     * Holds the views of one full price cell; priceLayout, the maxStakeContainer view, is what
     * BettingUtils uses as the cell root.
     */
    public class PriceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final RelativeLayout rootLayout;
        final TextView priceText;
        final TextView stakeText;
        final ImageView statusIcon;
        final RelativeLayout priceLayout;

        PriceViewHolder(View view) {
            super(view);
            this.rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);
            this.priceText = (TextView) view.findViewById(R.id.priceTextView);
            this.stakeText = (TextView) view.findViewById(R.id.stakeTextView);
            this.priceLayout = (RelativeLayout) view.findViewById(R.id.maxStakeContainer);
            this.statusIcon = (ImageView) view.findViewById(R.id.statusIcon);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Any exception from the listener is swallowed, so a failing click handler cannot
            // crash the list.
            try {
                if (RecyclerPricesAdapter.this.itemClickListener != null) {
                    RecyclerPricesAdapter.this.itemClickListener.onItemClick(view, getAdapterPosition());
                }
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Same view lookups as PriceViewHolder, used for rows whose label is "AVG-ODDS".
     */
    public class IndustryPriceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final RelativeLayout rootLayout;
        final TextView priceText;
        final TextView stakeText;
        final ImageView statusIcon;
        final RelativeLayout priceLayout;

        IndustryPriceViewHolder(View view) {
            super(view);
            this.rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);
            this.priceText = (TextView) view.findViewById(R.id.priceTextView);
            this.stakeText = (TextView) view.findViewById(R.id.stakeTextView);
            this.priceLayout = (RelativeLayout) view.findViewById(R.id.maxStakeContainer);
            this.statusIcon = (ImageView) view.findViewById(R.id.statusIcon);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                if (RecyclerPricesAdapter.this.itemClickListener != null) {
                    RecyclerPricesAdapter.this.itemClickListener.onItemClick(view, getAdapterPosition());
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Static and without a click listener, so taps on a placeholder row do nothing.
     */
    public static class PushRightFakeViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout rootLayout;
        final TextView priceText;
        final TextView stakeText;
        final ImageView statusIcon;
        final RelativeLayout priceLayout;

        PushRightFakeViewHolder(View view) {
            super(view);
            this.rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);
            this.priceText = (TextView) view.findViewById(R.id.priceTextView);
            this.stakeText = (TextView) view.findViewById(R.id.stakeTextView);
            this.priceLayout = (RelativeLayout) view.findViewById(R.id.maxStakeContainer);
            this.statusIcon = (ImageView) view.findViewById(R.id.statusIcon);
        }
    }

    /**
     * Receives the tapped view and the holder's adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
