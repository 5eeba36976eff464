/*
 * Robolectric tests cover the server list: the first download into the database and PrefsHelper,
 * skipping the download when the saved last update matches the API's, the retry state when both
 * APIs fail, refresh throttling with database and backup fallbacks, and saving the picked and
 * connected server. Requests go to device.api, whose path log the tests read, and
 * ShadowSystemClock moves virtual time for the throttle.
 */
package com.daltaria.freevpn

import android.view.View
import com.daltaria.freevpn.helpers.PrefsHelper
import com.daltaria.freevpn.models.Server
import com.daltaria.freevpn.remote.NetworkCaller
import com.daltaria.freevpn.remote.NetworkCallerBackup
import de.blinkt.openvpn.core.ConnectionStatus
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class ServersTest {
    private val device = Device()

    @After
    fun close() = device.close()

    @Test
    fun firstStartDownloadsTheListIntoTheDatabase() {
        device.launch()
        device.loaded()
        // The last-update value from the API is saved exactly as given.
        assertEquals("2026-11-30 12:00:00", PrefsHelper.lastUpdate)
        var stored = 0
        device.db { stored = it.getServers().size }
        assertEquals(6, stored)
    }

    @Test
    fun startComparesTheLastUpdate() {
        device.db { it.insertServers(listOf(Server(9, "FR", "Paris", 1, "fr-paris"))) }
        // A cached server and a last update equal to the API's should make the start skip the
        // download.
        PrefsHelper.saveLastUpdate("2026-11-30 12:00:00")
        device.launch()
        device.until("last_update asked") { "/api/settings/last_update" in device.api.requests }
        device.until("the cached server") { device.itemCount == 2 }
        // The pause gives a late download time to change the count, and the count and request log
        // then prove none happened.
        Thread.sleep(300)
        device.until("no download") { device.itemCount == 2 }
        assertFalse("/api/servers" in device.api.requests)

        // saved before the API's update: downloaded
        device.close()
        val newer = Device()
        // An older saved last update makes the start download the list again.
        PrefsHelper.saveLastUpdate("2026-01-01 00:00:00")
        newer.launch()
        newer.loaded()
        newer.close()
    }

    @Test
    fun failuresSetTheNetworkErrorAndShowTheRetryState() {
        // With both the primary and the backup unreachable there is no list to show, so the retry
        // state and the network-error flag follow.
        NetworkCaller.baseUrl = Device.UNREACHABLE
        NetworkCallerBackup.baseUrl = Device.UNREACHABLE
        val activity = device.launch()
        device.until("retry state") { device.text(R.id.locationTitle) == activity.getString(R.string.click_retry) }
        assertEquals(activity.getString(R.string.load_servers_error), device.text(R.id.tvLog))
        assertTrue(PrefsHelper.isNetworkError)
    }

    @Test
    fun refreshDownloadsAtMostEvery10sAndFallsBackToTheDatabase() {
        device.launch()
        device.loaded()
        device.removeServer(6)
        device.view<View>(R.id.refreshList).performClick()
        // A refresh within 10 seconds of the last download is ignored, so no loading indicator
        // appears.
        assertEquals(View.GONE, device.view<View>(R.id.loadingServers).visibility)
        // Eleven virtual seconds pass the 10-second limit, so the next refresh downloads.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11))
        device.view<View>(R.id.refreshList).performClick()
        assertEquals(View.VISIBLE, device.view<View>(R.id.loadingServers).visibility)
        device.loaded(6)

        NetworkCaller.baseUrl = Device.UNREACHABLE
        device.removeServer(5)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11))
        device.view<View>(R.id.refreshList).performClick()
        // The expected count ignores the removal just made, because after the primary fails the
        // list comes from the database, and the loader must also be hidden.
        device.until("database list after a failure") { device.itemCount == 6 && device.view<View>(R.id.loadingServers).visibility == View.GONE }
        assertTrue(PrefsHelper.isNetworkError)
        // the next call goes to the backup
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11))
        device.view<View>(R.id.refreshList).performClick()
        device.loaded(5)
    }

    @Test
    fun selectionSurvivesRecreationAndConnectedServerIsSavedAndReloaded() {
        device.launch()
        device.loaded()
        device.pick(3)
        // The picked server must survive activity recreation.
        device.controller.recreate()
        assertEquals("United States", device.text(R.id.locationTitle))
        assertEquals("New York", device.text(R.id.locationSubtitle))

        device.view<View>(R.id.connectButton).performClick()
        device.until("connected") { device.fragment.currentStatus == ConnectionStatus.LEVEL_CONNECTED }
        // Pausing and stopping while connected saves the connected server's id.
        device.controller.pause().stop()
        assertEquals(3, PrefsHelper.getSavedServer())
        device.controller.destroy()
        device.launch()
        device.until("reloaded") { device.fragment.connectServer?.id == 3 }
        // A second click, followed by pause and stop, leaves -1 as the saved server.
        device.view<View>(R.id.connectButton).performClick()
        device.controller.pause().stop()
        assertEquals(-1, PrefsHelper.getSavedServer())
    }
}
