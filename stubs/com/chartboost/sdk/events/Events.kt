// Stand-in for the Chartboost SDK's events and errors.
package com.chartboost.sdk.events

import com.chartboost.sdk.ads.Ad

class CacheEvent(val ad: Ad)
class ShowEvent(val ad: Ad)
class ImpressionEvent(val ad: Ad)
class ClickEvent(val ad: Ad)
class DismissEvent(val ad: Ad)
class RewardEvent(val ad: Ad)

class CacheError(val code: Code, val exception: Exception?) {
    /**
     * Two codes here; the SDK's CacheError.Code has more.
     */
    enum class Code(val errorCode: Int) { SESSION_NOT_STARTED(7), INTERNET_UNAVAILABLE(3) }
}

data class ShowError(val reason: String)
data class ClickError(val reason: String)
data class StartError(val reason: String)
