/*
 * Turns a multiples link into multiples selections. The legs string is patched into JSON, parsed
 * into leg records with Moshi, and their events are fetched from the exchange API on an IO
 * coroutine. Each leg whose event and runner are found is added to MultiplesManager on the back
 * side, and the optional stake becomes the pending value. The bottom navigation is then switched
 * on the main thread. Parse errors are logged and stop the flow, and a non-right API response adds
 * nothing.
 */
package com.android.xanadu.matchbook.linksManagement

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import android.util.Log

import com.android.sdk.apiInterfaces.ApiEvents
import com.android.sdk.event.EventUtils
import com.android.sdk.model.getRightValue
import com.android.sdk.model.sportEventsData.Runner
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.utils.MultiplesManager
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LinksManager.manageLinkToMultiples(legsData: String, stakeData: String?) {
	try {
		// transform json object keys and string values in legsData to keep valid json format
		var legsDataTransformed = legsData
		// Quotes bare keys and values, e.g. {eventId:123,runnerId:456} becomes
		// {"eventId":"123","runnerId":"456"}; pairs already in quotes don't match, because a quote
		// follows the key.
		if (legsDataTransformed.contains("(\\w+)\\s*:\\s*([^\"{,]+)".toRegex())) {
			legsDataTransformed = legsDataTransformed.replace("(\\w+)\\s*:\\s*([^\"{,\\s}]+)".toRegex(), "\"$1\":\"$2\"")
		}

		val moshi = Moshi.Builder()
			.add(KotlinJsonAdapterFactory())
			.build()
		val multipleLegsListType = Types.newParameterizedType(MutableList::class.java, LegData::class.java)
		val multipleLegsListAdapter = moshi.adapter<List<LegData>>(multipleLegsListType)
		val multipleLegData = multipleLegsListAdapter.fromJson(legsDataTransformed)

		multipleLegData?.let {
			// A missing or non-numeric stake becomes null instead of failing the link, and that
			// null is what is stored as the pending value.
			val stakeLegsPercentage = try {
				stakeData?.toDouble()
			} catch (e: Exception) {
				Log.d("DEEP LINKS MANAGER", "error occured parsing the stake value: ${e.localizedMessage}")
				null
			}

			// The outer try only covers parsing and launching; errors inside this coroutine,
			// including a failed cast below, reach this handler and are only logged.
			CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> Log.d("DEEP LINKS MANAGER", "an error occurred while fetching multiples link events: ${e.localizedMessage}") }) {
				val eventsId = it.joinToString(",") { data -> data.eventId }
				val apiService = NetworkServicesGenerator.getService(ApiEvents::class.java)
				val apiResponse = ApiResponseManager.getInstance().parseResponse(apiService.fetchEvents(
					eventsId,
					"EXCHANGE",
					null,
					null,
					false
				))

				if (apiResponse.isRight) {
					val sportEvent = DataUtils.filterSportEvents(apiResponse.getRightValue() as SportEvent, false)
					val runnersData = mutableListOf<Runner>()
					// Legs whose event or runner is absent from the filtered response are skipped
					// without notice, so fewer runners than legs may be added.
					it.forEach { legRaw ->
						sportEvent.events.firstOrNull { event -> event.id == legRaw.eventId }?.let { sportEvt ->
							sportEvt.findRunner(legRaw.runnerId)?.let { legRunner ->
								runnersData.add(legRunner)
							}
						}
					}

					MultiplesManager.getInstance().commitRunners()
					runnersData.forEach { runner ->
						runner.multipleSelectedSide = "back"
						MultiplesManager.getInstance().addRunner(runner.id, runner)
					}
					EventUtils.postMultipleAddedEvent()
					MultiplesManager.getInstance().pendingValue = stakeLegsPercentage

					withContext(Dispatchers.Main) {
						// The host must be a VerticalExchangeActivity, and the navigation change
						// has to run on the main thread.
						val activity = fragmentActivity as VerticalExchangeActivity
						activity.getBottomNavigation().selectedItemId = R.id.nav_totes
					}
				}
			}
		}
	} catch (e: Exception) {
		Log.d("DEEP LINKS MANAGER", "an error occurred while managing multiples link data. legsData: $legsData, stakeData: $stakeData, ${e.localizedMessage} ")
	}
}
