/*
 * Keeps in-memory banner lists for the home pages, keyed by vertical, and for inner pages, keyed
 * by a sport-and-competition string, then binds a chosen banner into a layout. The lists come from
 * the banners API and are refreshed on a timer. Callers create one shared instance with
 * initialize, load it with fetchAllBannersAndStartPolling or start, and read it through pickBanner
 * and pickBannerForUrl. Each poll builds new maps and swaps them into the fields, so readers see
 * either the old map or the new one. A failed request produces empty maps, which clears the
 * banners shown until the next good poll.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.banners

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.android.sdk.apiInterfaces.ApiBanners
import com.android.sdk.model.BannersResponse
import com.android.sdk.model.Contentlet
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.session.SessionManagerI
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.AppConfigAndConst.Verticals
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.networkServices.ApiResponseManager
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.EnumMap
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * The constructor is private, so instances come only from initialize. exchangeBannerSetName is the
 * extra bannerSet value whose banners go to the EXCHANGE vertical.
 */
class BannersManager private constructor(private val sessionManager: SessionManagerI, internal val exchangeBannerSetName: String) {

    /**
     * Reassigned in start, so that later requests use a newly obtained service.
     */
    private var bannersApi = NetworkServicesGenerator.getService(ApiBanners::class.java)
    /**
     * A null timer means no polling is scheduled. schedulePolling relies on this to avoid creating
     * a second timer.
     */
    private var refreshTimer: Timer? = null

    internal var verticalBanners = EnumMap<Verticals, List<Banner>>(Verticals::class.java)
    internal var bannersByUrl = HashMap<String, List<Banner>>()

    /**
     * Runs on the Timer thread. It starts two independent IO coroutines on new scopes, so the two
     * maps can be replaced in either order. Each map is assigned only once its fetch has finished.
     */
    private fun pollAllBanners(exchangeBannerSetName: String) {
        // Asynchronously get banners for the home pages.
        CoroutineScope(Dispatchers.IO).launch {
            Log.d("BannersManager", "polling home pages banners")
            verticalBanners = fetchHomePagesBanners(exchangeBannerSetName)
            Log.d("BannersManager", "polling home pages banners - done: $verticalBanners")
        }

        CoroutineScope(Dispatchers.IO).launch {
            Log.d("BannersManager", "polling inner pages banners")
            bannersByUrl = fetchInternalPagesBanners()
            Log.d("BannersManager", "polling inner pages banners - done: $bannersByUrl")
        }
    }

    /**
     * Reads the language tag inside the IO context, then folds the parsed result. The returned map
     * always has EXCHANGE and MB_ZERO keys. Both keep empty lists when the request fails or no
     * banner set matches.
     */
    internal suspend fun fetchHomePagesBanners(exchangeBannerSetName: String): EnumMap<Verticals, List<Banner>> {
        // Request
        val responseResult = withContext (Dispatchers.IO) {
            val currentLanguageTag = SessionManager.getInstance().getLanguageTag()
            val apiRequest = bannersApi.getHomePagesBanners(currentLanguageTag, "Banner", "matchbook")
            val responseResult: Either<MBError, BannersResponse> = ApiResponseManager.getInstance().parseResponse(apiRequest)
            return@withContext responseResult
        }

        val newEmptyBannersMap = EnumMap<Verticals, List<Banner>>(Verticals::class.java)
        newEmptyBannersMap[Verticals.EXCHANGE] = emptyList()
        newEmptyBannersMap[Verticals.MB_ZERO] = emptyList()

        responseResult.fold(
            ::ignoreHomePagesError,
            fun(bannerResponse: BannersResponse) = handleHomePagesResponse(exchangeBannerSetName, newEmptyBannersMap, bannerResponse)
        )

        return newEmptyBannersMap
    }

    /**
     * Leaves the pre-seeded empty map untouched, so an error replaces any previous home banners
     * with nothing.
     */
    private fun ignoreHomePagesError(apiError: MBError) {
        // Nothing really.
        return
    }

    private fun handleHomePagesResponse(exchangeBannerSetName: String, newEmptyBannersMap: EnumMap<Verticals, List<Banner>>, bannerResponse: BannersResponse) {
        // Apply filters and set them to the current banners.
        val bannersWithImages = bannerResponse.banners.filter { it.getImgUrl().isNotEmpty() }
        val forMobileOnlyBanners = bannersWithImages.filter(::isForMobile)
        val groupedByBannerSet = forMobileOnlyBanners.groupBy { it.bannerSet }
        // groupBy keeps first-appearance order. If both the exchange set and "home" are present,
        // the group seen later overwrites EXCHANGE. For example, with response order [home, X] and
        // X as exchangeBannerSetName, EXCHANGE gets X's banners. Any other bannerSet is dropped.
        groupedByBannerSet.forEach {
            val banners = it.value.map(Converters.Companion::fromApiBanner)

            if (it.key == exchangeBannerSetName) {
                newEmptyBannersMap[Verticals.EXCHANGE] = banners
            } else if (it.key == "home") {
                newEmptyBannersMap[Verticals.EXCHANGE] = banners
            } else if (it.key == "homembzero") {
                newEmptyBannersMap[Verticals.MB_ZERO] = banners
            }
        }
    }

