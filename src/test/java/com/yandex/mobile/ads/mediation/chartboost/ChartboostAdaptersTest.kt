/*
 * Robolectric tests that drive both adapters against the stub SDK and check, through a
 * HostListener, the exact ordered list of events the host receives. They cover rewarded load, show
 * and invalidate; banner attach, click and invalidate; identifier parsing; banner size choice; and
 * load errors. The stub calls back before cache returns, so events can be asserted right after
 * each call.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper

import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.ads.Rewarded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ChartboostAdaptersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val listener = HostListener()
    private val events = listener.events
    private val rewarded = ChartboostRewardedAdapter()
    private val banner = ChartboostBannerAdapter()
    private val ids = mapOf("app_id" to "app", "app_signature" to "sig")
    private val standard = mapOf("width" to "320", "height" to "50")
    /**
     * Prefix of every code-2 failure as HostListener records it; each test appends the part that
     * names what was missing.
     */
    private val invalid = "failed 2 Invalid ad request parameters: "

    private fun loadRewarded(serverExtras: Map<String, String>) = rewarded.loadRewardedAd(context, listener, emptyMap(), serverExtras)

    private fun loadBanner(localExtras: Map<String, Any?>, serverExtras: Map<String, String>) =
        banner.loadBanner(context, listener, localExtras, ids + serverExtras)

    /**
     * Size of the Banner from the last load, or null when none is held.
     */
    private fun bannerSize() = (banner.getAdObject()?.ad as Banner?)?.size

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun rewardedLoadsThenShows() {
        loadRewarded(ids + ("location" to "Main"))
        assertTrue(rewarded.isLoaded())
        assertEquals("Main", (rewarded.getAdObject()!!.ad as Rewarded).location)
        // The stub plays a rewarded show through at once, so all five events and the cleared cache
        // are visible right after the call.
        rewarded.showRewardedAd(activity())
        assertEquals(listOf("loaded", "shown", "impression", "reward", "dismissed"), events)
        assertFalse(rewarded.isLoaded())
    }

    @Test
    fun rewardedInvalidateDropsTheAd() {
        loadRewarded(ids)
        rewarded.onInvalidate()
        assertFalse(rewarded.isLoaded())
        assertNull(rewarded.getAdObject())
        // After invalidation the show finds no Rewarded and reports nothing, leaving only the
        // load's event.
        rewarded.showRewardedAd(activity())
        assertEquals(listOf("loaded"), events)
    }

    @Test
    fun bannerShowsOnAttachAndInvalidates() {
        loadBanner(emptyMap(), standard)
        val view = banner.getAdObject()!!.ad as Banner
        activity().setContentView(view)
        // The main looper is idled after attaching so that work posted to it runs before the
        // click; the expected list puts the impression there.
        shadowOf(Looper.getMainLooper()).idle()
        view.performClick()
        assertEquals(listOf("loaded", "impression", "clicked", "left application"), events)
        banner.onInvalidate()
        // Invalidation must also take the view out of its parent, not only forget it.
        assertNull(view.parent)
        assertNull(banner.getAdObject())
    }

    @Test
    fun identifiersComeFromServerExtrasOrCompositeId() {
        fun parse(vararg extras: Pair<String, String>) = ChartboostExtras(emptyMap(), mapOf(*extras)).parseIdentifiers()
            ?.let { listOf(it.appId(), it.appSignature(), it.location()) }

        // Complete app_id and app_signature win, and the composite id is ignored, its location
        // part included.
        assertEquals(listOf("a", "s", null), parse("app_id" to "a", "app_signature" to "s", "composite_id" to "x/y/z"))
        // A blank app_id makes the composite id win whole, and its third part replaces the
        // location key.
        assertEquals(listOf("c", "d", "m"), parse("app_id" to " ", "app_signature" to "s", "location" to "L", "composite_id" to "c/d/m"))
        // A two-part composite id keeps the location from the location key.
        assertEquals(listOf("c", "d", "L"), parse("location" to "L", "composite_id" to "c/d"))
        // A blank third part gives a null location rather than falling back to L.
        assertEquals(listOf("c", "d", null), parse("location" to "L", "composite_id" to "c/d/ "))
        assertNull(parse("composite_id" to "c"))
        // A blank middle part fails, and the rewarded adapter reports it as identifiers is null.
        loadRewarded(mapOf("composite_id" to "c/ /m"))
        assertEquals(listOf(invalid + "identifiers is null"), events)
    }

    @Test
    fun bannerGetsTheLargestSizeThatFits() {
        // 320x50 admits only STANDARD.
        loadBanner(emptyMap(), standard)
        assertEquals(Banner.BannerSize.STANDARD, bannerSize())
        // Local Int sizes override the server strings; 800x300 admits all three sizes, and MEDIUM
        // has the largest area.
        loadBanner(mapOf("width" to 800, "height" to 300), standard)
        assertEquals(Banner.BannerSize.MEDIUM, bannerSize())
        // Width 100 comes from the local extras and height 20 from the server; 100x20 admits no
        // size.
        loadBanner(mapOf("width" to 100), mapOf("width" to "800", "height" to "20"))
        loadBanner(emptyMap(), emptyMap())
        val noSize = invalid + "identifiers or banner size is null"
        assertEquals(listOf("loaded", "loaded", noSize, noSize), events)
    }

    @Test
    fun loadErrorsPassTheirCodeAndMessage() {
        // With no active network the stub's cache fails with code 3, and both adapters pass that
        // code and its message through.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        loadRewarded(ids)
        loadBanner(emptyMap(), standard)
        // Sets the reported API level to 25, below the 26 that AndroidVersionChecker needs, so
        // both adapters then fail with code 1.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        loadRewarded(ids)
        loadBanner(emptyMap(), standard)
        val unsupported = "failed 1 Chartboost SDK is not supported on Android < 8.0 due to usage of java.time.Duration"
        assertEquals(listOf("failed 3 No internet connection", "failed 3 No internet connection", unsupported, unsupported), events)
    }
}
