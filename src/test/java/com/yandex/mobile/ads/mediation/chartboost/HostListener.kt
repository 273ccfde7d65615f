/*
 * Callbacks from both adapter kinds share one vocabulary: rewarded clicks, leaving the app and
 * load failures go through the banner methods, so both adapters record the same strings, such as
 * loaded or failed 2 followed by the description. The tests compare these strings as one ordered
 * list.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.view.View

import com.monetization.ads.mediation.banner.MediatedBannerAdapterListener
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

// Plays the host's listener: records what an adapter reports, and prints it under a tag if given
class HostListener(private val tag: String? = null) : MediatedRewardedAdapterListener, MediatedBannerAdapterListener {
    /**
     * Appended in call order and never cleared.
     */
    val events = mutableListOf<String>()

    private fun add(event: String) {
        events += event
        tag?.let { println("$it: $event") }
    }

    override fun onRewardedAdLoaded() = add("loaded")
    override fun onRewardedAdFailedToLoad(error: MediatedAdRequestError) = onAdFailedToLoad(error)
    override fun onRewardedAdShown() = add("shown")
    override fun onAdImpression() = add("impression")
    override fun onRewardedAdClicked() = onAdClicked()
    override fun onRewardedAdLeftApplication() = onAdLeftApplication()
    override fun onRewarded() = add("reward")
    override fun onRewardedAdDismissed() = add("dismissed")
    override fun onAdLoaded(view: View) = add("loaded")
    /**
     * Code and description are joined by spaces, as in failed 3 No internet connection.
     */
    override fun onAdFailedToLoad(error: MediatedAdRequestError) = add("failed ${error.code} ${error.description}")
    override fun onAdClicked() = add("clicked")
    override fun onAdLeftApplication() = add("left application")
}
