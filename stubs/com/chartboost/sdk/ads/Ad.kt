// Stand-in for the Chartboost SDK's ads: cache() loads once the SDK is started and online,
// show() plays a cached ad; nothing is fetched.
package com.chartboost.sdk.ads

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.callbacks.AdCallback
import com.chartboost.sdk.events.*

interface Ad {
    val location: String
}

internal class AdState(private val ad: Ad, private val callback: AdCallback) {
    var cached = false

    fun cache() {
        val error = when {
            !Chartboost.isSdkStarted() -> CacheError(CacheError.Code.SESSION_NOT_STARTED, IllegalStateException("SDK is not started"))
            !Chartboost.isOnline() -> CacheError(CacheError.Code.INTERNET_UNAVAILABLE, IllegalStateException("No internet connection"))
            else -> null
        }
        cached = error == null
        callback.onAdLoaded(CacheEvent(ad), error)
    }

    fun show(): Boolean {
        val event = ShowEvent(ad)
        callback.onAdRequestedToShow(event)
        callback.onAdShown(event, if (cached) null else ShowError("No cached ad at ${ad.location}"))
        if (cached) callback.onImpressionRecorded(ImpressionEvent(ad))
        return cached
    }
}
