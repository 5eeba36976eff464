// Stand-in for the VPN library's service (not served by any registry). The tunnel is a device and is not
// made here: for a stored profile the service reports the states that a real tunnel would (connecting,
// then connected) through VpnStatus, and disconnected when stopped; a profile never stored is refused.
package de.blinkt.openvpn.core.services

import android.content.Intent
import android.net.VpnService
import android.os.Handler
import android.os.Looper
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus

open class OpenVPNService : VpnService() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val name = intent?.getStringExtra(EXTRA_PROFILE_NAME)
        if (name == null || ProfileManager.getProfile(this, name) == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        handler.post {
            VpnStatus.updateStateString("CONNECTING", name, 0, ConnectionStatus.LEVEL_CONNECTING)
            VpnStatus.setConnectedVPN(name)
            VpnStatus.updateStateString("CONNECTED", name, 0, ConnectionStatus.LEVEL_CONNECTED)
        }
        return START_STICKY
    }

    protected fun stopTunnel() {
        handler.post { VpnStatus.updateStateString("DISCONNECTED", "", 0, ConnectionStatus.LEVEL_DISCONNECTED) }
    }

    companion object {
        const val EXTRA_PROFILE_NAME = "de.blinkt.openvpn.PROFILE_NAME"
    }
}
