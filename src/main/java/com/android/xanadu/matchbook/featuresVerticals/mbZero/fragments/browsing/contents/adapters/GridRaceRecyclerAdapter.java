/*
 * Shows each LlGlobalTimeItem as a single grid cell labelled with its racecourse display name,
 * using one layout for every position. onBindViewHolder delegates to bindItem, which reads the
 * item at the position, and each cell forwards taps to an optional ItemClickListener with its
 * adapter position.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sdk.model.LlGlobalTimeItem;

import com.android.xanadu.matchbook.R;
import java.util.List;

public class GridRaceRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Created once from the constructor's context and reused for every cell inflation.
     */
    private final LayoutInflater _inflater;
    private final List items;

    private ItemClickListener itemClickListener;

    public GridRaceRecyclerAdapter(Context context, List items) {
        this._inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = _inflater.inflate(R.layout.row_racecourse_grid, parent, false);
        return new ViewHolder(view);
    }



    // binds the data to the TextView in each cell
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parentHolder, int position) {
        ViewHolder holder = (ViewHolder)parentHolder;
        // bindItem is public, so other code can fill a holder the same way.
        bindItem(holder, position);
    }

    public LlGlobalTimeItem getItem(int id) {
        return (LlGlobalTimeItem) items.get(id);
    }

    public void bindItem(ViewHolder holder, int position)
    {

        // Throws if the position is outside the list, as List.get does.
        LlGlobalTimeItem item = (LlGlobalTimeItem) items.get(position);
        holder.text.setText(item.getRacecourse().getDisplayName());

    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text2);
            // Each cell registers its own holder as click handler once, at creation.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps do nothing, and any exception from the listener is caught
            // and ignored.
            try {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, getAdapterPosition());
                }
            }catch(Exception e){
            }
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
