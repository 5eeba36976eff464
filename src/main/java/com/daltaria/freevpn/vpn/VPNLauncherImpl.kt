/*
 * Binds the VPN library's launcher to this app's VPNService class and adds nothing of its own.
 */
package com.daltaria.freevpn.vpn

import androidx.fragment.app.Fragment
import de.blinkt.openvpn.VPNLauncher

class VPNLauncherImpl(fragment: Fragment, callbacks: VPNLauncherCallbacks, serviceClass: Class<VPNService>) :
    VPNLauncher<VPNService>(fragment, callbacks, serviceClass)
