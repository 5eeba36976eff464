/*
 * Robolectric tests drive the main screen through a Device helper: each test launches the
 * activity, clicks views found by id, then checks visibility, texts, the latest dialog or toast,
 * and the intents the activity started. Some checks depend on VPNLauncher and AdView as built
 * here: a refused consent reaches onAlwaysConnectChecked, and loadAd leaves one child view.
 */
package com.daltaria.freevpn

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val device = Device()

    @After
    fun close() = device.close()

    private fun visibility(id: Int) = device.view<View>(id).visibility

    @Test
    fun currentLocationOpensTheListAndCloseHidesIt() {
        device.launch()
        device.view<View>(R.id.currentLocationLayout).performClick()
        assertEquals(View.VISIBLE, visibility(R.id.serversListLayout))
        assertEquals(View.GONE, visibility(R.id.currentLocationLayout))
        device.view<View>(R.id.closeList).performClick()
        assertEquals(View.GONE, visibility(R.id.serversListLayout))
        assertEquals(View.VISIBLE, visibility(R.id.currentLocationLayout))
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeNeverHidesTheList() {
        device.launch()
        device.view<View>(R.id.currentLocationLayout).performClick()
        device.view<View>(R.id.closeList).performClick()
        assertEquals(View.VISIBLE, visibility(R.id.serversListLayout))
    }

    @Test
    fun pickedLocationIsShownAndWhileConnectedAsksFirst() {
        device.launch()
        device.loaded()
        device.pick(1)
        assertEquals("Germany", device.text(R.id.locationTitle))
        assertEquals("Frankfurt", device.text(R.id.locationSubtitle))
        assertEquals(View.GONE, visibility(R.id.serversListLayout))
        device.pick(6)
        assertEquals("United Kingdom", device.text(R.id.locationTitle))
        assertEquals(View.GONE, visibility(R.id.locationSubtitle))

        // While connected, a new pick only opens the disconnect confirmation, and the title keeps
        // the connected server until the dialog is confirmed.
        device.connect(3, "United States")
        device.pick(2)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(device.activity.getString(R.string.server_change_disconnect_alert_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("United States", device.text(R.id.locationTitle))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The picked server is shown only once the log reads not_connected, so the title is
        // checked after that.
        device.until("disconnected") { device.text(R.id.tvLog) == device.activity.getString(R.string.not_connected) }
        assertEquals("Germany", device.text(R.id.locationTitle))
        assertEquals("Berlin", device.text(R.id.locationSubtitle))
    }

    /**
     * getLatestAlertDialog returns the newest dialog, so each call works on the one askToRate has
     * just opened, and either button must close it.
     */
    private fun rate(stars: Float, button: Int) {
        device.fragment.askToRate()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = stars
        dialog.findViewById<Button>(button).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun ratingAbove4OpensTheStoreElseThanks() {
        device.launch()
        rate(5f, R.id.btnSubRating)
        // nextStartedActivity removes the intent it returns, so the later null checks prove that
        // the next ratings started nothing new.
        val store = shadowOf(device.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("http://play.google.com/store/apps/details?id=com.daltaria.freevpn", store.dataString)
        // Four stars does not open the store and only shows the thank-you toast.
        rate(4f, R.id.btnSubRating)
        assertEquals("Thank you!", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(device.activity).nextStartedActivity)
        rate(5f, R.id.btnCanRating)
        assertEquals(null, shadowOf(device.activity).nextStartedActivity)
    }

    @Test
    fun refusedConsentWarnsOfAlwaysOnVpnAndOpensTheSettings() {
        // A non-null prepare result makes VPNLauncher.startVPN pass the consent intent to
        // startVPNIntent instead of starting the service.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.action.CONSENT"))
        val activity = device.launch()
        device.loaded()
        device.view<View>(R.id.connectButton).performClick()
        device.until("consent asked") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val consent = shadowOf(activity).nextStartedActivityForResult
        // Robolectric also records a for-result start in the plain started queue, and this drains
        // it so that the settings intent is the next one read.
        shadowOf(activity).nextStartedActivity
        // RESULT_CANCELED sends VPNLauncher.onActivityResult to onVPNLaunchCancel and, from
        // Android N on, to onAlwaysConnectChecked, after which the warning dialog is expected.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.nought_alwayson_warning),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        assertEquals(emptyList<String>(), device.starts)
    }

    @Test
    fun bannerIsLoadedThroughAdsHelper() {
        device.launch()
        val banner = device.view<AdView>(R.id.adview1)
        assertEquals(BuildConfig.ADMOB_RECTANGLE_BANNER_KEY, banner.adUnitId)
        // loadAd clears the banner and adds one placeholder, so a single child shows it ran,
        // however many times it was called.
        assertEquals(1, banner.childCount)
    }
}
