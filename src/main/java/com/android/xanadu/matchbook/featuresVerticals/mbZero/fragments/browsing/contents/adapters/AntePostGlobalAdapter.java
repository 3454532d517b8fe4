/*
 * Shows a list of LlGlobalTimeItem entries as two kinds of rows: an event row for items that have
 * events and a racecourse label row for items with none. getItemViewType picks the kind from
 * whether the events list is empty, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it by checking the holder's class. Event rows alternate background colour
 * by position and forward clicks to a listener set with setItemClickListener; label rows take no
 * clicks.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sdk.model.LlGlobalTimeItem;
import com.android.sdk.model.sportEventsData.Event;
import com.android.xanadu.matchbook.BuildConfig;
import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.misc.ui.UiUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class AntePostGlobalAdapter extends RecyclerView.Adapter {

    /**
     * Kept as passed in; counting and binding read it directly, so any change to it needs the
     * adapter notified.
     */
    private final List items;
    private final Context context;



    /**
     * Stays null until setItemClickListener is called; clicks are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    public AntePostGlobalAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemViewType(int position) {
        // Returns 0 when the item has at least one event and 1 when its events list is empty.
        if(!((LlGlobalTimeItem) items.get(position)).getEvents().isEmpty())
            return 0;
        else
            return 1;
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the item id, so ids shift when items are inserted or removed.
        return i;
    }

    // inflates the row layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == 0) {
            // for regular tile
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ante_post, parent, false);
            return new ViewHolder(view);

        }else{
            // for label tile
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_global_label, parent, false);
            return new LabelViewHolder(view);
        }

    }

    // binds the data to the TextView in each cell
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parentHolder, int position) {

        if(parentHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder)parentHolder;
            // Even positions get the tile background colour and odd ones white, so positions 0, 1,
            // 2 read tile, white, tile.
            if (position % 2 == 0) {
                holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.ante_post_tile_bg));
            } else {
                holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            // Only the first event of the item is shown; this view type is chosen only when the
            // list has at least one.
            holder.titleText.setText(((Event) ((LlGlobalTimeItem) items.get(position)).getEvents().get(0)).getName());
            // Formats the start as month, day and 24-hour time in the BuildConfig.ENGLISH locale,
            // such as Mar 05 14:30.
            DateFormat simple = new SimpleDateFormat("MMM dd HH:mm", BuildConfig.ENGLISH);
            holder.timeText.setText(simple.format(((Event) ((LlGlobalTimeItem) items.get(position)).getEvents().get(0)).getStart()));

        }else{
            LabelViewHolder holder = (LabelViewHolder)parentHolder;
            // Clears all four margins of the label container on each bind.
            UiUtils.setMargins2(holder.container, 0, 0, 0, 0);
            holder.label.setText(((LlGlobalTimeItem) items.get(position)).getRacecourse().getDisplayName());
        }

    }

    public LlGlobalTimeItem getItem(int id) {
        return (LlGlobalTimeItem) items.get(id);
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return items.size();
    }


    // stores and recycles views as they are scrolled off screen
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final LinearLayout container;
        final TextView titleText;
        final TextView timeText;

        ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            titleText = itemView.findViewById(R.id.titleText6);
            timeText = itemView.findViewById(R.id.timeText);
            // The holder itself receives the row click and hands it to the adapter's listener with
            // the current position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Any exception raised by the listener is caught and dropped, and the position passed
            // may be RecyclerView.NO_POSITION while the row is being removed.
            try {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, getAdapterPosition());
                }
            }catch(Exception e){
            }
        }
    }

    /**
     * Static because it reads no adapter state; it only holds the container and label views.
     */
    static class LabelViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout container;
        final TextView label;

        LabelViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            label = itemView.findViewById(R.id.label);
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
