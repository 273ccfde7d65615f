/*
 * Loads and shows one Chartboost rewarded ad. load checks the Android version, prepares and starts
 * the SDK, then creates a Rewarded for the location and caches it, with results arriving on the
 * given listener. The Rewarded is kept so that show, isLoaded and rewarded can reach it, and
 * destroy clears its cache and drops it.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.content.Context

import com.chartboost.sdk.ads.Rewarded

// The rewarded twin of ChartboostBannerAdImpl.loadAd
internal class ChartboostRewardedAd(
    private val context: Context,
    private val chartboostInitializer: ChartboostInitializer,
    private val chartboostMediationInfoFactory: ChartboostMediationInfoFactory,
    private val sdkVersionChecker: AndroidVersionChecker,
) {
    private var rewarded: Rewarded? = null

    fun load(
        appId: String,
        appSignature: String,
        location: String,
        userConsent: Boolean?,
        ageRestrictedUser: Boolean?,
        sdkVersion: String?,
        rewardedListener: ChartboostRewardedListener,
    ) {
        // Below API 26 the load fails with code 1 before the SDK is started or any Rewarded is
        // created.
        if (!sdkVersionChecker.isSupported()) {
            rewardedListener.onError(1, "Chartboost SDK is not supported on Android < 8.0 due to usage of java.time.Duration")
            return
        }

        chartboostInitializer.initialize(
            context = context,
            appId = appId,
            appSignature = appSignature,
            userConsent = userConsent,
            ageRestrictedUser = ageRestrictedUser,
        )
        val mediation = chartboostMediationInfoFactory.createMediation(sdkVersion = sdkVersion)
        val rewarded = Rewarded(location, rewardedListener, mediation)
        this.rewarded = rewarded
        rewarded.cache()
    }

    fun show() {
        rewarded?.show()
    }

    /**
     * False before any load, after destroy, and when caching failed.
     */
    fun isLoaded(): Boolean = rewarded?.isCached() ?: false

    fun rewarded(): Rewarded? = rewarded

    fun destroy() {
        rewarded?.clearCache()
        rewarded = null
    }
}
