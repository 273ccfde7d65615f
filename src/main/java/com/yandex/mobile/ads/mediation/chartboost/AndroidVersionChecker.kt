/*
 * True on Android 8.0 (API 26) and above; older devices fail rewarded loads.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.os.Build

internal class AndroidVersionChecker {
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
