package com.yandex.mobile.ads.mediation.chartboost

import android.view.View

import com.chartboost.sdk.ads.Banner

// Shows the banner once its view is attached, then stops listening
internal class BannerAttachListener(private val banner: Banner) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        banner.show()
        // Removed after the first attach, so attaching the view again never calls show a second
        // time.
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
