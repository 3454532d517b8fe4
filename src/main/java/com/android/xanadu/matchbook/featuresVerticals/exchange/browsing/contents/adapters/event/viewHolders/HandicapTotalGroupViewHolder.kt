/*
 * Holds a public RowHandicapTotalGroupBinding so the adapter can reach this row's views directly
 * when binding it.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders

import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.databinding.RowHandicapTotalGroupBinding

class HandicapTotalGroupViewHolder(val binding: RowHandicapTotalGroupBinding) : RecyclerView.ViewHolder(binding.root)
