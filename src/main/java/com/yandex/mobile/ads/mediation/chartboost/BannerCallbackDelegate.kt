/*
 * Chartboost wants the banner's callback when the banner is built, and the adapter that handles
 * events wants the finished banner view. This delegate breaks that loop: the banner receives it
 * first, and the adapter is plugged in afterwards through setListener.
 */
package com.yandex.mobile.ads.mediation.chartboost

import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent

// Forwards banner callbacks to a listener that is set after the banner is created
internal class BannerCallbackDelegate : BannerCallback {
    /**
     * While this is null, all five callbacks are dropped, so any event that fires before
     * setListener is lost.
     */
    private var listener: BannerCallback? = null

    fun setListener(listener: ChartboostBannerAdImpl.BannerCallbackAdapter?) {
        this.listener = listener
    }

    override fun onAdClicked(event: ClickEvent, e: ClickError?) {
        listener?.onAdClicked(event, e)
    }

    override fun onAdLoaded(event: CacheEvent, e: CacheError?) {
        listener?.onAdLoaded(event, e)
    }

    override fun onAdRequestedToShow(event: ShowEvent) {
        listener?.onAdRequestedToShow(event)
    }

    override fun onAdShown(event: ShowEvent, e: ShowError?) {
        listener?.onAdShown(event, e)
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        listener?.onImpressionRecorded(event)
    }
}