    /**
     * Same request-then-fold flow as the home fetch. On error the result is an empty map, so every
     * URL lookup then finds no banners.
     */
    internal suspend fun fetchInternalPagesBanners(): HashMap<String, List<Banner>> {
        // Request
        val responseResult = withContext (Dispatchers.IO) {
            val currentLanguageTag = SessionManager.getInstance().getLanguageTag()
            val apiRequest = bannersApi.getInternalPagesBanners(currentLanguageTag, "matchbook")
            val responseResult: Either<MBError, BannersResponse> = ApiResponseManager.getInstance().parseResponse(apiRequest)
            return@withContext responseResult
        }

        val newEmptyBannersMap = HashMap<String, List<Banner>>()
        responseResult.fold(
            ::ignoreInternalPagesError,
            fun(bannerResponse: BannersResponse) = handleInternalPagesResponse(newEmptyBannersMap, bannerResponse))

        return newEmptyBannersMap
    }

    private fun handleInternalPagesResponse(newEmptyBannerMap: HashMap<String, List<Banner>>, bannerResponse: BannersResponse) {
        // Apply filters and set the new banners.
        val bannersWithImages = bannerResponse.banners.filter { it.mobileBannerImage.isNotEmpty() }
        val forMobileOnlyBanners = bannersWithImages.filter(::isForMobile)
        // The key joins the two names with no separator. For example, "soccer" and
        // "premier-league" give "soccerpremier-league". pickBannerForUrl finds these banners only
        // when it is passed exactly that string.
        val groupedByNeedInfo = forMobileOnlyBanners.groupBy { it.sportUrlName + it.competitionUrlName }
        groupedByNeedInfo.forEach { newEmptyBannerMap[it.key] = it.value.map(Converters.Companion::fromApiBannerAlt) }
        return
    }

    private fun ignoreInternalPagesError(apiError: MBError) {
        // Nothing really.
        return
    }

    /**
     * Compares without regard to case. Only "mobile" and "all" pass, so any other platform value
     * is excluded.
     */
    private fun isForMobile(banner: Contentlet): Boolean {
        if (banner.platform.lowercase() == "mobile") { return true }
        if (banner.platform.lowercase() == "all") { return true }
        return false
    }

    /**
     * A banner is shown to everyone when excludedUsers is "nobody". Otherwise it is shown only
     * when the value names the state the user is not in. For example, "LoggedIn" with a logged-out
     * user compares "loggedin" with "loggedin" and passes. A null or unrecognised value always
     * hides the banner.
     */
    private fun isVisibleForLoginState(banner: Banner): Boolean {
        if (banner.excludedUsers?.lowercase() == "nobody") { return true }
        return banner.excludedUsers?.lowercase() == (
                if (sessionManager.isLoggedIn()) "loggedout" else "loggedin")
    }

    /**
     * Cancelling first is needed because schedulePolling does nothing while a timer exists.
     * Restarting also resets the wait before the first poll to 30 seconds.
     */
    fun start() {
        bannersApi = NetworkServicesGenerator.getService(ApiBanners::class.java)
        cancelPolling()
        schedulePolling()
    }

    /**
     * The first poll runs 30 seconds after scheduling, then every 30 seconds on the Timer's
     * background thread.
     */
    fun schedulePolling() {
        if (refreshTimer == null) {
            refreshTimer = Timer()
            refreshTimer?.schedule(object : TimerTask() {
                override fun run() {
                    pollAllBanners(exchangeBannerSetName)
                }
            }, 30000L /* 30 seconds */, 30000L /* 30 seconds */)
        }
    }

    /**
     * Does nothing when no timer exists. Poll coroutines that have already launched are not
     * stopped and may still replace the maps.
     */
    fun cancelPolling() {
        refreshTimer?.let(Timer::cancel)
        refreshTimer?.purge()
        refreshTimer = null
    }

