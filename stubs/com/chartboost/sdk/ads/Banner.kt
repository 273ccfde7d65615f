// Stand-in for the Chartboost SDK's banner: a plain grey view.
package com.chartboost.sdk.ads

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout

import com.chartboost.sdk.Mediation
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent

class Banner(
    context: Context,
    override val location: String,
    val size: BannerSize,
    callback: BannerCallback,
    val mediation: Mediation?,
) : FrameLayout(context), Ad {
    private val state = AdState(this, callback)

    enum class BannerSize(val width: Int, val height: Int) { STANDARD(320, 50), MEDIUM(300, 250), LEADERBOARD(728, 90) }

    init {
        setBackgroundColor(Color.LTGRAY)
        setOnClickListener { callback.onAdClicked(ClickEvent(this), if (state.cached) null else ClickError("No ad shown")) }
    }

    /**
     * Unlike the Chartboost SDK, which loads in the background, this stub calls back before
     * cache() returns.
     */
    fun cache() = state.cache()

    fun show() {
        state.show()
    }

    fun isCached() = state.cached

    fun detach() {
        state.cached = false
        (parent as? ViewGroup)?.removeView(this)
    }
}
