/*
 * Builds host load errors from a code and a message, replacing a null message with Unknown reason;
 * the one-argument overload ends in the two-argument one.
 */
package com.yandex.mobile.ads.mediation.chartboost

import com.monetization.ads.mediation.base.MediatedAdRequestError

internal class ChartboostErrorFactory {
    // Code 1: an internal error
    fun createError(message: String?): MediatedAdRequestError = createError(1, message)

    fun createError(code: Int, message: String?): MediatedAdRequestError =
        MediatedAdRequestError(code, message ?: "Unknown reason")
}
