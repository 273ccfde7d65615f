// Stand-in for the host ads SDK's mediation API: the network's ad object and its info.
package com.monetization.ads.mediation.base.model

data class MediatedAdObject(val ad: Any, val info: MediatedAdObjectInfo)

class MediatedAdObjectInfo private constructor() {
    class Builder {
        fun build() = MediatedAdObjectInfo()
    }
}
