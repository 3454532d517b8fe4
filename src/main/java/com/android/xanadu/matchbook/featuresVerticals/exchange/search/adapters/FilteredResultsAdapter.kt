/*
 * Backs a list view of event search results. Each row shows the result's name with the query
 * highlighted, a sport icon, and a start time coloured by whether it falls on today. updateResults
 * replaces the list and query together and refreshes the view. getView reuses recycled rows
 * through a holder stored in the view's tag. The holder reads the adapter's current query when it
 * binds a row. bind does nothing when the context is null.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.search.adapters

import com.google.android.material.color.MaterialColors
import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.android.sdk.model.EventSearch
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.utils.FormatUtils
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.math.roundToInt

class FilteredResultsAdapter(private val context: Context?) : BaseAdapter() {

    private var filteredResults: List<EventSearch.Result> = emptyList()
    /**
     * The query is read at bind time by every row, so it must be replaced together with the list.
     */
    private var query: String = ""
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Sets both fields before notifying, so rebinding rows never pairs new results with an old
     * query.
     */
    fun updateResults(mFilteredResults: List<EventSearch.Result>, query: String) {
        this.filteredResults = mFilteredResults
        this.query = query
        notifyDataSetChanged()
    }

    override fun getCount(): Int = filteredResults.size
    override fun getItem(position: Int): EventSearch.Result = filteredResults[position]
    /**
     * Ids are positions, so they do not identify the same result across updates.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder

        // A new row is inflated only when no recycled view is passed in. A recycled view must
        // already hold the ViewHolder that this branch stores in its tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.layout_search_result_card, parent, false)
            viewHolder = ViewHolder(view, context)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }

        val item = getItem(position)
        viewHolder.bind(item)

        return view
    }

    /**
     * Declared inner so it can read the adapter's query. It looks up the three child views once
     * per inflated row.
     */
    private inner class ViewHolder(
            view: View,
            private val context: Context?
    ) {
        private val titleView: TextView = view.findViewById(R.id.eventTitle)
        private val timeView: TextView = view.findViewById(R.id.eventDate)
        private val iconView: ImageView = view.findViewById(R.id.iconImageView)

        private fun highlightMatch(ctx: Context, item: String): SpannableString {
            // Both strings are lowercased with the default locale, and only the first match is
            // marked. For example, the name "Arsenal v Chelsea" with the query "che" gives index
            // 10, so the spans cover 10 until 13.
            val index = item.lowercase(Locale.getDefault()).indexOf(query.lowercase(Locale.getDefault()))
            // Falls back to black when the theme does not resolve the highlight attribute.
            val accentColor = MaterialColors.getColor(ctx, R.attr.search_highlight_color, Color.BLACK)

            if (index != -1 && context != null) {
                val spanned = SpannableString(item)
                spanned.setSpan(ForegroundColorSpan(accentColor), index, index + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanned.setSpan(StyleSpan(Typeface.BOLD), index, index + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return spanned
            }

            return SpannableString(item)
        }

        fun bind(item: EventSearch.Result) {
            context?.let { ctx ->

                titleView.text = highlightMatch(ctx, item.name)
                // Ends up as the urlName of the last category whose type is SPORT, ignoring case.
                // It stays empty when no category matches, and that value still picks the icon.
                var sportType = ""
                item.categories.forEach { category ->
                    category.let {
                        if (it.type.equals("SPORT", ignoreCase = true)) sportType = it.urlName
                    }
                }

                // Asks Glide for a square image of 24dp converted to pixels and rounded.
                val myOptions = RequestOptions()
                        .override(UiUtils.dpToPx(ctx, 24.0f).roundToInt(), UiUtils.dpToPx(ctx, 24.0f).roundToInt())

                Glide.with(ctx)
                        .load(PagesUtils.getSportIconResId(sportType))
                        .placeholder(R.drawable.all_sports)
                        .apply(myOptions)
                        .into(iconView)

                // Only the calendar day of the start time in the default time zone decides
                // "today". The shown text comes separately from formatEventTime.
                val eventDate = org.joda.time.DateTime(item.startTime)
                val isToday = eventDate.toLocalDate().isEqual(org.joda.time.LocalDate.now())
                val dateText = FormatUtils.formatEventTime(
                        ctx, item.startTime, false, false, false
                )

                // Today's events get the active colour; every other day gets the other colour.
                if (isToday) {
                    timeView.setTextColor(ContextCompat.getColor(ctx, R.color.colorBackgroundActive))
                } else {
                    timeView.setTextColor(ContextCompat.getColor(ctx, R.color.daily_tennis))
                }
                timeView.text = dateText
            }
        }
    }
}