    /**
     * Waits for both async blocks before scheduling, so the first timed poll comes 30 seconds
     * after this load finishes. If a timer is already running, the schedulePolling call leaves it
     * unchanged.
     */
    suspend fun fetchAllBannersAndStartPolling() {
        Log.d("BannersManager", "fetching all the banners")

        withContext(Dispatchers.IO) {
            val homePagesBannersRequest = async(block = BannersManagerFetchAllBannersAndStartPollingHomePagesBannersRequestClosure2x1(this@BannersManager))
            val internalPagesBannersRequest = async(block = BannersManagerFetchAllBannersAndStartPollingInternalPagesBannersRequestClosure2x1(this@BannersManager))
            homePagesBannersRequest.await()
            internalPagesBannersRequest.await()
        }

        Log.d("BannersManager", "fetching all the banners - done")
        this.schedulePolling()
    }

    /**
     * Returns null when the vertical has no entry, when its list is empty, or when no banner
     * passes the login-state filter.
     */
    fun pickBanner(vertical: Verticals): Banner? {
        // Try to pick a banner for this vertical.
        // Filter for current user state (logged out vs logged in).
        // Then pick one randomly.
        return verticalBanners[vertical].orEmpty().filter(::isVisibleForLoginState).randomOrNull()
    }

    fun pickBannerForUrl(url: String): Banner? {
        // Try to pick a banner for this url.
        // Filter for current user state (logged out vs logged in).
        // Then pick one randomly.
        return bannersByUrl.get(url).orEmpty().filter(::isVisibleForLoginState).randomOrNull()
    }

    companion object {

        private var instance: BannersManager? = null

        /**
         * Only the first call builds the instance. Later calls return it and ignore their
         * arguments.
         */
        fun initialize(sessionManager: SessionManagerI, exchangeBannerSetName: String): BannersManager {
            if (instance == null) {
                instance = BannersManager(sessionManager, exchangeBannerSetName)
            }
            return instance!!
        }

        /**
         * Throws until initialize has run.
         */
        fun requireInstance(): BannersManager {
            val i = instance
            if (i == null) {
                throw Exception("You must first setup the instance.")
            } else {
                return i
            }
        }

        /**
         * A null banner hides the container. The terms text is shown only when termsLink is not
         * blank. The image URL is the brand URL, then "/dA/", then imgUrl. Disk caching is turned
         * off, so the image is fetched again on every load. The Glide listener receives the
         * container.
         */
        fun setUpBanner(
            banner: Banner?,
            fragmentActivity: FragmentActivity,
            container: RelativeLayout,
            imageView: ImageView,
            bannerTC: TextView) {

            if (banner == null) {
                container.isVisible = false
                return
            }

            try {
                container.isVisible = true

                val termsAndConditionsLink = banner.termsLink
                if (termsAndConditionsLink != null && termsAndConditionsLink.trim().isNotEmpty()
                ) {
                    bannerTC.isVisible = true
                    bannerTC.text = banner.termsLinkText
                    bannerTC.setOnClickListener { openBannerLink(fragmentActivity, banner, it) }
                } else {
                    bannerTC.isVisible = false
                }

                val options: RequestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                val crossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                val glideUrl = AppConfigAndConst.getBrandUrl() + "/dA/" + banner.imgUrl
                Glide.with(fragmentActivity)
                    .load(glideUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .apply(options)
                    .listener(BannersManagerCompanionSetUpBannerClosure2(container))
                    .into(imageView)

                // The click handler is attached only when bannerLink exists, which lets
                // openAndTrackBannerLink use bannerLink!!.
                if (banner.bannerLink != null) {
                    imageView.setOnClickListener {
                        openAndTrackBannerLink(fragmentActivity, banner, it)
                    }
                }
            } catch (e: Exception) {
                Log.d("Banners Manager", e.localizedMessage ?: "")
                container.isVisible = false
            }
        }

        /**
         * Used only as the terms click handler, which is attached only when termsLink is non-null
         * and not blank.
         */
        private fun openBannerLink(activity: FragmentActivity, banner: Banner, view: View) {
            LinksManager(activity).handleDeepLink(banner.termsLink!!)
        }

        /**
         * Navigation happens before tracking. A failure while sending the tracking event is logged
         * and does not undo the navigation.
         */
        private fun openAndTrackBannerLink(activity: FragmentActivity, banner: Banner, view: View) {
            LinksManager(activity).handleDeepLink(banner.bannerLink!!)
            try {
                MbTrackingBasics.getInstance().sendEvent(MbTrackingBasics.EventNames.BANNER_INTERACTION,
                    HashMap<MbTrackingBasics.EventFieldsNames, Any?>().apply {
                        put(MbTrackingBasics.EventFieldsNames.BANNER_INTERACTION_DESTINATION_URL, banner.bannerLink)
                    }
                )
            } catch (e: Exception) {
                Log.d("Banners Manager", e.localizedMessage ?: "")
            }
        }
    }
}
