/*
 * Handles clicks on ante-post list rows by navigating to the ante-post event screen, passing the
 * row's first event id in a bundle under key "id".
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.AntePostGlobalAdapter

class ExchangeRacecourseContentFragmentFixDataForAntePostClosure internal constructor(private val adapter: AntePostGlobalAdapter) :
    AntePostGlobalAdapter.ItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        // Only rows of view type 0 open the event
        if (adapter.getItemViewType(position) == 0)
            // Builds a one-off navigate listener and fires it at once with the clicked view;
            // events[0] throws if the row holds no events.
            Bundle()
                .apply { putString("id", adapter.getItem(position).events[0].id) }
                .let { data -> Navigation.createNavigateOnClickListener(R.id.global_ante_post_event, data) }
                .onClick(view)
    }

}
