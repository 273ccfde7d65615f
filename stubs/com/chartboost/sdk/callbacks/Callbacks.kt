// Stand-in for the Chartboost SDK's callbacks.
package com.chartboost.sdk.callbacks

import com.chartboost.sdk.events.*

fun interface StartCallback {
    fun onStartCompleted(error: StartError?)
}

interface AdCallback {
    fun onAdLoaded(event: CacheEvent, e: CacheError?)
    fun onAdRequestedToShow(event: ShowEvent)
    fun onAdShown(event: ShowEvent, e: ShowError?)
    fun onImpressionRecorded(event: ImpressionEvent)
    fun onAdClicked(event: ClickEvent, e: ClickError?)
}

interface BannerCallback : AdCallback

interface RewardedCallback : AdCallback {
    fun onRewardEarned(event: RewardEvent)
    fun onAdDismiss(event: DismissEvent)
}
