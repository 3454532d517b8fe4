/*
 * Shows NavigationMetaTag entries as sport grid cells using data binding. Each cell's binding
 * receives its tag through ViewHolder.bind, and taps go to an optional ItemClickListener with the
 * adapter position. setItems swaps in a whole new list and redraws every cell.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sdk.model.NavigationMetaTag;
import com.android.xanadu.matchbook.databinding.RowNavigationSportMbZeroGridBinding;

import java.util.List;

/**
 * setItems refreshes with notifyDataSetChanged, and this suppresses the lint warning about that
 * call.
 */
@SuppressLint("NotifyDataSetChanged")
public class GridRecyclerAllSportsAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    /**
     * Not final because setItems replaces it.
     */
    private List items;

    private ItemClickListener itemClickListener;

    public GridRecyclerAllSportsAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, leaving attachment to RecyclerView.
        RowNavigationSportMbZeroGridBinding binding = RowNavigationSportMbZeroGridBinding.inflate(this.inflater, parent, false);
        return new ViewHolder(binding);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parentHolder, int position) {
        ViewHolder holder = (ViewHolder)parentHolder;
            bindItem(holder, position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List items) {
        this.items = items;
        // Redraws every cell, since no per-item change is computed.
        notifyDataSetChanged();
    }

    public NavigationMetaTag getItem(int id) {
        return (NavigationMetaTag) items.get(id);
    }

    public void bindItem(ViewHolder holder, int position)
    {
        holder.bind((NavigationMetaTag) items.get(position));

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final RowNavigationSportMbZeroGridBinding binding;

        ViewHolder(RowNavigationSportMbZeroGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(NavigationMetaTag metaTag) {
            binding.setMetaTag(metaTag);
            // Applies the new tag at once instead of on the next frame, so a recycled cell does
            // not briefly show its previous sport.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // Exceptions from the listener are caught and ignored; the position may be
            // RecyclerView.NO_POSITION while the cell is being removed.
            try {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, getAdapterPosition());
                }
            }catch(Exception e){
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
