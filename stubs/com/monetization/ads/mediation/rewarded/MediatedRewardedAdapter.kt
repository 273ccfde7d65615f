// Stand-in for the host ads SDK's mediation API: a rewarded adapter and its listener.
package com.monetization.ads.mediation.rewarded

import android.app.Activity
import android.content.Context

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject

interface MediatedRewardedAdapter {
    fun loadRewardedAd(context: Context, mediatedRewardedAdapterListener: MediatedRewardedAdapterListener, localExtras: Map<String, Any?>, serverExtras: Map<String, String>)
    fun showRewardedAd(activity: Activity)
    fun getAdapterInfo(): MediatedAdapterInfo
    fun isLoaded(): Boolean
    fun getAdObject(): MediatedAdObject?
    fun onInvalidate()
}

interface MediatedRewardedAdapterListener {
    fun onRewardedAdLoaded()
    fun onRewardedAdFailedToLoad(error: MediatedAdRequestError)
    fun onRewardedAdShown()
    fun onAdImpression()
    fun onRewardedAdClicked()
    fun onRewardedAdLeftApplication()
    fun onRewarded()
    fun onRewardedAdDismissed()
}
