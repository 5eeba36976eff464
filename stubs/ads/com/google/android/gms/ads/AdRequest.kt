// Stand-in for the ads SDK: an ad request, which carries nothing here.
package com.google.android.gms.ads

class AdRequest private constructor() {
    /**
     * Only build() exists here, while the SDK's Builder also takes keywords and a content URL.
     */
    class Builder {
        fun build() = AdRequest()
    }
}
