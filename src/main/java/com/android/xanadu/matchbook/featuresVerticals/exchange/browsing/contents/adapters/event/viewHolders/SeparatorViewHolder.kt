/*
 * Wraps the rootView of a RowSeparatorBinding as a RecyclerView row; the binding isn't kept, so
 * nothing is bound later.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders

import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.databinding.RowSeparatorBinding

class SeparatorViewHolder(rowSeparatorBinding: RowSeparatorBinding) :
    RecyclerView.ViewHolder(rowSeparatorBinding.getRootView())
