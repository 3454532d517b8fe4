/*
 * Shows a list of string values as buttons and reports which one the user taps. The adapter keeps
 * the list, a fixed selected value and a key, all given at construction. Each PriceViewHolder
 * fills its button and highlights it when its text equals the selected value. On a click, the
 * holder passes the key and the tapped value to the ItemClickListener. Every row uses the same
 * layout and view type.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.databinding.RowLineHadicapTotalGroupBinding;

import java.util.Objects;

import java.util.List;

import androidx.core.content.ContextCompat;

public class RecyclerLineSelectorAdapter extends RecyclerView.Adapter {
	private final List<String> items;
	private final LayoutInflater inflater;
	/**
	 * Set once in the constructor, so highlighting a different value takes a new adapter.
	 */
	private final String selectedValue;
	private final Context context;
	private final String key;
	private final ItemClickListener itemClickListener;

	// data is passed into the constructor
	public RecyclerLineSelectorAdapter(final Context context, List<String> items, String key, String selectedValue, ItemClickListener itemClickListener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.key = key;
		this.selectedValue = selectedValue;
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getItemViewType(int position) {
		// There is a single view type, so every row shares holders inflated from one layout.
		return 0;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = inflater.inflate(com.android.xanadu.matchbook.R.layout.row_line_hadicap_total_group, parent, false);

		return new PriceViewHolder(RowLineHadicapTotalGroupBinding.bind(view));
	}

	// binds the data to the TextView in each row
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof PriceViewHolder) {
			PriceViewHolder priceHolder = (PriceViewHolder) holder;
			priceHolder.bind(items.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// stores and recycles views as they are scrolled off screen
	public class PriceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		final RowLineHadicapTotalGroupBinding binding;
		/**
		 * Captured from the freshly inflated button before any bind, so a row recycled from the
		 * selected state can be returned to the layout's own look.
		 */
		private final Drawable defaultBackground;
		private final ColorStateList defaultTextColors;

		PriceViewHolder(RowLineHadicapTotalGroupBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			this.defaultBackground = binding.actionButton.getBackground();
			this.defaultTextColors = binding.actionButton.getTextColors();
			this.binding.actionButton.setOnClickListener(this);
		}

		public void bind(String value) {
			this.binding.actionButton.setText(value);
			// Objects.equals lets a null value match a null selection instead of throwing.
			if (Objects.equals(value, selectedValue)) {
				// A new drawable is made on each bind; the blue fill, 1-pixel grey border and
				// white text mark the selected value.
				GradientDrawable gradientDrawable = new GradientDrawable();

				gradientDrawable.setColor(ContextCompat.getColor(context, R.color.mb_blue));
				gradientDrawable.setStroke(1, ContextCompat.getColor(context, R.color.grey_border));
				binding.actionButton.setBackgroundDrawable(gradientDrawable);
				binding.actionButton.setTextColor(ContextCompat.getColor(context, R.color.white));
			} else {
				binding.actionButton.setBackgroundDrawable(defaultBackground);
				binding.actionButton.setTextColor(defaultTextColors);
			}
		}


		@Override
		public void onClick(View v) {
			try {
				if (itemClickListener != null && getBindingAdapter() != null) {
					// getBindingAdapterPosition can return NO_POSITION (-1) while the row is being
					// removed; the index error from getItem is then caught below and only logged,
					// so that tap is dropped.
					String item = ((RecyclerLineSelectorAdapter) getBindingAdapter()).getItem(getBindingAdapterPosition());
					itemClickListener.onItemClick(key, item);
				}
			} catch (Exception e) {
				Log.d("LineSelectorAdapter", "something wrong happened when clicking a line");
			}
		}
	}

	public String getItem(int id) {
		return items.get(id);
	}

	public interface ItemClickListener {
		void onItemClick(String key, String selectedValue);
	}
}
