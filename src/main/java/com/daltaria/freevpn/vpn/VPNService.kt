/*
 * Extends the VPN library's service so that a bind with the START_SERVICE action gets a local
 * binder that returns the service itself, which lets the binder's holder call stopVPN directly.
 * Any other bind keeps the library's behaviour.
 */
package com.daltaria.freevpn.vpn

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import de.blinkt.openvpn.core.services.OpenVPNService

class VPNService : OpenVPNService() {
    inner class LocalBinder : Binder() {
        val service: VPNService
            get() = this@VPNService
    }

    private val binder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder? =
        if (intent?.action == START_SERVICE) binder else super.onBind(intent)

    fun stopVPN() = stopTunnel()

    companion object {
        const val START_SERVICE = "start_service"
    }
}
