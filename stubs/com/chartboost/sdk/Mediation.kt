// Stand-in for the Chartboost SDK: names the mediation that loads an ad.
package com.chartboost.sdk

class Mediation(val mediationType: String, val libraryVersion: String?, val adapterVersion: String)
