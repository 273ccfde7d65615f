/*
 * Wraps the Chartboost Banner constructor: each call gives a new Banner for the given context,
 * location, size, callback and mediation info, with no caching or checks.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.content.Context

import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback

internal class ChartboostBannerFactory {
    fun createBanner(
        context: Context,
        location: String,
        bannerSize: Banner.BannerSize,
        callback: BannerCallback,
        mediation: Mediation,
    ): Banner = Banner(context, location, bannerSize, callback, mediation)
}
