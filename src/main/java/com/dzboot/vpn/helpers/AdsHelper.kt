/*
 * Loads ads with the Google Mobile Ads library only when the build turns them on, using ad unit
 * ids from BuildConfig.
 */
package com.dzboot.vpn.helpers

import android.app.Activity
import com.daltaria.freevpn.BuildConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object AdsHelper {
    fun showRectangleAdBanner(adView: AdView) {
        if (!BuildConfig.SHOW_ADS) return
        adView.adUnitId = BuildConfig.ADMOB_RECTANGLE_BANNER_KEY
        adView.loadAd(AdRequest.Builder().build())
    }

    fun showInterstitialAd(activity: Activity?) {
        if (!BuildConfig.SHOW_ADS || activity == null) return
        InterstitialAd.load(activity, BuildConfig.ADMOB_INTERSTITIAL_KEY, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                // A failed load does nothing, since only onAdLoaded is overridden; a loaded ad is
                // shown at once on the same activity.
                override fun onAdLoaded(ad: InterstitialAd) = ad.show(activity)
            })
    }
}
