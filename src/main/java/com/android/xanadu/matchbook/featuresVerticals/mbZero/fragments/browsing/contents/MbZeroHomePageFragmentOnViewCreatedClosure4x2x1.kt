/*
 * Waits for a YouTube player to become ready, then cues the first contentlet's video at zero
 * seconds, loading it without starting playback.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.android.sdk.model.ContentletList

class MbZeroHomePageFragmentOnViewCreatedClosure4x2x1(
    private val contentletList: ContentletList,
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // Index 0 is read unconditionally. If contentlets is empty, this throws
        // IndexOutOfBoundsException inside the onReady callback.
        val firstVideoId: String = contentletList.contentlets[0].widgetVideoId
        val startSeconds = 0f
        youTubePlayer.cueVideo(firstVideoId, startSeconds)
    }
}
