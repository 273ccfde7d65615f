/*
 * Turns the Chartboost rewarded callbacks into calls on the host's rewarded listener. It also
 * takes, through onError, load failures found before the SDK is reached. Load errors reach the
 * host as failures carrying the Chartboost code, while show and click errors are only logged, so
 * the host hears nothing of them.
 */
package com.yandex.mobile.ads.mediation.chartboost

import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.RewardEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

// Maps Chartboost rewarded callbacks to the mediation listener
internal class ChartboostRewardedListener(
    private val rewardedListener: MediatedRewardedAdapterListener,
    private val errorFactory: ChartboostErrorFactory,
) : RewardedCallback {
    /**
     * Also called directly by ChartboostRewardedAd when the Android version is too old.
     */
    fun onError(code: Int, message: String?) {
        rewardedListener.onRewardedAdFailedToLoad(errorFactory.createError(code, message))
    }

    override fun onAdLoaded(event: CacheEvent, e: CacheError?) {
        if (e != null) {
            // The cache error's numeric code passes through unchanged, with the exception's
            // message as the description.
            onError(e.code.errorCode, e.exception?.message)
        } else {
            rewardedListener.onRewardedAdLoaded()
        }
    }

    /**
     * Nothing to report here, because the host hears of the show at onAdShown.
     */
    override fun onAdRequestedToShow(event: ShowEvent) {}

    override fun onAdShown(event: ShowEvent, e: ShowError?) {
        if (e != null) {
            AdLogger.log("Rewarded ad failed \"${event.ad.location}\" to show with error: $e")
        } else {
            rewardedListener.onRewardedAdShown()
        }
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        rewardedListener.onAdImpression()
    }

    override fun onAdClicked(event: ClickEvent, e: ClickError?) {
        if (e != null) {
            AdLogger.log("Rewarded ad failed \"${event.ad.location}\" to click with error: $e")
        } else {
            // One successful click is reported both as a click and as leaving the app.
            rewardedListener.onRewardedAdClicked()
            rewardedListener.onRewardedAdLeftApplication()
        }
    }

    override fun onRewardEarned(event: RewardEvent) {
        rewardedListener.onRewarded()
    }

    override fun onAdDismiss(event: DismissEvent) {
        rewardedListener.onRewardedAdDismissed()
    }
}
