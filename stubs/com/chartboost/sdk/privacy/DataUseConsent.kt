// Stand-in for the Chartboost SDK's privacy consents.
package com.chartboost.sdk.privacy

open class DataUseConsent(val privacyStandard: String, val consent: Boolean)

class GDPR(consent: Boolean) : DataUseConsent("gdpr", consent)

class COPPA(isChildDirected: Boolean) : DataUseConsent("coppa", isChildDirected)
