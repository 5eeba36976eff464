/*
 * Each test owns one instance. init redirects the shared API URLs and the system shadows, launch
 * builds MainActivity, and until is the one loop that moves the app forward: it drains the main
 * looper and turns recorded service starts into onStartCommand calls on the single VPNService.
 * close must run after every test, because baseUrl, VpnStatus and the API server outlive the
 * instance.
 */
package com.daltaria.freevpn

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltaria.freevpn.activities.MainActivity
import com.daltaria.freevpn.db.ServersDao
import com.daltaria.freevpn.db.ServersDatabase
import com.daltaria.freevpn.fragments.MainFragment
import com.daltaria.freevpn.remote.NetworkCaller
import com.daltaria.freevpn.remote.NetworkCallerBackup
import com.daltaria.freevpn.stubs.ServersApi
import com.daltaria.freevpn.vpn.VPNService
import com.google.gson.JsonParser
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import de.blinkt.openvpn.core.services.OpenVPNService
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowVpnService

/**
 * What a device does for the app under Robolectric: the servers API (its replacement on this machine, on a
 * copy of the data), a Wi-Fi network, a clock that has been up for a while, VPNService bound and run when
 * it is started (tunnelAnswers = false leaves it silent).
 */
class Device {
    val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Working on a temporary copy lets editData and removeServer change what the API serves
     * without touching the shared data file.
     */
    val data: File = File.createTempFile("servers", ".json").apply { writeText(File("stubs/api/servers.json").readText()) }
    val api = ServersApi(data)
    /**
     * One service instance, created once, serves every bind and start in the test.
     */
    private val vpn = Robolectric.buildService(VPNService::class.java).create().get()
    /**
     * Profile names in the order they were started, such as de-berlin; tests read its size to
     * count tunnel starts.
     */
    val starts = mutableListOf<String>()
    var tunnelAnswers = true
    lateinit var controller: ActivityController<MainActivity>

    val activity: MainActivity get() = controller.get()
    val fragment get() = activity.supportFragmentManager.findFragmentByTag(MainFragment.TAG) as MainFragment

    init {
        NetworkCaller.baseUrl = api.url
        NetworkCallerBackup.baseUrl = api.url
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        setNetwork(true)
        // the user has given the app the VPN consent before
        ShadowVpnService.setPrepareResult(null)
        // The binder for START_SERVICE is the service's LocalBinder, so a bindService from the app
        // reaches this same instance.
        val binder = vpn.onBind(Intent(VPNService.START_SERVICE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), binder)
    }

    fun setNetwork(wifi: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (wifi) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Capabilities with no transport type stand for a network without Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun launch(intent: Intent? = null): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return activity
    }

    fun close() {
        // Skips the teardown when no activity was launched or a test has already destroyed it.
        if (::controller.isInitialized && !activity.isDestroyed) controller.pause().stop().destroy()
        // Resets the VPN library's static status so that the next test starts disconnected.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_DISCONNECTED)
        api.stop()
    }

    fun editData(edit: (String) -> String) = data.writeText(edit(data.readText()))

    fun removeServer(id: Int) {
        val json = JsonParser.parseString(data.readText()).asJsonObject
        // asList is a live view of the JSON array, so removeIf edits json itself before it is
        // written back.
        json.getAsJsonArray("servers").asList().removeIf { it.asJsonObject["id"].asInt == id }
        data.writeText(json.toString())
    }

    /**
     * join blocks until the work ends, and the separate thread keeps Room from rejecting queries
     * on the main thread.
     */
    fun db(work: (ServersDao) -> Unit) = thread { work(ServersDatabase.getInstance().serversDao()) }.join()

    /** Runs the main looper and the started services until [done], for 10 s at most. */
    fun until(what: String, done: () -> Boolean) {
        // The limit uses wall-clock time, so the 10 s hold whatever the looper's clock shows.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                // nextStartedService hands out one recorded intent per call and returns null when
                // none are left.
                val started = shadowOf(app).nextStartedService ?: break
                // bindService is recorded here too
                starts.add(started.getStringExtra(OpenVPNService.EXTRA_PROFILE_NAME) ?: continue)
                // The startId passed is the count so far, 1 for the first start.
                if (tunnelAnswers) vpn.onStartCommand(started, 0, starts.size)
            }
            if (done()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            // Gives worker threads, such as API calls and Room queries, time to progress between
            // passes.
            Thread.sleep(5)
        }
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)
    fun text(id: Int) = view<TextView>(id).text.toString()
    val itemCount get() = view<RecyclerView>(R.id.serversList).adapter!!.itemCount

    /**
     * Seven entries are the auto entry plus the six servers in the copied data.
     */
    fun loaded(count: Int = 7) = until("$count list entries") { itemCount == count }

    /** Opens the list and taps the entry at [position] (0 is the auto entry). */
    fun pick(position: Int) {
        view<View>(R.id.currentLocationLayout).performClick()
        val list = view<RecyclerView>(R.id.serversList)
        // Scrolling comes first because a holder exists only for rows that have been laid out.
        list.scrollToPosition(position)
        until("entry $position shown") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun connect(position: Int, expected: String) {
        pick(position)
        view<View>(R.id.connectButton).performClick()
        // Success is judged by the status line reading connected_to with the expected country
        // name.
        until("connected to $expected") { text(R.id.tvLog) == activity.getString(R.string.connected_to, expected) }
    }

    companion object {
        // an API address on this machine where nothing answers
        const val UNREACHABLE = "http://127.0.0.1:1/"
    }
}
