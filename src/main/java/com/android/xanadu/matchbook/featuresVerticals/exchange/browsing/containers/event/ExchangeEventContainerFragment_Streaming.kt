/*
 * Runs the inline live stream for an exchange event screen. It turns streaming data into either an
 * embedded web player or ExoPlayer playback, sets the stream toggle's icon, tint and badge, and
 * hands off to StreamActivity for full screen or picture-in-picture. setupStreamToggle opens or
 * closes the container and requests streaming data. handleStreamUpdate and showStreamError take a
 * data or error result and pass it to updateStreamPlayback. That function starts playback, waits
 * on countDownTimer until two minutes before the start, reports that the stream has ended, or,
 * with no data, schedules a one-shot reload through secondCountDownTimer. All of these share
 * fragment state: showMatchedVolume, streamInfo, both timers and the player held by playerView.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.util.EventLogger
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.StreamData
import com.android.sdk.model.sportEventsData.Event
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentExchangeEventContainerBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.streaming.StreamActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.streaming.buildMediaSource
import com.android.xanadu.matchbook.featuresVerticals.exchange.streaming.isPipSupported
import com.android.xanadu.matchbook.featuresVerticals.exchange.streaming.playStream
import com.android.xanadu.matchbook.featuresVerticals.exchange.streaming.releasePlayer
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.utils.FormatUtils
import java.util.Date

/**
 * Shows the stream in one of two ways. An RMG stream loads in the web view; otherwise, when the
 * tokenised URL is non-empty, it plays in a freshly created ExoPlayer. If neither holds, the views
 * are left unchanged. The data string is matched on its text to choose the extra time used when
 * handing off to StreamActivity.
 */
internal fun ExchangeEventContainerFragment.startStream(
    streamData: StreamData,
    data: String
) {
    viewBinding?.run {
        // Extra time in milliseconds added to the stream's end time before it is passed as
        // millisEndTime. It is 6 minutes by default and 90 minutes for USA horse racing, matching
        // streamEndTimeDelta in updateStreamPlayback.
        var timeAdding = 360000
        if (data.contains("horse-racing") && data.contains("usa")) {
            timeAdding = 5400000
        }
        // The RMG branch takes precedence even when a plain URL is also present.
        if (streamData.rmg != null) {
            titleText.visibility = View.GONE
            playerView.visibility = View.INVISIBLE
            webView.visibility = View.VISIBLE
            webView.settings.javaScriptEnabled = true
            // Move gestures are consumed so the embedded player cannot be scrolled
            webView.setOnTouchListener { _: View, event: MotionEvent ->
                event.action == MotionEvent.ACTION_MOVE
            }
            // Uses the inline (non-fullscreen) size, so the web player is sized to the screen
            // width.
            webView.loadUrl(buildRmgStreamUrl(streamData, false))
            tabsContainer.visibility = View.VISIBLE
            // Both containers hand the same stream to StreamActivity. tabsContainer opens it
            // normally and secondContainer opens it in picture-in-picture mode.
            tabsContainer.setOnClickListener {
                launchStreamActivity(
                    streamData,
                    streamData.streamInfo.getEndTimeMillis() + timeAdding,
                    currentEvent,
                    data,
                    false
                )
            }
            val requireActivity = requireActivity()
            // The picture-in-picture entry is only offered on devices where isPipSupported reports
            // support; otherwise it stays hidden.
            if (isPipSupported(requireActivity)) {
                secondContainer.visibility = View.VISIBLE
                secondContainer.setOnClickListener {
                    launchStreamActivity(
                        streamData,
                        streamData.streamInfo.getEndTimeMillis() + timeAdding,
                        currentEvent,
                        data,
                        true
                    )
                }
            } else {
                secondContainer.visibility = View.GONE
            }
        } else if (streamData.getUrlWithToken().isNotEmpty()) {
            titleText.visibility = View.GONE
            webView.visibility = View.INVISIBLE
            playerView.visibility = View.VISIBLE
            // A new player must be attached to playerView before playStream, because playStream
            // receives playerView.player cast to ExoPlayer. If the player were missing, that cast
            // would yield null.
            createStreamPlayer()
            val mediaSource = buildMediaSource(
                streamData.getUrlWithToken(), streamData.token, streamData.getDrmWidevineUrl(), requireActivity()
            )
            // The trailing lambda is handed to playStream together with the progress bar, and it
            // configures the controls. Unlike the RMG branch, the full-screen entry here depends
            // on isFullPlayerSize.
            playStream(mediaSource, playerView.player as? ExoPlayer, firstProgressBar) {
                playerView.player?.volume = 1f
                tabsContainer.visibility = View.VISIBLE
                if (streamData.isFullPlayerSize()) {
                    tabsContainer.setOnClickListener {
                        launchStreamActivity(
                            streamData,
                            streamData.streamInfo.getEndTimeMillis() + timeAdding,
                            currentEvent,
                            data,
                            false
                        )
                    }
                } else {
                    tabsContainer.visibility = View.GONE
                }
                val requireActivity = requireActivity()
                if (isPipSupported(requireActivity)) {
                    secondContainer.visibility = View.VISIBLE
                    secondContainer.setOnClickListener {
                        launchStreamActivity(
                            streamData,
                            streamData.streamInfo.getEndTimeMillis() + timeAdding,
                            currentEvent,
                            data,
                            true
                        )
                    }
                } else {
                    secondContainer.visibility = View.GONE
                }
            }
        }
    }
}

