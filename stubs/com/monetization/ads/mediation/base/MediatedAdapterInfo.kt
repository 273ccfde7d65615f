// Stand-in for the host ads SDK's mediation API: what an adapter reports of itself.
package com.monetization.ads.mediation.base

data class MediatedAdapterInfo(val adapterVersion: String, val networkName: String, val networkSdkVersion: String)
