// Stand-in for the host ads SDK's mediation API: why an ad failed to load.
package com.monetization.ads.mediation.base

data class MediatedAdRequestError(val code: Int, val description: String?)
