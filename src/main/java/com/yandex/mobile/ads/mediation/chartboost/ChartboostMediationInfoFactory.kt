/*
 * Builds the Mediation descriptor passed to each banner, tagged with a fixed mediation type and
 * adapter version plus the caller's SDK version, which may be null.
 */
package com.yandex.mobile.ads.mediation.chartboost

import com.chartboost.sdk.Mediation

internal class ChartboostMediationInfoFactory(private val mediationType: String, private val adapterVersion: String) {
    constructor() : this(
        mediationType = "Yandex",
        adapterVersion = "9.3.1.22",
        )

    fun createMediation(sdkVersion: String?): Mediation = Mediation(
        mediationType,
        sdkVersion,
        adapterVersion,
    )
}
