package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.viewHolders

import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.databinding.RowLabelMyMarketsBinding

class MyMarketHeaderViewHolder(val binding: RowLabelMyMarketsBinding) :
    RecyclerView.ViewHolder(binding.root)
