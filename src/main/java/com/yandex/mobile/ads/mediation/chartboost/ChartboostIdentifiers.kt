/*
 * Holds parsed Chartboost credentials and an optional location; the accessors return exactly what
 * the constructor got.
 */
package com.yandex.mobile.ads.mediation.chartboost

internal class ChartboostIdentifiers(
    private val appId: String,
    private val appSignature: String,
    private val location: String?,
) {
    fun appId(): String = appId

    fun appSignature(): String = appSignature

    fun location(): String? = location
}