internal fun ExchangeEventContainerFragment.updateStreamAvailability(
    isAvailable: Boolean
) {
    viewBinding?.run {
        streamingButtonLayout.toggleButton.visibility = View.VISIBLE
        streamingButtonLayout.toggleIcon.visibility = View.VISIBLE
        val layoutParams = streamingLayoutContainer.layoutParams
        // Gives the container a 16:9 shape from the screen width. With integer division, a width
        // of 1080 px gives 9 * 1080 / 16 = 607 px.
        layoutParams.height = 9 * UiUtils.getScreenWidth() / 16
        streamingLayoutContainer.layoutParams = layoutParams
        // When the stream is available, the icon reflects the current state. A closed container
        // (GONE) shows the video icon to open it, and an open one shows the close icon. The orange
        // tint and badge mark availability.
        if (isAvailable) {
            if (streamingLayoutContainer.visibility == View.GONE) {
                streamingButtonLayout.toggleIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_video_black_16px
                    )
                )
            } else {
                streamingButtonLayout.toggleIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_close_black_16px
                    )
                )
            }
            streamingButtonLayout.toggleBadge.visibility = View.VISIBLE
            streamingButtonLayout.toggleButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.orange)
        } else {
            streamingButtonLayout.toggleIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_video_no_black_16px
                )
            )
            streamingButtonLayout.toggleBadge.visibility = View.GONE
            streamingButtonLayout.toggleButton.backgroundTintList = null
        }
    }
}

/**
 * Puts the toggle into the disabled-video look while keeping it visible. It is used when a
 * minimum-bet condition blocks the stream.
 */
internal fun ExchangeEventContainerFragment.showStreamUnavailable() {
    viewBinding?.run {
        streamingButtonLayout.toggleButton.visibility = View.VISIBLE
        streamingButtonLayout.toggleIcon.visibility = View.VISIBLE
        streamingButtonLayout.toggleBadge.visibility = View.GONE
        streamingButtonLayout.toggleIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_video_disabled_black_16px
            )
        )
        streamingButtonLayout.toggleButton.backgroundTintList = null
    }
}

/**
 * Clears the tint before hiding, so the toggle does not come back orange when it is shown again.
 */
internal fun ExchangeEventContainerFragment.hideStreamToggle() {
    viewBinding?.run {
        streamingButtonLayout.toggleButton.backgroundTintList = null
        streamingButtonLayout.toggleButton.visibility = View.GONE
        streamingButtonLayout.toggleIcon.visibility = View.GONE
    }
}

/**
 * Stops any pending poll, since fresh data has arrived. It then resets the title placeholder and
 * marks the toggle available once the start is within two minutes. Example: a start at 12:00:00
 * and now 11:58:30 give 11:58:00 <= 11:58:30, so the stream is marked available.
 */
internal fun ExchangeEventContainerFragment.handleStreamUpdate(
    streamData: StreamData,
    event: Event
) {
    stopStreamPolling()
    viewBinding?.run {
        titleText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_play_stream_orange_70px
            ),
            null,
            null
        )

        titleText.text = getString(R.string.stream_not_available)

        updateStreamAvailability(streamData.streamInfo.getStartTimeMillis() - 120000 <= Date().time)

        // Playback only starts when the user opened the container, because setupStreamToggle sets
        // showMatchedVolume to true. The flag is cleared first, so later data updates do not
        // restart the stream. Any exception from playback setup or analytics is only logged.
        if (showMatchedVolume) {
            showMatchedVolume = false
            try {
                updateStreamPlayback(streamData, event.urlName)
                MbAnalytics.logStreamingRequested(
                    requireActivity(),
                    true,
                    event.urlName.data
                )
            } catch (e: Exception) {
                Log.d("STREAMING", e.toString())
            }
        }
    }
}

