// Stand-in for the VPN library (not served by any registry): launches the VPN service for a stored profile,
// asking for the system's VPN consent first when the system wants it.
package de.blinkt.openvpn

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Build
import androidx.fragment.app.Fragment
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.services.OpenVPNService

open class VPNLauncher<T : OpenVPNService>(
    private val fragment: Fragment,
    private val callbacks: VPNLauncherCallbacks,
    private val serviceClass: Class<T>
) {
    interface VPNLauncherCallbacks {
        fun startVPNIntent(intent: Intent)

        fun onVPNLaunchError()

        fun onAlwaysConnectChecked()

        fun onVPNLaunchCancel()
    }

    private var profileName = ""

    fun startVPN(profileName: String?) {
        val context = fragment.requireContext()
        if (profileName == null || ProfileManager.getProfile(context, profileName) == null) {
            callbacks.onVPNLaunchError()
            return
        }
        this.profileName = profileName
        val consent = VpnService.prepare(context)
        if (consent != null) callbacks.startVPNIntent(consent) else launchService()
    }

    fun onActivityResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            launchService()
        } else {
            callbacks.onVPNLaunchCancel()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) callbacks.onAlwaysConnectChecked()
        }
    }

    private fun launchService() {
        val context = fragment.requireContext()
        context.startService(Intent(context, serviceClass).putExtra(OpenVPNService.EXTRA_PROFILE_NAME, profileName))
    }
}
