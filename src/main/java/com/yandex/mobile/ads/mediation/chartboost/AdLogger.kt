/*
 * Writes adapter messages to the Android debug log under one fixed tag.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.util.Log

internal object AdLogger {
    fun log(message: String) {
        Log.d("ChartboostAdapter", message)
    }
}
