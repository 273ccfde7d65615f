/*
 * Prepares the Chartboost SDK on every call. Each consent flag that is set is recorded first, GDPR
 * for user consent and COPPA for age restriction, and a null flag records nothing. Then the SDK is
 * started, and its outcome is only logged.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.content.Context

import com.chartboost.sdk.privacy.COPPA
import com.chartboost.sdk.privacy.GDPR

internal class ChartboostInitializer(private val sdkHolder: ChartboostSdkHolder) {
    fun initialize(
        context: Context,
        appId: String,
        appSignature: String,
        userConsent: Boolean?,
        ageRestrictedUser: Boolean?,
    ) {
        userConsent?.let { sdkHolder.addDataUseConsent(context, GDPR(it)) }
        ageRestrictedUser?.let { sdkHolder.addDataUseConsent(context, COPPA(it)) }
        sdkHolder.start(context, appId, appSignature) { error ->
            AdLogger.log(if (error == null) "Chartboost SDK started" else "Chartboost SDK failed to start: $error")
        }
    }
}
