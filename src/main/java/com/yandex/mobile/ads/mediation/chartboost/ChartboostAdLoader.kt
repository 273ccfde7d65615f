package com.yandex.mobile.ads.mediation.chartboost

import com.chartboost.sdk.ads.Banner

internal class ChartboostAdLoader {
    // A cached banner is reported at once, else the result comes through its callback
    fun loadBanner(banner: Banner, listener: () -> Unit) {
        if (banner.isCached()) {
            listener()
        } else {
            banner.cache()
        }
    }
}
