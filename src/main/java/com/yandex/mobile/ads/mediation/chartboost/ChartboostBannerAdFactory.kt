/*
 * Builds banner ad objects. One initializer, banner factory, mediation info factory and loader are
 * shared by every banner this factory makes, and each is created lazily on the first createBanner
 * call. A new AndroidVersionChecker is made for each banner.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.content.Context

import com.chartboost.sdk.ads.Banner

internal class ChartboostBannerAdFactory : BannerAdProvider {
    private val sdkHolder = lazy { ChartboostSdkHolder() }
    /**
     * Reading sdkHolder.value here means the holder is created together with the initializer.
     */
    private val initializer = lazy { ChartboostInitializer(sdkHolder = sdkHolder.value) }
    private val bannerFactory = lazy { ChartboostBannerFactory() }
    private val mediationInfoFactory = lazy { ChartboostMediationInfoFactory() }
    private val adLoader = lazy { ChartboostAdLoader() }

    override fun createBanner(context: Context, size: Banner.BannerSize): ChartboostBannerAdImpl {
        return ChartboostBannerAdImpl(
            context = context,
            size = size,
            chartboostInitializer = initializer.value,
            bannerFactory = bannerFactory.value,
            chartboostMediationInfoFactory = mediationInfoFactory.value,
            chartboostAdLoader = adLoader.value,
            sdkVersionChecker = AndroidVersionChecker(),
        )
    }
}
