/*
 * Shows a list of Event objects as cards, each with its start time in hours and minutes and its
 * name minus the first word. The card background depends on whether the event is in running with
 * live betting allowed. setEvents swaps in a new list and redraws everything, and getEvent lets a
 * caller turn a clicked position back into its Event. Taps go to the listener set through
 * setItemClickListener.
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

import com.android.sdk.model.sportEventsData.Event;
import com.android.xanadu.matchbook.BuildConfig;
import com.android.xanadu.matchbook.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Adapter for the pick card list of events.
 */

public class RecyclerRaceCardAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private ItemClickListener itemClickListener;
    /**
     * Not final because setEvents replaces it; it must not be null, since getItemCount calls size.
     */
    private List events;
    private final Context context;

    public RecyclerRaceCardAdapter(Context context, List events) {
        this.context = context;
        this.events = events;
        this.inflater = LayoutInflater.from(context);
    }

    public Event getEvent(int position) {
        return (Event) this.events.get(position);
    }

    public void bindEventToHolder(ViewHolder holder, int position) {
        Event event = (Event) this.events.get(position);
        // Both flags true gives card_background; any other mix gives card_background_starter.
        if (event.getAllowLiveBetting() && event.getInRunningFlag()) {
            holder.cardLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.card_background));
        } else {
            holder.cardLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.card_background_starter));
        }
        // A start of 9:05 pm is shown as 21:05.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm", BuildConfig.ENGLISH);
        holder.timeText.setText(dateFormat.format(event.getStart()));

        // Show the name without its first word
        int i = event.getName().indexOf(" ");
        // Only the first space counts: "Race Ascot Chase" shows "Ascot Chase", and a name with no
        // space is shown whole.
        if (i != -1) {
            holder.titleText.setText(event.getName().substring(i + 1));
        } else {
            holder.titleText.setText(event.getName());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.layout_vertical_pick_card, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setEvents(List events) {
        this.events = events;
        // Redraws every row, since no item-level change is known.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.events.size();
    }

    @Override
    public long getItemId(int pos) {
        // Ids are positions, so they are not stable when the list changes.
        return (long) pos;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder from one
        // position at another; onCreateViewHolder ignores the type and builds the same holder.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindEventToHolder((ViewHolder) viewHolder, position);
    }


    /**
     * Holds the card container, time and title views, and listens for taps on the whole card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final LinearLayout cardLayout;
        final TextView timeText;
        final TextView titleText;

        ViewHolder(View view) {
            super(view);
            this.cardLayout = (LinearLayout) view.findViewById(R.id.mb_zero_layout_vertical_pick_card);
            this.timeText = (TextView) view.findViewById(R.id.pickCardTime);
            this.titleText = (TextView) view.findViewById(R.id.pickCardTitle);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Exceptions thrown by the listener are caught and ignored.
            try {
                if (RecyclerRaceCardAdapter.this.itemClickListener != null) {
                    RecyclerRaceCardAdapter.this.itemClickListener.onItemClick(view, getAdapterPosition());
                }
            } catch (Exception ignored) {
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
