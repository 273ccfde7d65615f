/*
 * Builds the adapter info the host asks for. The source gathers the adapter version, the fixed
 * network name and the Chartboost SDK version read at call time. The provider packs these three
 * into one MediatedAdapterInfo.
 */
package com.yandex.mobile.ads.mediation.chartboost

import com.monetization.ads.mediation.base.MediatedAdapterInfo

internal class ChartboostAdapterInfoSource {
    fun adapterVersion(): String = ChartboostMediationInfoFactory().createMediation(sdkVersion = null).adapterVersion

    fun networkName(): String = "chartboost"

    fun sdkVersion(): String = ChartboostSdkHolder().sdkVersion()
}

internal class ChartboostAdapterInfoProvider(private val source: ChartboostAdapterInfoSource) {
    fun adapterInfo(): MediatedAdapterInfo = MediatedAdapterInfo(
        adapterVersion = source.adapterVersion(),
        networkName = source.networkName(),
        networkSdkVersion = source.sdkVersion(),
    )
}
