/*
 * Declares what a banner object offers its owner: its Chartboost Banner, if any, and destroy. It
 * reports its load result and later events through BannerEventCallback, which the banner adapter
 * forwards to the host; BannerLoadCallback is another name for that callback.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.content.Context
import android.view.View

import com.chartboost.sdk.ads.Banner

internal typealias BannerLoadCallback = ChartboostBannerAd.BannerEventCallback

internal interface ChartboostBannerAd {
    fun destroy()
    fun getBanner(): Banner?

    interface BannerEventCallback {
        fun onAdLoaded(view: View)
        fun onError(code: Int, message: String?)
        fun onAdImpression()
        fun onAdClicked()
        fun onAdLeftApplication()
    }
}

internal interface BannerAdProvider {
    fun createBanner(context: Context, size: Banner.BannerSize): ChartboostBannerAdImpl
}
