/*
 * Each factory is built on its first request and then reused, so any state inside one, such as the
 * loader factory's initializer, is shared.
 */
package com.yandex.mobile.ads.mediation.chartboost

// Collaborators shared by every adapter instance
internal object ChartboostFactories {
    private val loaderFactory by lazy { ChartboostLoaderFactory() }
    private val bannerAdProvider by lazy { ChartboostBannerAdFactory() }

    fun loaderFactory(): ChartboostLoaderFactory = loaderFactory

    fun bannerAdProvider(): BannerAdProvider = bannerAdProvider
}
