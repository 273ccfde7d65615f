/*
 * Picks the Chartboost location for a request, and uses "Default" when the identifiers carry none.
 */
package com.yandex.mobile.ads.mediation.chartboost

internal class ChartboostLocationProvider {
    fun resolveLocation(chartboostIdentifiers: ChartboostIdentifiers): String =
        chartboostIdentifiers.location() ?: LOCATION_DEFAULT

    private companion object {
        const val LOCATION_DEFAULT = "Default"
    }
}
