/*
 * Lists the runners chosen for a multiple that is being built, one row per runner showing its
 * event, market and runner names. Rows follow the insertion order of the runner-id map: each bind
 * copies the map's values to a list and indexes it by position. Each row is coloured and given an
 * icon by findRunnerError, which checks MultiplesManager for a same-event conflict before looking
 * at the server errors in `errors`. Tapping a row's delete icon removes that runner from the
 * shared map, refreshes the rows after it, and posts a multiples-removed event.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.event.EventUtils
import com.android.sdk.model.ApiError
import com.android.sdk.model.sportEventsData.Runner
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowMultipleBuildBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.utils.MultiplesManager
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.google.android.material.color.MaterialColors

class RecyclerMultiplesBuildAdapter(context: Context, runnerIdToRunner: LinkedHashMap<String, Runner>, errors: List<ApiError.Error>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    private val context: Context
    /**
     * Insertion order sets row order. The map is changed in place when a row is deleted and
     * replaced whole by updateRunners.
     */
    private var runnerIdToRunner: LinkedHashMap<String, Runner> = linkedMapOf()
    /**
     * Read only when a row binds, so assigning a new list changes nothing on screen until the rows
     * are bound again.
     */
    var errors: List<ApiError.Error> = listOf()

    /**
     * Keeps the caller's map rather than a copy, so later deletes through the rows change that
     * same map.
     */
    fun updateRunners(newRunnerIdToRunner: LinkedHashMap<String, Runner>)  {
        this.runnerIdToRunner = newRunnerIdToRunner
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return runnerIdToRunner!!.keys.size
    }

    /**
     * The id is the position, so it does not stay with a runner when rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // each row gets its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Keys {a, b, c} at position 1 give runner b.
            val runnersCollection: Collection<Runner?> = runnerIdToRunner!!.values
            val runners = ArrayList(runnersCollection)
            val runner: Runner = runners!![position]!!
            holder.bind(runner, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = RowMultipleBuildBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * The first row gets 16dp of top padding and the others get none. The icon is chosen by
     * position: 0 takes the top drawable, itemCount - 1 the bottom one, and the rest the middle
     * one. A lone row is position 0, so it gets the top drawable. isValidRunner picks between the
     * valid_ and default_ drawable sets.
     */
    private fun applyRowStyle(context : Context, rowMultipleBinding: RowMultipleBuildBinding, position : Int, isValidRunner : Boolean) {
        if (position == 0) {
            rowMultipleBinding.content.setPadding(rowMultipleBinding.content.paddingLeft, UiUtils.dpToPx(context, 16f).toInt(), rowMultipleBinding.content.paddingRight, rowMultipleBinding.content.paddingBottom)
        } else {
            rowMultipleBinding.content.setPadding(rowMultipleBinding.content.paddingLeft, 0, rowMultipleBinding.content.paddingRight, rowMultipleBinding.content.paddingBottom)
        }

        if (isValidRunner) {
            val icon = if (position == 0) R.drawable.valid_selection_top_item else if (position == itemCount - 1) R.drawable.valid_selection_bottom_item else R.drawable.valid_selection_middle_item
            rowMultipleBinding.icon2.setImageDrawable(ContextCompat.getDrawable(context, icon))
        }
        else {
            val icon = if (position == 0) R.drawable.default_selection_top_item else if (position == itemCount - 1) R.drawable.default_selection_bottom_item else R.drawable.default_selection_middle_item
            rowMultipleBinding.icon2.setImageDrawable(ContextCompat.getDrawable(context, icon))
        }
    }

    inner class ViewHolder(private val binding: RowMultipleBuildBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(runner: Runner, position: Int) {
            // The colour resources are fallbacks, used when the theme does not define the
            // attribute.
            val style = MaterialColors.getColor(context, R.attr.matchbookRunnerNameTextPrimaryColor, ContextCompat.getColor(context, R.color.mb_runner_text_color_primary))
            val style2 = MaterialColors.getColor(context, R.attr.matchbookRunnerUnnamedTextPrimaryColor, ContextCompat.getColor(context, R.color.mb_runner_text_color_secondary_unnamed))
            val errorColor = ContextCompat.getColor(context, R.color.mb_runner_name_text_error)
            binding.label2.text = runner.event.name
            binding.label3.text = runner.market.name
            binding.label4.text = runner.name
            // An empty message means there is no same-event conflict and no server error matches
            // this runner.
            val runnerMessage = findRunnerError(runner, errors!!)
            if (runnerMessage.equals("", ignoreCase = true)) {
                binding.footer.visibility = View.GONE
                binding.label2.setTextColor(style)
                binding.label3.setTextColor(style)
                binding.label4.setTextColor(style2)
                applyRowStyle(context, binding, position, true)
            } else {
                binding.footer.visibility = View.GONE
                binding.label2.setTextColor(errorColor)
                binding.label3.setTextColor(errorColor)
                binding.label4.setTextColor(errorColor)
                // Only the conflict message switches the row to the default icons. Other server
                // errors leave the valid icon in place but still turn the text red.
                if (runnerMessage.contains("Only one leg per event")) {
                    applyRowStyle(context, binding, position, false)
                }
                else {
                    applyRowStyle(context, binding, position, true)
                }
            }
            // An empty message shows nothing. The analytics call on delete reads the text back
            // from this label.
            binding.label1.setText(runnerMessage)
            // The position is captured at bind time. notifyItemRangeChanged makes the rows after
            // it rebind, so they get new positions and icons.
            binding.icon1.setOnClickListener {
                runnerIdToRunner.remove(runner!!.id)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, runnerIdToRunner.keys.size)
                EventUtils.postMultiplesRemovedEvent()
                MbAnalytics.logMultiplesLegDeleted(context, binding.label1.getText().toString())
            }
        }
    }

    /**
     * The conflict text wins over server errors. Otherwise the result is the first message of the
     * first error whose field equals the runner id or event id, ignoring case, or "" when none
     * match.
     */
    private fun findRunnerError(runner: Runner, errors: List<ApiError.Error>): String {
        val manger = MultiplesManager.getInstance()
        if (manger!!.hasConflict(runner, runnerIdToRunner!!)) {
            return "Only one leg per event"
        }
        var toAdd = ""
        for (error in errors) {
            val field: String? = error.field
            val messages: List<String> = error.messages
            if (field != null && (field.equals(runner.id, ignoreCase = true) || field.equals(runner.eventId, ignoreCase = true))
            ) {
                toAdd = messages!![0]
                break
            }
        }
        return toAdd
    }

    /**
     * Runs after the property initialisers, so the constructor arguments replace the empty
     * defaults.
     */
    init {
        inflater = LayoutInflater.from(context)
        this.runnerIdToRunner = runnerIdToRunner
        this.context = context
        this.errors = errors
    }
}
