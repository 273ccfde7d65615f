/*
 * Creates a new rewarded loader on each call. All of them share one lazily made initializer and
 * one mediation info factory, while each gets its own version checker.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.content.Context

internal class ChartboostLoaderFactory {
    private val initializer by lazy { ChartboostInitializer(sdkHolder = ChartboostSdkHolder()) }
    private val mediationInfoFactory by lazy { ChartboostMediationInfoFactory() }

    fun createRewardedLoader(context: Context): ChartboostRewardedAd = ChartboostRewardedAd(
        context = context,
        chartboostInitializer = initializer,
        chartboostMediationInfoFactory = mediationInfoFactory,
        sdkVersionChecker = AndroidVersionChecker(),
    )
}
