/*
 * Shows a full-screen race stream, either as a web page when the launching intent carries RMG_URL
 * or through an ExoPlayer otherwise, and closes itself once the intent's DURATION in milliseconds
 * has run out. onCreate reads the extras and setupContent picks the view. The closing timer starts
 * at once for the web page, but for the player it starts only from the callback given to
 * playStream. The shared ready flag gates the timer's per-second work, which may move the activity
 * into picture-in-picture once. onDestroy releases the player and cancels the timer.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.streaming

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Rational
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import com.android.xanadu.matchbook.application.EdgeToEdgeActivity
import com.android.xanadu.matchbook.databinding.ActivityStreamBinding
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics

class StreamActivity : EdgeToEdgeActivity() {
    private lateinit var binding: ActivityStreamBinding
    /**
     * Null until a closing timer exists. onStreamPrepared checks it so a repeated callback does
     * not start a second timer, and onDestroy cancels and clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Becomes true when the web page reaches 100% progress or the player callback runs. The
     * timer's ticks do nothing until then, and onDestroy resets it.
     */
    private var ready = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let { intent ->
            MbAnalytics.logStreamingFullscreen(this, intent.getStringExtra("URL_NAME"))
            // This must run before playStream, because on the stream path it attaches the
            // ExoPlayer that is then read back from playerView.
            setupContent(intent.getStringExtra("RACE_NAME").orEmpty())
            if (intent.getStringExtra("RMG_URL") != null) {
                // A web page has no player to wait for, so its timer starts at once. A missing
                // DURATION gives 0, which makes the timer finish, and the activity close, almost
                // immediately.
                setupTheClosingTimer(intent.getLongExtra("DURATION", 0L))
            } else {
                playStream(
                    buildMediaSource(
                        intent.getStringExtra("STREAM").orEmpty(),
                        intent.getStringExtra("TOKEN"),
                        intent.getStringExtra("DRM"),
                        this
                    ),
                    binding.playerView.player as? ExoPlayer,
                    binding.loadingProgress
                ) {
                    onStreamPrepared(intent)
                }
            }
        }
    }

    override fun onDestroy() {
        savePipMode(this, false)
        // The player is released before the view's reference is cleared, since after that it could
        // no longer be reached through playerView.
        releasePlayer(binding.playerView.player as? ExoPlayer);
        binding.playerView.player = null
        ready = false
        countDownTimer?.also {
            it.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        // CREATED means the activity is already stopped when the mode changes, so the pip flag is
        // cleared and the task removed. In STARTED, the header is hidden while in PiP and shown
        // again on return.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            savePipMode(this,false)
            finishAndRemoveTask()
        } else if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (isInPictureInPictureMode) {
                savePipMode(this,true)
                binding.headerLayout.visibility = View.GONE
            } else {
                savePipMode(this,false)
                binding.headerLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun enterPictureInPicture() {
        // Below Android O nothing happens. Any exception while building or entering PiP only
        // clears the saved pip flag.
        if (!isPipSupported(this)) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val params = PictureInPictureParams.Builder().apply {
                    // A 16:10 window. The source rect hint uses the player view's on-screen bounds
                    // at the moment of the call.
                    val ratio = Rational(16, 10)
                    setAspectRatio(ratio)

                    val sourceRectHint = Rect()
                    binding.playerView.getGlobalVisibleRect(sourceRectHint)
                    setSourceRectHint(sourceRectHint)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From Android S on, auto-enter lets the system enter PiP by itself when
                        // the user leaves the activity.
                        setAutoEnterEnabled(true)
                    }
                }.build()

                enterPictureInPictureMode(params)
            } catch (e: Exception) {
                savePipMode(this,false)
            }
        }
    }

    private fun setupContent(raceName: String) {
        binding.titleText.text = raceName
        if (intent.getStringExtra("RMG_URL") != null) {
            binding.playerView.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            val webSettings = binding.webView.settings
            webSettings.javaScriptEnabled = true
            binding.loadingProgress.visibility = View.GONE
            // The listener returns true only for ACTION_MOVE, so drags are consumed and the page
            // cannot scroll, while taps still reach it.
            binding.webView.setOnTouchListener(::isActionMove)
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    if (newProgress == 100) ready = true
                }
            }
            // The non-null assertion holds because this branch runs only when RMG_URL is present.
            binding.webView.loadUrl(intent.getStringExtra("RMG_URL")!!)
        } else {
            // Only the stream path creates an ExoPlayer. onCreate and onDestroy read it back with
            // a safe cast, so on the web path they get null.
            binding.playerView.player = ExoPlayer.Builder(this).build()
            binding.loadingProgress.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
        }
        binding.controlsLayout.setOnClickListener(this::onCloseClicked)
        binding.bottomBar.setOnClickListener(this::onPipClicked)
    }

    private fun onCloseClicked(ignored: View) = finishAndRemoveTask()

    private fun onPipClicked(ignored: View) = enterPictureInPicture()

    private fun isActionMove(view: View, event: MotionEvent) = event.action == MotionEvent.ACTION_MOVE

    private fun onStreamPrepared(intent: Intent) {
        ready = true
        // DURATION defaults to 0 here as well. The null check keeps an existing timer from being
        // replaced if the callback runs again.
        if (countDownTimer == null) setupTheClosingTimer(intent.getLongExtra("DURATION", 0))
    }

    // Closes the activity once the given duration has elapsed
    private fun setupTheClosingTimer(duration: Long) {
        // Ticks arrive every 1000 ms. While the activity is resumed and ready, each tick sets the
        // player volume to full. The first tick that finds PIP_MODE set removes that extra, so PiP
        // is requested only once.
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED && ready) {
                    binding.playerView.player?.volume = 1.0f
                    intent?.also {
                        if (it.getBooleanExtra("PIP_MODE", false)) {
                            it.removeExtra("PIP_MODE")
                            enterPictureInPicture()
                        }
                    }
                }
            }

            override fun onFinish() {
                // finishAndRemoveTask ends the activity and its task, and onDestroy then cancels
                // the timer again.
                finishAndRemoveTask()
                cancel()
            }
        }.start()
    }
}
