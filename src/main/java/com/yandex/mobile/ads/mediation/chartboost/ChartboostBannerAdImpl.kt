/*
 * Loads one Chartboost banner for the mediation layer and reports the outcome through a
 * BannerLoadCallback. loadAd checks the Android version, initializes the SDK, builds the banner
 * with a BannerCallbackDelegate, then plugs in a BannerCallbackAdapter that turns Chartboost
 * events into load, impression and click calls. The banner is shown only after its view is
 * attached to a window, and destroy detaches it and drops the reference.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.content.Context
import android.view.View

import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent

internal class ChartboostBannerAdImpl(
    private val context: Context,
    private val size: Banner.BannerSize,
    private val chartboostInitializer: ChartboostInitializer,
    private val bannerFactory: ChartboostBannerFactory,
    private val chartboostMediationInfoFactory: ChartboostMediationInfoFactory,
    private val chartboostAdLoader: ChartboostAdLoader,
    private val sdkVersionChecker: AndroidVersionChecker,
) : ChartboostBannerAd {
    /**
     * Holds the banner from the latest loadAd. It is null before loading, after destroy, and when
     * the version check fails.
     */
    private var banner: Banner? = null

    override fun destroy() {
        // A second destroy does nothing, because banner is already null by then.
        banner?.detach()
        banner = null
    }

    fun loadAd(
        appId: String,
        appSignature: String,
        location: String,
        userConsent: Boolean?,
        ageRestrictedUser: Boolean?,
        sdkVersion: String?,
        listener: BannerLoadCallback,
    ) {
        // Fails with code 1 and returns before the SDK is touched, so banner stays null.
        if (!sdkVersionChecker.isSupported()) {
            listener.onError(1, "Chartboost SDK is not supported on Android < 8.0 due to usage of java.time.Duration")
            return
        }

        chartboostInitializer.initialize(
            context = context,
            appId = appId,
            appSignature = appSignature,
            userConsent = userConsent,
            ageRestrictedUser = ageRestrictedUser,
        )
        // The delegate must exist before the banner, since createBanner takes it as the callback.
        // Its listener is attached right after the banner is made.
        val callbackDelegate = BannerCallbackDelegate()
        val mediation = chartboostMediationInfoFactory.createMediation(sdkVersion = sdkVersion)
        val banner = bannerFactory.createBanner(
            context = context,
            location = location,
            bannerSize = size,
            callback = callbackDelegate,
            mediation = mediation,
        )
        callbackDelegate.setListener(
            listener = BannerCallbackAdapter(
                listener = listener,
                bannerView = banner,
            )
        )
        // Stored before loading starts, so getBanner and destroy can reach the banner while the
        // load is still running.
        this.banner = banner
        // The banner is not shown here. BannerAttachListener calls show once the view enters a
        // window.
        banner.addOnAttachStateChangeListener(
            BannerAttachListener(banner = banner)
        )
        // The completion lambda reports the banner itself as the loaded view.
        chartboostAdLoader.loadBanner(
            banner = banner,
            listener = { listener.onAdLoaded(banner) },
        )
    }

    override fun getBanner(): Banner? {
        return banner
    }

    class BannerCallbackAdapter(
        private val listener: BannerLoadCallback,
        private val bannerView: View,
    ) : BannerCallback {
        override fun onAdLoaded(event: CacheEvent, e: CacheError?) {
            val location = event.ad.location
            // A non-null CacheError becomes onError with the error's code value and the exception
            // message, which may be null.
            if (e != null) {
                AdLogger.log("Banner ad failed \"$location\" to load with error: $e")
                listener.onError(e.code.errorCode, e.exception?.message)
            } else {
                AdLogger.log("Banner ad loaded: $location")
                listener.onAdLoaded(bannerView)
            }
        }

        override fun onImpressionRecorded(event: ImpressionEvent) {
            listener.onAdImpression()
        }

        /**
         * Show results are only logged, and the load callback hears nothing about them.
         */
        override fun onAdShown(event: ShowEvent, e: ShowError?) {
            val location = event.ad.location
            if (e != null) {
                AdLogger.log("Banner ad failed \"$location\" to show with error: $e")
            } else {
                AdLogger.log("Banner  ad shown, location: \"$location\"")
            }
        }

        /**
         * A successful click is reported both as a click and as leaving the application. Click
         * errors are only logged.
         */
        override fun onAdClicked(event: ClickEvent, e: ClickError?) {
            val location = event.ad.location
            if (e != null) {
                AdLogger.log("Banner ad failed \"$location\" to click with error: $e")
            } else {
                listener.onAdClicked()
                listener.onAdLeftApplication()
            }
        }

        override fun onAdRequestedToShow(event: ShowEvent) {
            AdLogger.log("Banner ad requested to shown $event")
        }
    }
}
