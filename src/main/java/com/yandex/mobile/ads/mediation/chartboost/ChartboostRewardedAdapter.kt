/*
 * Connects Chartboost rewarded ads to the mediation layer. loadRewardedAd parses identifiers from
 * the extras, resolves a location, creates a loader and starts loading with the consent, age flag
 * and SDK version taken from local extras. Results reach the mediation listener through a
 * ChartboostRewardedListener. Show, loaded state and the ad object all go through the loader kept
 * from the last load, and onInvalidate destroys that loader.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.app.Activity
import android.content.Context

import com.chartboost.sdk.ads.Rewarded
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

open class ChartboostRewardedAdapter : MediatedRewardedAdapter {
    private val errorFactory: ChartboostErrorFactory
    private val adapterInfoProvider: ChartboostAdapterInfoProvider
    private val locationProvider: ChartboostLocationProvider
    private val loaderFactory: ChartboostLoaderFactory

    /**
     * Set to the new loader before its load starts, so isLoaded and show act on the latest
     * request. It is null until the first load and after onInvalidate.
     */
    private var rewardedAd: ChartboostRewardedAd? = null

    constructor() {
        errorFactory = ChartboostErrorFactory()
        adapterInfoProvider = ChartboostAdapterInfoProvider(ChartboostAdapterInfoSource())
        locationProvider = ChartboostLocationProvider()
        loaderFactory = ChartboostFactories.loaderFactory()
    }

    /**
     * Lets every collaborator be passed in, instead of built by the no-argument constructor.
     */
    internal constructor(
        errorFactory: ChartboostErrorFactory,
        chartboostAdapterInfoProvider: ChartboostAdapterInfoProvider,
        chartboostLocationProvider: ChartboostLocationProvider,
        loaderFactory: ChartboostLoaderFactory,
    ) {
        this.errorFactory = errorFactory
        adapterInfoProvider = chartboostAdapterInfoProvider
        locationProvider = chartboostLocationProvider
        this.loaderFactory = loaderFactory
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>,
    ) {
        val extras = ChartboostExtras(
            localExtras = localExtras,
            serverExtras = serverExtras,
        )
        try {
            val identifiers = extras.parseIdentifiers()
            // Missing identifiers are reported as error code 2 without creating a loader, and any
            // earlier rewardedAd is left in place.
            if (identifiers == null) {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    MediatedAdRequestError(2, "Invalid ad request parameters: identifiers is null")
                )
                return
            }

            val location = locationProvider.resolveLocation(chartboostIdentifiers = identifiers)

            val loader = loaderFactory.createRewardedLoader(context = context)
            rewardedAd = loader
            loader.load(
                appId = identifiers.appId(),
                appSignature = identifiers.appSignature(),
                location = location,
                userConsent = extras.getUserConsent(),
                ageRestrictedUser = extras.getAgeRestrictedUser(),
                sdkVersion = extras.getSdkVersion(),
                rewardedListener = ChartboostRewardedListener(
                    rewardedListener = mediatedRewardedAdapterListener,
                    errorFactory = errorFactory,
                ),
            )
        } catch (e: Throwable) {
            // Any Throwable from parsing, loader creation or load becomes a load failure through
            // the error factory, which receives only the exception message.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                errorFactory.createError(message = e.message)
            )
        }
    }

    override fun showRewardedAd(activity: Activity) {
        // Does nothing if no load has started. The activity argument is not used.
        rewardedAd?.show()
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo()
    }

    override fun isLoaded(): Boolean {
        // Returns false when no loader exists.
        return rewardedAd?.isLoaded() ?: false
    }

    override fun getAdObject(): MediatedAdObject? {
        val rewarded = rewardedAd?.rewarded()
        return if (rewarded != null) {
            // The ad object wraps the raw Rewarded instance together with an info object built
            // with no fields set.
            val adInfo = MediatedAdObjectInfo.Builder().build()
            MediatedAdObject(rewarded, adInfo)
        } else {
            null
        }
    }

    override fun onInvalidate() {
        // Destroys the loader and clears it, so later show calls do nothing and isLoaded returns
        // false.
        rewardedAd?.destroy()
        rewardedAd = null
    }
}
