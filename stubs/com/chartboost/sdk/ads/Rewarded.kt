// Stand-in for the Chartboost SDK's rewarded ad: a show plays through at once and is rewarded.
package com.chartboost.sdk.ads

import com.chartboost.sdk.Mediation
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.RewardEvent

class Rewarded(override val location: String, private val callback: RewardedCallback, val mediation: Mediation?) : Ad {
    private val state = AdState(this, callback)

    fun cache() = state.cache()

    fun show() {
        if (state.show()) {
            state.cached = false
            callback.onRewardEarned(RewardEvent(this))
            callback.onAdDismiss(DismissEvent(this))
        }
    }

    fun isCached() = state.cached

    fun clearCache() {
        state.cached = false
    }
}