/**
 * Turns a streaming error into the title text and toggle state. It logs a failed request and then
 * calls updateStreamPlayback with null data, which schedules a reload after 30 seconds if the
 * container stays open.
 */
internal fun ExchangeEventContainerFragment.showStreamError(
    mbError: MBError,
    event: Event
) {
    viewBinding?.run {
        var errorMessage = UiErrorUtils.getErrorMessage(mbError)

        resetStreamView()

        // Minimum-bet handling applies only to logged-out users. With no minimum, the toggle shows
        // as disabled. With a known amount, the server message is replaced by the minimum-bet
        // text. When streamInfo is null, neither condition holds.
        if (!SessionManager.getInstance().isLoggedIn()) {
            if (streamInfo?.hasMinimumBetAmount() == false) {
                showStreamUnavailable()
            } else if (streamInfo?.minimumBetAmount != null) {
                errorMessage = getString(R.string.streaming_minimum_bet_unavailable)
            }
        }

        // Fills the %MINIMUMBET% placeholder, matched ignoring case. A null amount gives "2 ". A
        // required amount gives the amount formatted in the session currency plus a trailing
        // space. Anything else gives an empty string.
        if (errorMessage.contains("%MINIMUMBET%", true)) {
            val minBetText = when {
                streamInfo?.minimumBetAmount == null -> "2 "
                streamInfo?.hasMinimumBetAmount() == true -> {
                    if (streamInfo?.minimumBetAmount != null) {
                        "${
                            FormatUtils.formatCurrency(
                                SessionManager.getInstance().getCurrency(),
                                streamInfo?.minimumBetAmount!!
                            )
                        } "
                    } else {
                        ""
                    }
                }
                else -> ""
            }
            errorMessage = errorMessage.replace("%MINIMUMBET%", minBetText)
            showStreamUnavailable()
        }

        // Matching is case-insensitive. A "not available" message keeps the orange play icon and
        // marks the toggle unavailable; any other error shows the no_video image.
        if (errorMessage.contains(getString(R.string.stream_not_available), true)) {
            updateStreamAvailability(false)
            titleText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_play_stream_orange_70px
                ),
                null,
                null
            )
        } else {
            titleText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.no_video
                ),
                null,
                null
            )
        }

        // A generic internal server error is replaced with the friendlier streaming-unavailable
        // text.
        if (errorMessage.equals(getString(R.string.error_internal_server_error), true)) {
            errorMessage = getString(R.string.streaming_unavailable)
        }

        titleText.text = errorMessage
        MbAnalytics.logStreamingRequested(requireActivity(), false, event.urlName.data)

        updateStreamPlayback(null, event.urlName)
    }
}

/**
 * Frees the inline player and web view and closes the container before starting StreamActivity, so
 * the stream is not played in two places at once. The extras carry either an RMG page URL built at
 * fullscreen size or the raw stream URL. The token and DRM URL are added only when non-null.
 */
internal fun ExchangeEventContainerFragment.launchStreamActivity(
    streamData: StreamData,
    millisEndTime: Long,
    currentEvent: Event?,
    sportUrlName: String,
    isPipMode: Boolean
) {
    viewBinding?.run {
        releasePlayer(playerView.player as? ExoPlayer)
        playerView.player = null
        playerView.visibility = View.INVISIBLE
        webView.visibility = View.INVISIBLE
        webView.loadUrl("about:blank")
        streamingLayoutContainer.visibility = View.GONE
        val intent = Intent(requireActivity(), StreamActivity::class.java)
        intent.putExtra("URL_NAME", sportUrlName)
        if (streamData.rmg != null) {
            intent.putExtra("RMG_URL", buildRmgStreamUrl(streamData, true))
        } else {
            intent.putExtra("STREAM", streamData.url)
        }
        if (streamData.token != null) {
            intent.putExtra("TOKEN", streamData.token)
        }
        if (streamData.getDrmWidevineUrl() != null) {
            intent.putExtra("DRM", streamData.getDrmWidevineUrl())
        }
        intent.putExtra("RACE_NAME", currentEvent?.name)
        // DURATION is the time remaining until millisEndTime. For example, an end time of 5
        // minutes ago plus the default 6 minutes gives about 60000 ms. A value already in the past
        // gives a negative number.
        intent.putExtra("DURATION", millisEndTime - Date().time)
        intent.putExtra("PIP_MODE", isPipMode)

        requireActivity().startActivity(intent)
    }
}

