/*
 * Thin pass-through to the static Chartboost API for starting the SDK, recording consents and
 * reading its version. It keeps no state, so every instance reaches the same global SDK.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.content.Context

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.privacy.DataUseConsent

// The one place that calls the SDK's global entry point
internal class ChartboostSdkHolder {
    fun start(context: Context, appId: String, appSignature: String, callback: StartCallback) {
        Chartboost.startWithAppId(context, appId, appSignature, callback)
    }

    fun addDataUseConsent(context: Context, consent: DataUseConsent) {
        Chartboost.addDataUseConsent(context, consent)
    }

    fun sdkVersion(): String = Chartboost.getSDKVersion()
}
