/*
 * RecyclerView adapter that draws the bet builder's legs as a chain, one row per leg name. Each
 * row's icon depends on whether the row is first, middle or last, and on whether the leg name is
 * in the invalid list. The item count normally equals the number of legs, but a caller can force a
 * different count with setItemCountOverride. The first/middle/last role is then worked out against
 * that forced count. Invalid legs are matched by name, so legs with the same name always share the
 * same state.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.betbuilder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowBetbuilderLegBinding

class BetBuilderLegsRecyclerAdapter(private val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class LegsPositions{
        FIRST, MIDDLE, LAST;

        companion object {
            /**
             * Index 0 is checked first, so a single leg is FIRST; with 3 legs, indices 0, 1 and 2
             * map to FIRST, MIDDLE and LAST.
             */
            fun positionOf(index: Int, numberOfLegs: Int): LegsPositions {
                if (index == 0) return FIRST
                if (index == numberOfLegs - 1) return LAST
                return MIDDLE
            }
        }
    }

    private var legs: List<String> = emptyList()
    private var invalidLegs: List<String> = emptyList()

    /**
     * When set, this count replaces legs.size both in getItemCount and in the row roles. It must
     * not exceed legs.size, because onBindViewHolder reads legs[position].
     */
    private var itemCountOverride: Int? = null
    val hasNoItemCountOverride get() = itemCountOverride == null

    fun setItemCountOverride(numberOfItems: Int) {
        itemCountOverride = numberOfItems
        notifyDataSetChanged()
    }

    fun clearItemCountOverride() {
        itemCountOverride = null
        notifyDataSetChanged()
    }

    fun setInvalidLegs(invalidLegs: List<String>) {
        this.invalidLegs = invalidLegs
        notifyDataSetChanged()
    }

    /**
     * Unlike the other setters this does not notify, so rows only redraw on a later notify, such
     * as the ones in the setters above.
     */
    fun setLegs(legs: List<String>) {
        this.legs = legs
    }


    override fun getItemCount(): Int {
        itemCountOverride?.let { return it }
        return legs.size
    }

    /**
     * The as? cast skips binding for any holder that is not a LegsViewHolder. With an override of
     * 2 over 4 legs, row 1 is drawn as LAST.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? LegsViewHolder)?.bindLeg(LegsPositions.positionOf(position, itemCountOverride ?: legs.size), legs[position], invalidLegs)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_betbuilder_leg, parent, false)
        val binding = RowBetbuilderLegBinding.bind(view)
        return LegsViewHolder(context, binding)
    }

    class LegsViewHolder(private val context: Context, private val binding: RowBetbuilderLegBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindLeg(position: LegsPositions, legName: String, invalidLegs: List<String> ) {
            // Exact string match against the invalid list; an empty list marks every row valid,
            // and an invalid name is also shown in the negative colour.
            val isInvalid = invalidLegs.contains(legName)

            binding.text.text = legName

            binding.text.setTextColor(if (isInvalid) {
                ContextCompat.getColor(context, R.color.bg_negative)
            } else {
                ContextCompat.getColor(context, R.color.primaryText)
            })

            when (position) {
                LegsPositions.FIRST -> {

                    if (isInvalid) {
                        binding.icon.setImageResource(R.drawable.btn_bet_builder_switch_off_first)
                    } else {
                        binding.icon.setImageResource(R.drawable.btn_bet_builder_switch_on_first)
                    }
                }
                LegsPositions.MIDDLE -> {
                    if (isInvalid) {
                        binding.icon.setImageResource(R.drawable.btn_bet_builder_switch_off_middle)
                    } else {
                        binding.icon.setImageResource(R.drawable.btn_bet_builder_switch_on_middle)
                    }
                }
                LegsPositions.LAST -> {
                    if (isInvalid) {
                        binding.icon.setImageResource(R.drawable.btn_bet_builder_switch_off_last)
                    } else {
                        binding.icon.setImageResource(R.drawable.btn_bet_builder_switch_on_last)
                    }
                }
            }
        }
    }
}
