// Stand-in for the host ads SDK's mediation API: a banner adapter and its listener.
package com.monetization.ads.mediation.banner

import android.content.Context
import android.view.View

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject

interface MediatedBannerAdapter {
    fun loadBanner(context: Context, mediatedBannerAdapterListener: MediatedBannerAdapterListener, localExtras: Map<String, Any?>, serverExtras: Map<String, String>)
    fun getAdapterInfo(): MediatedAdapterInfo
    fun getAdObject(): MediatedAdObject?
    fun onInvalidate()
}

interface MediatedBannerAdapterListener {
    fun onAdLoaded(view: View)
    fun onAdFailedToLoad(error: MediatedAdRequestError)
    fun onAdImpression()
    fun onAdClicked()
    fun onAdLeftApplication()
}
