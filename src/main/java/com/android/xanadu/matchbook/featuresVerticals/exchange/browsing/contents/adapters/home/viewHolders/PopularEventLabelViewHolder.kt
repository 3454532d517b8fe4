/*
 * Shows the header of a popular-events section and turns a tap on it into a deep link to that
 * section's listing. bind sets the title and the click listener every time the holder is reused,
 * so a recycled header always links to the label it was last bound to.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.home.viewHolders

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.android.xanadu.matchbook.databinding.RowPopularEventsLabelBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.data.uiModels.UIPopularEventLabel
import com.android.xanadu.matchbook.linksManagement.LinksManager

class PopularEventLabelViewHolder internal constructor(
    rowPopularEventsLabelBinding: RowPopularEventsLabelBinding
) : RecyclerView.ViewHolder(rowPopularEventsLabelBinding.root) {

    private val view = rowPopularEventsLabelBinding

    private fun onLabelClick(c: Context, label: UIPopularEventLabel, v: View?) {

        // The cast needs a FragmentActivity, which bind always supplies, because it passes its own
        // activity parameter here.
        val linksManager = LinksManager(c as FragmentActivity)
        // For example, a urlName of "tennis" produces the path "/events/tennis".
        linksManager.handleDeepLink("/events/" + label.urlName)
    }


    fun bind(item: UIPopularEventLabel, activity: FragmentActivity) {
        view.headerBinding.titleText.text = item.text

        view.headerBinding.container.setOnClickListener { v: View? ->
            onLabelClick(
                activity,
                item,
                v
            )
        }
    }
}
