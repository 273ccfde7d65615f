/*
 * Both adapters get the same parsed local and server maps and the same Robolectric activity. The
 * rewarded run ends, invalidation included, before the banner loads. The banner is attached and
 * clicked only when its load left a View, and each adapter has its own tagged HostListener, so
 * printed lines read rewarded: or banner:.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.app.Activity
import android.os.Looper
import android.view.View

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Plays the host: loads and shows a rewarded ad and a banner with the extras given as
// -Dserver=key=value,... and -Dlocal=key=value,..., printing what the adapters report.
@RunWith(RobolectricTestRunner::class)
class ChartboostHostExample {
    /**
     * Entries without = are dropped, and each entry splits at its first =, so location=x=y maps
     * location to x=y. A missing property gives an empty map, and no value can contain a comma.
     */
    private fun extras(property: String): Map<String, String> = System.getProperty(property).orEmpty()
        .split(",").filter { it.contains("=") }.associate { it.substringBefore("=") to it.substringAfter("=") }

    @Test
    fun run() {
        val server = extras("server")
        // true and false become Booleans and numbers become Ints; anything else stays a string. So
        // width=320 arrives as an Int, as the tests pass local sizes.
        val local = extras("local").mapValues { (_, value) -> value.toBooleanStrictOrNull() ?: value.toIntOrNull() ?: value }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val rewarded = ChartboostRewardedAdapter()
        rewarded.loadRewardedAd(activity, HostListener("rewarded"), local, server)
        println("rewarded: isLoaded=${rewarded.isLoaded()} adObject=${rewarded.getAdObject()} info=${rewarded.getAdapterInfo()}")
        rewarded.showRewardedAd(activity)
        rewarded.onInvalidate()
        println("rewarded: invalidated, isLoaded=${rewarded.isLoaded()}")

        val listener = HostListener("banner")
        val banner = ChartboostBannerAdapter()
        banner.loadBanner(activity, listener, local, server)
        (banner.getAdObject()?.ad as View?)?.let {
            println("banner: view $it")
            activity.setContentView(it)
            shadowOf(Looper.getMainLooper()).idle()
            it.performClick()
        }
        banner.onInvalidate()
        println("banner: invalidated, adObject=${banner.getAdObject()}")
    }
}
