/*
 * Shows a grid of LlTimeItem entries where items with a non-empty event id become race time tiles
 * and items with an empty id become date header tiles. Time tiles show the event start time, or
 * its name for ante-post events, and are tinted by status: closed, suspended, the highlighted
 * event, or plain. highlightedValue holds the id of the event to highlight and is replaced
 * together with the list by setItems, which redraws the whole grid. Taps on time tiles go to an
 * optional ItemClickListener; closed tiles and date tiles take none.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sdk.model.LlTimeItem;
import com.android.xanadu.matchbook.BuildConfig;
import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.databinding.RowRaceTrackDateBinding;
import com.android.xanadu.matchbook.databinding.RowRaceTrackTimeBinding;
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class GridRecyclerTimeTilesAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private List items;
    private final Context context;
    /**
     * Public and mutable; bind compares each event id against it, so changing it directly affects
     * only cells bound afterwards.
     */
    public String highlightedValue;

    private ItemClickListener itemClickListener;

    public GridRecyclerTimeTilesAdapter(Context context, List items, String highlightedValue) {
        this.items = items;
        this.context = context;
        this.highlightedValue = highlightedValue;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for a time tile and 1 for a date tile; every item, date entries included,
        // needs a non-null event with a non-null id for this test.
        if(!((LlTimeItem) items.get(position)).getEvent().getId().isEmpty())
            return 0;
        else
            return 1;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    // inflates the row layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == 0) {
            // for regular tile
            RowRaceTrackTimeBinding binding = RowRaceTrackTimeBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        }else{
            // for date tile
            RowRaceTrackDateBinding binding = RowRaceTrackDateBinding.inflate(this.inflater, parent, false);
            return new DateViewHolder(binding);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // binds the data to the TextView in each cell
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parentHolder, int position) {

        // Both holder kinds bind from the same item type, so the item is read once before
        // dispatch.
        LlTimeItem item = (LlTimeItem) items.get(position);
        if(parentHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder)parentHolder;
            holder.bind(item);
        }else{
            DateViewHolder holder = (DateViewHolder)parentHolder;
            holder.bind(item);
        }


    }

    /**
     * The list and highlight are replaced together, and notifyDataSetChanged rebinds every cell
     * against the new highlight.
     */
    public void setItems(List items, String highlighted) {
        this.items = items;
        this.highlightedValue = highlighted;
        notifyDataSetChanged();
    }

    public LlTimeItem getItem(int id) {
        return (LlTimeItem) items.get(id);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it alter what the grid
     * shows.
     */
    public List<LlTimeItem> getItems() {
        return items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final RowRaceTrackTimeBinding binding;

        public ViewHolder(RowRaceTrackTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        public void bind(LlTimeItem item) {
            // Formats the start as 24-hour hours and minutes, so a start at 14:05 reads 14:05.
            DateFormat simpleDate = new SimpleDateFormat("HH:mm", BuildConfig.ENGLISH);
            String timeValue = simpleDate.format(item.getEvent().getStart());

            // Ante-post events show their name in place of the time.
            if (DataUtils.isAntePost(item.getEvent().getMetaTags())) {
                binding.endTimeText.setText(item.getEvent().getName());

            } else {
                binding.endTimeText.setText(timeValue);
            }

            // a recycled holder may still carry the cleared listener of a closed event
            itemView.setOnClickListener(this);

            // Status wins over highlighting: a CLOSED event whose id equals highlightedValue is
            // still drawn red with the closed label. Both status checks ignore case.
            if (item.getEvent().getStatus().equalsIgnoreCase("CLOSED")) {
                binding.containerLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.mb_red));
                binding.startTimeText.setVisibility(View.VISIBLE);
                binding.startTimeText.setTextColor(ContextCompat.getColor(context, R.color.white));
                binding.startTimeText.setText(context.getString(R.string.event_closed));

                // Removes the click handler so a closed tile cannot be tapped; the next bind sets
                // it back.
                itemView.setOnClickListener(null);

            } else if (item.getEvent().getStatus().equalsIgnoreCase("SUSPENDED")) {
                binding.containerLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_suspended));
                binding.startTimeText.setVisibility(View.VISIBLE);
                binding.startTimeText.setTextColor(ContextCompat.getColor(context, R.color.white));
                binding.startTimeText.setText(context.getString(R.string.event_suspended));

            } else if (item.getEvent().getId().compareTo(highlightedValue) == 0) {
                binding.containerLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.mb_blue));

                // On the blue highlight the in-play label uses white text, while plain tiles use
                // green.
                if (item.getEvent().getInRunningFlag()) {
                    binding.startTimeText.setVisibility(View.VISIBLE);
                    binding.startTimeText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    binding.startTimeText.setText(context.getString(R.string.in_play));

                } else {
                    binding.startTimeText.setVisibility(View.GONE);
                }

            } else {
                // Clearing the tint undoes any red, grey or blue left from a recycled tile.
                binding.containerLayout.setBackgroundTintList(null);

                if (item.getEvent().getInRunningFlag()) {
                    binding.startTimeText.setVisibility(View.VISIBLE);
                    binding.startTimeText.setTextColor(ContextCompat.getColor(context, R.color.mb_green));
                    binding.startTimeText.setText(context.getString(R.string.in_play));

                } else {
                    // Hides the label so a recycled tile does not keep a stale status text.
                    binding.startTimeText.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // The position passed may be RecyclerView.NO_POSITION while the tile is being removed.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


    /**
     * Sets no click handler, so taps on date tiles reach no listener.
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {
        private final RowRaceTrackDateBinding binding;

        public DateViewHolder(RowRaceTrackDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public void bind(LlTimeItem item) {
            // Shows the item's date string as given, without formatting.
            binding.dateText.setText(item.getDate());
        }

    }


    // allows clicks events to be caught
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // implemented by callers to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