/**
 * Clears all stream state and stops polling. The player is released through the binding passed in,
 * while the view reset that follows goes through viewBinding and is skipped when that is null.
 */
internal fun ExchangeEventContainerFragment.releaseStream(bnd: FragmentExchangeEventContainerBinding) {
    streamInfo = null
    showMatchedVolume = false
    stopStreamPolling()
    releasePlayer(bnd.playerView.player as? ExoPlayer)
    bnd.playerView.player = null
    resetStreamView()
}

/**
 * Loading about:blank unloads the web player's page, and the title placeholder is shown again with
 * both launch containers hidden.
 */
internal fun ExchangeEventContainerFragment.resetStreamView() {
    viewBinding?.run {
        webView.loadUrl("about:blank")
        playerView.visibility = View.INVISIBLE
        webView.visibility = View.INVISIBLE
        titleText.visibility = View.VISIBLE
        secondContainer.visibility = View.GONE
        tabsContainer.visibility = View.GONE
    }
}

/**
 * Handles the toggle in three ways. When the PIP_MODE preference is true, it hides the inline
 * stream and returns without requesting data. Otherwise it opens the container or closes it and
 * releases the player. In both of those cases it then requests fresh streaming data. currentEvent
 * must be non-null by the time the button is clicked.
 */
internal fun ExchangeEventContainerFragment.setupStreamToggle() {
    viewBinding?.run {
        streamingButtonLayout.toggleButton.setOnClickListener {
            if (requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    .getBoolean("PIP_MODE", false)
            ) {
                countDownTimer?.cancel()
                countDownTimer = null
                playerView.visibility = View.INVISIBLE
                webView.visibility = View.INVISIBLE
                streamingLayoutContainer.visibility = View.GONE
                showMatchedVolume = false
                return@setOnClickListener
            }
            // Opening sets showMatchedVolume so that the data reply triggers playback in
            // handleStreamUpdate. The container background is chosen by the event's sport tag.
            if (streamingLayoutContainer.visibility == View.GONE) {
                streamingLayoutContainer.visibility = View.VISIBLE
                showMatchedVolume = true
                if (currentEvent?.sportMetaTag?.data == "horse-racing") {
                    streamingLayoutContainer.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_stream_container_horse_racing
                    )
                } else {
                    streamingLayoutContainer.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_stream_container
                    )
                }
            } else {
                // Closing cancels the start countdown and releases the player before hiding the
                // container.
                countDownTimer?.cancel()
                countDownTimer = null
                releasePlayer(playerView.player as? ExoPlayer)
                playerView.player = null
                showMatchedVolume = false
                playerView.visibility = View.INVISIBLE
                webView.visibility = View.INVISIBLE
                webView.loadUrl("about:blank")
                streamingLayoutContainer.visibility = View.GONE
            }
            exchangeViewModel.loadStreamingData(currentEvent!!.id)
        }
    }
}

/**
 * Builds an ExoPlayer that always requests the highest bitrate the device supports. It attaches
 * EventLogger, which writes playback events to logcat, and installs the player on playerView. It
 * is called before each ExoPlayer playback in startStream.
 */
internal fun ExchangeEventContainerFragment.createStreamPlayer() {
    viewBinding?.run {
        val trackSelector = DefaultTrackSelector(requireActivity())
        trackSelector.setParameters(
            trackSelector.buildUponParameters().setForceHighestSupportedBitrate(true)
        )
        val player = ExoPlayer.Builder(requireActivity()).setTrackSelector(trackSelector).build()
        player.addAnalyticsListener(EventLogger())
        playerView.player = player
    }
}

/**
 * Decides what to do with the stream by comparing now with its time window. The end window is 6
 * minutes, or 90 minutes when the path contains both "horse-racing" and "usa". Example: an event
 * starting at 12:10 with now 12:00 is more than 2 minutes away, so a countdown starts. An event
 * that ended at 12:00 with now 12:03 is within 12:00 + 6 min, so it plays. At 12:07 the
 * stream-ended toast is shown instead.
 */
