/*
 * Loads a Chartboost banner for the mediation host. It merges local and server extras, takes the
 * identifiers and the largest banner size that fits, then has the shared provider create a banner
 * object whose five events are forwarded one to one to the host listener. The created object is
 * kept in a field, so getAdObject can hand out its Chartboost view and onInvalidate can destroy
 * it; each new load overwrites the field. Bad parameters fail with code 2, and anything thrown
 * during the synchronous part of a load fails with code 1.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.content.Context
import android.view.View

import com.chartboost.sdk.ads.Banner
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.MediatedBannerAdapterListener
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo

// Banner adapter that keeps at most one ChartboostBannerAdImpl
open class ChartboostBannerAdapter : MediatedBannerAdapter {
    private val errorFactory = ChartboostErrorFactory()
    private val adapterInfoProvider = ChartboostAdapterInfoProvider(ChartboostAdapterInfoSource())
    private val locationProvider = ChartboostLocationProvider()
    /**
     * One provider for every adapter instance, because ChartboostFactories creates it lazily once
     * and then returns the same object.
     */
    private val bannerAdProvider = ChartboostFactories.bannerAdProvider()

    private var bannerAd: ChartboostBannerAdImpl? = null

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>,
    ) {
        val extras = ChartboostExtras(
            localExtras = localExtras,
            serverExtras = serverExtras,
        )
        try {
            val identifiers = extras.parseIdentifiers()
            // Local width and height win over the server ones, each checked on its own: local
            // width 100 with server 800x20 gives 100x20.
            val size = findBannerSize(
                width = extras.getLocalWidth() ?: extras.getServerWidth(),
                height = extras.getLocalHeight() ?: extras.getServerHeight(),
            )
            // Missing identifiers and no fitting size give the same code 2 and the same message.
            if (identifiers == null || size == null) {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    MediatedAdRequestError(2, "Invalid ad request parameters: identifiers or banner size is null")
                )
                return
            }

            val bannerAd = bannerAdProvider.createBanner(context = context, size = size)
            // Stored before the load starts, so getAdObject and onInvalidate reach it while the
            // load is pending.
            this.bannerAd = bannerAd
            bannerAd.loadAd(
                appId = identifiers.appId(),
                appSignature = identifiers.appSignature(),
                location = locationProvider.resolveLocation(chartboostIdentifiers = identifiers),
                userConsent = extras.getUserConsent(),
                ageRestrictedUser = extras.getAgeRestrictedUser(),
                sdkVersion = extras.getSdkVersion(),
                listener = object : BannerLoadCallback {
                    override fun onAdLoaded(view: View) = mediatedBannerAdapterListener.onAdLoaded(view)
                    override fun onError(code: Int, message: String?) =
                        mediatedBannerAdapterListener.onAdFailedToLoad(errorFactory.createError(code, message))
                    override fun onAdImpression() = mediatedBannerAdapterListener.onAdImpression()
                    override fun onAdClicked() = mediatedBannerAdapterListener.onAdClicked()
                    override fun onAdLeftApplication() = mediatedBannerAdapterListener.onAdLeftApplication()
                },
            )
        } catch (e: Throwable) {
            // A null exception message becomes Unknown reason in the error factory.
            mediatedBannerAdapterListener.onAdFailedToLoad(errorFactory.createError(message = e.message))
        }
    }

    // The largest banner that fits in the requested size
    private fun findBannerSize(width: Int?, height: Int?): Banner.BannerSize? {
        // Null when either bound is missing, and also when no size fits, as with 100x20.
        if (width == null || height == null) return null
        // Of the sizes that fit both bounds, the largest area wins: 800x300 admits STANDARD
        // (16000), MEDIUM (75000) and LEADERBOARD (65520), so MEDIUM.
        return Banner.BannerSize.values().filter { it.width <= width && it.height <= height }.maxByOrNull { it.width * it.height }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo()
    }

    /**
     * Null before any load, after onInvalidate, and whenever the banner object gives no Banner.
     */
    override fun getAdObject(): MediatedAdObject? =
        bannerAd?.getBanner()?.let { MediatedAdObject(it, MediatedAdObjectInfo.Builder().build()) }

    override fun onInvalidate() {
        bannerAd?.destroy()
        bannerAd = null
    }
}
