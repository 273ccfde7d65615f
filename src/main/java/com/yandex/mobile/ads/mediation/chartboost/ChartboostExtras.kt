/*
 * Reads ad request settings from two maps: identifiers and size strings from the server extras,
 * and consent, age flag, SDK version and size from the local extras. Each getter returns null when
 * a key is missing or holds a value of the wrong type.
 */
package com.yandex.mobile.ads.mediation.chartboost

internal class ChartboostExtras(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>,
) {
    fun parseIdentifiers(): ChartboostIdentifiers? {
        var appId = serverExtras["app_id"]
        var appSignature = serverExtras["app_signature"]
        var location = serverExtras["location"]
        // composite_id is read only when either direct value is missing or blank. For example,
        // "abc/def/main" gives appId abc, appSignature def and location main, while a one-part id
        // leaves all three unchanged.
        if (appId.isNullOrBlank() || appSignature.isNullOrBlank()) {
            // Fall back to a composite id of the form appId/appSignature[/location]
            val compositeId = serverExtras["composite_id"]
            if (compositeId != null) {
                val parts = compositeId.split("/")
                if (parts.size >= 2) {
                    appId = if (parts[0].isBlank()) null else parts[0]
                    appSignature = if (parts[1].isBlank()) null else parts[1]
                }
                if (parts.size >= 3) {
                    location = if (parts[2].isBlank()) null else parts[2]
                }
            }
        }
        // Only null is rejected here. A blank direct value that composite_id did not replace is
        // returned as it is.
        return if (appId != null && appSignature != null) {
            ChartboostIdentifiers(
                appId = appId,
                appSignature = appSignature,
                location = location,
            )
        } else {
            null
        }
    }

    fun getLocalWidth(): Int? {
        return try {
            // A value of another type makes the cast throw, and the exception is caught and turned
            // into null.
            localExtras["width"] as Int?
        } catch (e: Exception) {
            null
        }
    }

    fun getLocalHeight(): Int? {
        return try {
            localExtras["height"] as Int?
        } catch (e: Exception) {
            null
        }
    }

    fun getServerWidth(): Int? {
        return try {
            // Text such as "320px" makes toInt throw NumberFormatException, which gives null.
            serverExtras["width"]?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    fun getServerHeight(): Int? {
        return try {
            serverExtras["height"]?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    fun getUserConsent(): Boolean? {
        return when (val value = localExtras["user_consent"]) {
            is Boolean -> value
            else -> null
        }
    }

    fun getAgeRestrictedUser(): Boolean? {
        return when (val value = localExtras["age_restricted_user"]) {
            is Boolean -> value
            else -> null
        }
    }

    fun getSdkVersion(): String? {
        return when (val value = localExtras["sdk_version"]) {
            is String -> value
            else -> null
        }
    }
}