internal fun ExchangeEventContainerFragment.updateStreamPlayback(
    stream: StreamData?,
    urlName: ListItem
) {
    stopStreamPolling()
    viewBinding?.run {
        if (stream != null) {
            val now: Long = Date().time
            val startTimeMillis = stream.streamInfo.getStartTimeMillis()
            val endTimeMillis = stream.streamInfo.getEndTimeMillis()

            var streamEndTimeDelta = 6 * 60 * 1000
            if (urlName.path.contains("horse-racing") && urlName.path.contains("usa")) {
                streamEndTimeDelta = 90 * 60 * 1000
            }

            if (startTimeMillis - 2 * 60 * 1000 > now) {
                firstProgressBar.visibility = View.GONE

                // Only one countdown is created at a time. Each 30-second tick checks whether the
                // start is now under 2 minutes away, and if so starts the stream at once.
                if (countDownTimer == null) {
                    countDownTimer = object : CountDownTimer(
                        (startTimeMillis - now) * 1000,
                        30000
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (startTimeMillis - (Date().time) < 120_000) {
                                onFinish()
                            }
                        }

                        override fun onFinish() {
                            updateStreamAvailability(true)
                            startStream(stream, urlName.data)
                            cancel()
                        }
                    }
                    countDownTimer?.start()
                }
            } else if (endTimeMillis + streamEndTimeDelta >= now) {
                countDownTimer?.cancel()
                updateStreamAvailability(true)
                startStream(stream, urlName.data)
            } else {
                countDownTimer?.cancel()

                releasePlayer(playerView.player as? ExoPlayer)
                playerView.player = null
                playerView.visibility = View.INVISIBLE
                webView.visibility = View.INVISIBLE
                webView.loadUrl("about:blank")
                streamingLayoutContainer.visibility = View.GONE
                Toast.makeText(
                    activity,
                    getString(R.string.stream_has_ended),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (secondCountDownTimer == null) {
            // Polls the streaming data again while the stream container is open
            secondCountDownTimer = object : CountDownTimer(
                30000,
                30000
            ) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    currentEvent?.let {
                        val binding = viewBinding
                        if (binding != null && binding.streamingLayoutContainer.visibility == View.VISIBLE) {
                            exchangeViewModel.loadStreamingData(it.id)
                        }
                    }
                    cancel()
                }
            }
            secondCountDownTimer?.start()
        }

    }
}

/**
 * Cancels and clears the pending poll, which lets updateStreamPlayback schedule a new one later.
 */
internal fun ExchangeEventContainerFragment.stopStreamPolling() {
    if (secondCountDownTimer != null) {
        Log.d(
            logTag,
            "stop StreamPolling"
        )
        secondCountDownTimer!!.cancel()
        secondCountDownTimer = null
    }
}

/**
 * Builds the URL of the hosted RMG player page, passing the fixture, outlet key, stream, account
 * and token as query parameters. It requires streamData.rmg to be non-null.
 */
internal fun ExchangeEventContainerFragment.buildRmgStreamUrl(
    streamData: StreamData,
    fullscreen: Boolean
): String {
    val domain = BrandConfiguration.siteConfiguration.hostRemoteAssets
    val builder = Uri.parse("https://$domain/mobile-assets/rmg-stream-player.html").buildUpon()
    builder.appendQueryParameter("uuid", streamData.rmg!!.fixtureUuid)
    builder.appendQueryParameter("outletkey", streamData.rmg!!.outletAutKey)
    builder.appendQueryParameter("streamuuid", streamData.rmg!!.liveStreamUuid)
    builder.appendQueryParameter("streamuser", streamData.accountId)
    builder.appendQueryParameter("oauthtoken", streamData.token)
    builder.appendQueryParameter(
        "cssdiff",
        "https://$domain/3rd-party-assets/rmgExpanded.css"
    )
    // Sizes are computed in pixels from the screen width and converted to dp. For a 1080 px width,
    // fullscreen uses 1728 × 1080 px and inline uses 1080 × 675 px.
    if (fullscreen) {
        builder.appendQueryParameter(
            "width",
            UiUtils.pxToDp(16 * UiUtils.getScreenWidth() / 10, requireContext()).toString()
        )
        builder.appendQueryParameter(
            "height",
            UiUtils.pxToDp(UiUtils.getScreenWidth(), requireContext()).toString()
        )
    } else {
        builder.appendQueryParameter(
            "width",
            UiUtils.pxToDp(UiUtils.getScreenWidth(), requireContext()).toString()
        )
        builder.appendQueryParameter(
            "height",
            UiUtils.pxToDp(10 * UiUtils.getScreenWidth() / 16, requireContext()).toString()
        )
    }
    return builder.build().toString()
}
