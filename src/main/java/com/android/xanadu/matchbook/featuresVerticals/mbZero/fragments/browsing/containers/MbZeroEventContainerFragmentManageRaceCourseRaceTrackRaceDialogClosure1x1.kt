/*
 * Handles a pick in the race type dialog: logs it, stores the index on the fragment and navigates
 * to the picked event. The fragment's raceTypeItems must hold an entry at the picked position,
 * since it supplies both the event id and the analytics flag.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.containers

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresVerticals.shared.PagesUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class MbZeroEventContainerFragmentManageRaceCourseRaceTrackRaceDialogClosure1x1 internal constructor(
    private val fragment: MbZeroEventContainerFragment,
    private val raceCourse: String,
    private val view: View,
) :
    BottomUpSpinnerDialog.OnDialogClickListener {
    override fun onItemSelected(position: Int) {
        // Any exception, such as a null raceTypeItems, an out-of-range position or a detached
        // fragment, ends the handler silently and skips the later steps.
        try {
            val context = fragment.requireContext()
            val raceCouse = PagesUtils.getSportUrlName(raceCourse)

            // Example: an item whose data contains ante-post logs true and any other logs false;
            // logging runs first, so a logging failure leaves dialogIndex unchanged.
            MbAnalytics.logRaceViewTimeSelection(
                context,
                "racecourse",
                raceCouse,
                fragment.raceTypeItems!![position].data
                    .contains("ante-post"),
            )

            fragment.dialogIndex = position
            val bundle = Bundle()
            bundle.putSerializable(
                "id",
                fragment.raceTypeItems!![position].eventId,
            )
            // The navigation controller is found from the given view.
            Navigation.createNavigateOnClickListener(R.id.event_container_grey_out, bundle).onClick(view)
        } catch (ignored: Exception) {
        }
    }
}
