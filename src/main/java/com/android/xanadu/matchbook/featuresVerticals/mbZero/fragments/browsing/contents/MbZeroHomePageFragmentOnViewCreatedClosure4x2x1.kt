package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import P7.YouTubePlayer
import Q7.AbstractYouTubePlayerListener
import com.android.sdk.model.ContentletList

class MbZeroHomePageFragmentOnViewCreatedClosure4x2x1(
    private val contentletList: ContentletList,
) : AbstractYouTubePlayerListener() {

    override fun a(youTubePlayer: YouTubePlayer) {
        val firstVideoId: String = contentletList.contentlets[0].widgetVideoId
        val startSeconds = 0f
        youTubePlayer.a(firstVideoId, startSeconds)
    }
}
