/*
 * Drives MainActivity through connects and disconnects under Robolectric and checks the status
 * line, the switch drawable, toasts, dialogs and the profiles the VPN service was started with.
 * Each test gets a fresh Device, which points both APIs at a local server holding a copy of the
 * data, and close then tears down the activity, resets the VPN status and stops that server. Most
 * tests launch the activity, wait for the seven list entries, tap an entry and the connect button,
 * and poll with until.
 */
package com.daltaria.freevpn

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.daltaria.freevpn.fragments.MainFragment
import com.daltaria.freevpn.helpers.PrefsHelper
import com.daltaria.freevpn.remote.NetworkCaller
import com.daltaria.freevpn.remote.NetworkCallerBackup
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    private val device = Device()

    @After
    fun close() = device.close()

    private fun string(id: Int) = device.activity.getString(id)
    private fun tapConnect() = device.view<View>(R.id.connectButton).performClick()
    /**
     * Compares the resource that Robolectric records as the source of the connect button's
     * drawable.
     */
    private fun switchIs(drawable: Int) =
        assertEquals(drawable, shadowOf(device.view<ImageButton>(R.id.connectButton).drawable).createdFromResId)

    /**
     * A tap while connected disconnects at once, and completion is judged by the status line
     * reading not_connected.
     */
    private fun disconnect() {
        tapConnect()
        device.until("disconnected") { device.text(R.id.tvLog) == string(R.string.not_connected) }
    }

    @Test
    fun connectsToThePickedServer() {
        device.launch()
        device.loaded()
        // Position 2 is the second server after the auto entry, and its profile name de-berlin is
        // the one the service is started with.
        device.connect(2, "Germany")
        assertEquals(listOf("de-berlin"), device.starts)
        assertNotNull(device.view<TextView>(R.id.tvLog).compoundDrawablesRelative[2])
        switchIs(R.drawable.ic_on_switch)
    }

    @Test
    fun autoConnectsToTheApiBestElseTheDatabaseBest() {
        device.launch()
        device.loaded()
        // the API now finds Berlin best; the database still holds Amsterdam as best
        device.editData { it.replace("\"connectedDevices\": 8,", "\"connectedDevices\": 99,") }
        tapConnect()
        device.until("connected to the API's best") { device.text(R.id.tvLog) == device.activity.getString(R.string.connected_to, "Germany") }
        disconnect()
        // With the primary API unreachable, auto falls back to the database's best server,
        // Netherlands, and the failure sets isNetworkError, which is checked at the end.
        NetworkCaller.baseUrl = Device.UNREACHABLE
        tapConnect()
        device.until("connected to the database's best") { device.text(R.id.tvLog) == device.activity.getString(R.string.connected_to, "Netherlands") }
        assertTrue(PrefsHelper.isNetworkError)
    }

    @Test
    fun blockedCountryNoInternetAndNoServersStopAConnect() {
        val telephony = device.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A network country of cn is expected to block connecting for users without a
        // subscription.
        shadowOf(telephony).setNetworkCountryIso("cn")
        NetworkCaller.baseUrl = Device.UNREACHABLE
        NetworkCallerBackup.baseUrl = Device.UNREACHABLE
        device.launch()
        // With both APIs unreachable the list never loads, and the location title asks the user to
        // retry.
        device.until("retry state") { device.text(R.id.locationTitle) == string(R.string.click_retry) }
        tapConnect()
        assertEquals("Sorry, VPN service is not available at your Location.", ShadowToast.getTextOfLatestToast())
        // Subscribing lifts the country block, so the next refusal comes from the empty server
        // list.
        PrefsHelper.isSubbed = true
        tapConnect()
        assertEquals(string(R.string.no_servers), ShadowToast.getTextOfLatestToast())
        val cm = device.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes Utils.isConnected report false, so the third tap is refused
        // for lack of internet.
        shadowOf(cm).setActiveNetworkInfo(null)
        tapConnect()
        assertEquals(string(R.string.log_no_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(ConnectionStatus.LEVEL_DISCONNECTED, device.fragment.currentStatus)
    }

    @Test
    fun disconnectShowsDisconnectedAndTheSecondAsksToRate() {
        device.launch()
        device.loaded()
        device.connect(1, "Germany")
        disconnect()
        switchIs(R.drawable.ic_off_switch)
        // The first disconnect asks for nothing, and the rating dialog is expected only after the
        // second.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        tapConnect()
        device.until("connected again") { device.fragment.currentStatus == ConnectionStatus.LEVEL_CONNECTED }
        disconnect()
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById<RatingBar>(R.id.ratingBar))
    }

    @Test
    fun invalidCertificateShowsItsDialogAndAConnectionWithoutNetworkIsRetried() {
        device.launch()
        device.loaded()
        device.connect(1, "Germany")
        // Feeds the VPN library an invalid-certificate state as if the tunnel had reported it; the
        // app is expected to show its dialog and fall back to not connected.
        VpnStatus.updateStateString("AUTH_FAILED", "", 0, ConnectionStatus.LEVEL_INVALID_CERTIFICATE)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(string(R.string.invalid_certificate_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(string(R.string.not_connected), device.text(R.id.tvLog))

        // A CONNECTED report while the network has no Wi-Fi transport shows reconnecting, and
        // restoring Wi-Fi must lead to a second tunnel start.
        device.setNetwork(false)
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED)
        assertEquals(string(R.string.reconnecting), device.text(R.id.tvLog))
        device.setNetwork(true)
        device.until("reconnected") { device.starts.size >= 2 && device.fragment.currentStatus == ConnectionStatus.LEVEL_CONNECTED }
    }

    @Test
    fun noConnectionWithin8sReconnectsToARandomServer() {
        device.launch()
        device.loaded()
        // The service is still started but never run, so no CONNECTED state ever arrives.
        device.tunnelAnswers = false
        device.pick(1)
        tapConnect()
        device.until("tunnel started") { device.starts.size == 1 }
        // Moving the main looper's clock 9 s forward passes the 8 s limit the test is named for,
        // after which a second start is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(string(R.string.reconnecting), device.text(R.id.tvLog))
        device.until("tunnel started again") { device.starts.size == 2 }

    }

    @Test
    fun aProfileErrorReconnectsToARandomServer() {
        device.launch()
        device.loaded()
        // Frankfurt is gone from the API: its profile is refused
        device.removeServer(1)
        device.pick(1)
        // and from the database, so that no random retry picks it again
        device.db { dao -> dao.getServers().filter { it.id != 1 }.also { dao.deleteServers() }.let(dao::insertServers) }
        tapConnect()
        // the main thread is busy a while: the refused profile is not asked for again meanwhile
        Thread.sleep(300)
        device.until("connected elsewhere") { device.fragment.currentStatus == ConnectionStatus.LEVEL_CONNECTED }
        // Exactly one profile request for server 1 shows that the refused profile was not asked
        // for again.
        assertEquals(1, device.api.requests.count { it == "/api/servers/1/profile" })
        assertTrue("de-frankfurt" !in device.starts)
    }

    @Test
    fun resumeHidesTheBannerForSubscribersRetriesThePrimaryApiAndPromptsOnce() {
        device.launch()
        device.loaded()
        PrefsHelper.isSubbed = true
        PrefsHelper.disableFirstConnect()
        PrefsHelper.isNetworkError = true
        // A pause and resume with isSubbed set hides the ad banner, while isNetworkError stays set
        // after an immediate resume.
        device.controller.pause().resume()
        assertEquals(View.GONE, device.view<View>(R.id.adview1).visibility)
        assertTrue(PrefsHelper.isNetworkError)
        device.controller.pause()
        // Six minutes of clock time before the resume are enough for the app to go back to the
        // primary API, which clears isNetworkError.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        device.controller.resume()
        assertEquals(false, PrefsHelper.isNetworkError)

        device.connect(1, "Germany")
        device.controller.pause().stop().destroy()
        // Relaunching with PROMPT_DISCONNECT while still connected must show the disconnect
        // confirmation.
        device.launch(Intent(device.app, device.activity::class.java).putExtra(MainFragment.PROMPT_DISCONNECT, true))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(string(R.string.apps_using_change_disconnect_alert_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        device.controller.pause().resume()
        // Another pause and resume must not open a second dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        // The positive button runs the confirmation's action, which must end in a full disconnect.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        device.until("disconnected") { device.fragment.currentStatus == ConnectionStatus.LEVEL_DISCONNECTED && device.text(R.id.tvLog) == string(R.string.not_connected) }
    }
}
