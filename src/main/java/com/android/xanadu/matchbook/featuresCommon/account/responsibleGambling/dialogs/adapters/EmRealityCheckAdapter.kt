/*
 * Shows a list of UiRealityCheckPeriod choices as rows and passes taps on them to an outside
 * listener. onCreateViewHolder inflates each row from RowDialogEmChoicheBinding, and
 * ViewHolder.bind fills it with the period's label and marks its container selected from the
 * isSelected flag. The periods list is shared state: selectPeriod rewrites every flag in place and
 * redraws all rows, and findSelectedPeriod reads the first flagged entry back.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.dialogs.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.databinding.RowDialogEmChoicheBinding
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.dialogs.uiModel.UiRealityCheckPeriod

class EmRealityCheckAdapter(private var periods: List<UiRealityCheckPeriod>, ctx: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater
    var itemClickListener : ItemClickListener? = null

    init {
        this.inflater = LayoutInflater.from(ctx);
    }

    /**
     * Ids are simply row positions, so they follow list order, and a position past the end yields
     * -1, RecyclerView's NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return if(position < periods.size){
            position.toLong()
        } else{
            -1L
        }
    }

    override fun getItemCount(): Int {
        return periods.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder)  holder.bind(periods[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = RowDialogEmChoicheBinding.inflate(inflater, parent, false)
        return ViewHolder(inflater)
    }

    /**
     * Matches by value rather than identity, so an equal copy still works; e.g. with values a, b,
     * c and a period of value b, only the middle flag ends true. If nothing matches, every flag is
     * cleared.
     */
    fun selectPeriod(period: UiRealityCheckPeriod) {
        for(singlePeriod in periods) {
            singlePeriod.isSelected = singlePeriod.value == period.value
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the first flagged period, or null when no flag is set.
     */
    fun findSelectedPeriod(): UiRealityCheckPeriod?{
        var selectedPeriod : UiRealityCheckPeriod? = null
        for(period in periods){
            if(period.isSelected){
               selectedPeriod = period
               break
            }
        }
        return selectedPeriod
    }

    inner class ViewHolder(private val binding: RowDialogEmChoicheBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.container.setOnClickListener(this)
        }

        fun bind(period: UiRealityCheckPeriod){
            binding.label.text = period.label
            // The row shows the choice only through the container's selected state, and bind
            // reruns for every row after selectPeriod.
            binding.container.setSelected(period.isSelected)
        }

        /**
         * Looks up the period by the holder's current adapter position; any exception from that
         * lookup or from the listener is caught and the tap is dropped.
         */
        override fun onClick(v: View) {
            try {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(periods.get(adapterPosition))
                }
            } catch (ex: Exception) {
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(periods: UiRealityCheckPeriod)
    }

}
