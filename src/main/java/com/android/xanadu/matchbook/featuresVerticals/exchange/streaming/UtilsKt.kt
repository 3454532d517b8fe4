/*
 * Prepares and controls stream playback with Media3 ExoPlayer. buildMediaSource turns a stream
 * URL, an optional cookie token and an optional Widevine license URL into a MediaSource.
 * playStream then loads that source into a player, starts it once it is ready and hides a loading
 * view, and releasePlayer frees the player afterwards. Separate helpers decide from the sport tag
 * whether an event has a stream, store a picture-in-picture flag in shared preferences and check
 * whether the device supports picture-in-picture.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.streaming

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import com.android.sdk.model.sportEventsData.Event
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.OkHttpClient

@OptIn(UnstableApi::class)
fun buildMediaSource(streamUrl: String, token: String?, drmUrl: String?, context: Context): MediaSource {
    Log.d("STREAMING", "URL: $streamUrl\n" + "DRM: $drmUrl\n")
    val streamUri = Uri.parse(streamUrl)
    val mediaItemBuilder = MediaItem.Builder().setUri(streamUri)

    // Add DRM configuration
    if (drmUrl != null) {
        // Widevine is the only DRM scheme set up here, and multi-session lets one license session
        // serve more than one key.
        val drmConfig = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
            .setLicenseUri(drmUrl)
            .setMultiSession(true)

        if (token != null) {
            val headers = HashMap<String, String>()
            headers["Cookie"] = token
            drmConfig.setLicenseRequestHeaders(headers)
        }
        mediaItemBuilder.setDrmConfiguration(drmConfig.build())
    }

    // Create a custom OkHttpClient with cookie management
     val okHttpClient = OkHttpClient.Builder().apply {
        // Cookies received in responses are saved through SharedPreferences, so later requests and
        // later calls can send them back.
        val cookieJar = PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(context)
        )
        this.cookieJar(cookieJar)
        if (token != null) {
            addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .addHeader("Cookie", token) // Add the token to every request
                    .build()
                chain.proceed(request)
            }
        }
    }.build()
    // Use OkHttpDataSource.Factory with the custom OkHttpClient
    val httpDataSourceFactory: DataSource.Factory = OkHttpDataSource.Factory(okHttpClient)
    // DefaultDataSource reads local URIs (file, asset, content) itself and hands http(s) URIs to
    // the OkHttp factory.
    val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
    val mediaItem = mediaItemBuilder.build()
    // DefaultMediaSourceFactory picks the media source type (for example DASH, HLS or progressive)
    // from the URI or its MIME type.
    return DefaultMediaSourceFactory(context).setDataSourceFactory(dataSourceFactory)
        .createMediaSource(mediaItem)
}


// Checks whether the event's sport is horse racing, greyhound racing or American football
fun Event.isRacingOrAmericanFootball(): Boolean {
     // The match ignores case, so "Horse-Racing" passes, and any other tag, such as "soccer",
     // returns false.
     return this.sportMetaTag.data.equals("horse-racing", ignoreCase = true) || this.sportMetaTag.data.equals("greyhound-racing", ignoreCase = true) || this.sportMetaTag.data.equals("american-football", ignoreCase = true)
}

// Streams are offered for the racing and American football events
fun hasStream(event: Event): Boolean = event.isRacingOrAmericanFootball()



/**
 * Does nothing when player is null. Playback starts only after prepare() brings the player to
 * STATE_READY, where the listener turns on playWhenReady.
 */
fun playStream(streamToBePlayed: MediaSource, player: ExoPlayer?, loader: View, onReady: (() -> Unit)?) {

    if (player != null) {
        player.setMediaSource(streamToBePlayed)

        player.prepare()

        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(@Player.State state: Int) {
                if (state == Player.STATE_READY) {
                    if (!player.playWhenReady) {
                        player.playWhenReady = true
                    }
                }
            }

            // This fires when playback starts and again when it stops, so the loader is hidden and
            // onReady runs on every change.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                loader.visibility = View.GONE

                onReady?.invoke()
            }
        })
    }
}

fun releasePlayer(player: ExoPlayer?) {
    // A released player cannot be prepared again, so playStream needs a new instance after this.
    player?.release() // Stop and release the player
}


// Function for saving PiP state
fun savePipMode( ctx: Context, isPipMode: Boolean) {
    // The flag is stored under "PIP_MODE" in the "MyPrefs" file; apply() writes to disk in the
    // background and does not report failure.
    val sharedPreferences = ctx.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putBoolean("PIP_MODE", isPipMode) // Save the PiP mode state
    editor.apply()
}

fun isPipSupported(ctx: Context): Boolean {
    // The picture-in-picture feature constant only exists from API 26, so older devices always
    // return false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        ctx.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    } else {
        false // PiP not supported on devices below Android 8.0
    }
}
