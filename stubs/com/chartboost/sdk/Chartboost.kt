// Stand-in for the Chartboost SDK's entry point, which no registry here serves: it keeps the
// started session and the consents on this device; it reaches no server.
package com.chartboost.sdk

import android.content.Context
import android.net.ConnectivityManager

import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.privacy.DataUseConsent

object Chartboost {
    private var context: Context? = null
    private val consents = mutableMapOf<String, DataUseConsent>()

    /**
     * Reports success at once for any app ID and signature; the real SDK checks them with its
     * server.
     */
    fun startWithAppId(context: Context, appId: String, appSignature: String, onStarted: StartCallback) {
        this.context = context.applicationContext
        onStarted.onStartCompleted(null)
    }

    fun isSdkStarted(): Boolean = context != null

    fun addDataUseConsent(context: Context, consent: DataUseConsent) {
        consents[consent.privacyStandard] = consent
    }

    fun getSDKVersion(): String = "9.3.1"

    internal fun isOnline(): Boolean =
        context?.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
