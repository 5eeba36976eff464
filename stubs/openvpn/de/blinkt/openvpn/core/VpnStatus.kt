// Stand-in for the VPN library (not served by any registry): hands each state change of the tunnel to
// every listener; a new listener is told the last state at once.
package de.blinkt.openvpn.core

import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

object VpnStatus {
    interface StateListener {
        fun updateState(state: String?, logmessage: String?, localizedResId: Int, level: ConnectionStatus, intent: Intent?)

        fun setConnectedVPN(uuid: String?)
    }

    private val listeners = CopyOnWriteArrayList<StateListener>()
    private var lastState: String? = null
    private var lastLevel = ConnectionStatus.LEVEL_DISCONNECTED

    @JvmStatic
    fun addStateListener(listener: StateListener) {
        listeners.addIfAbsent(listener)
        // The library passes its last message, resource id and intent here, while this passes
        // empty text, 0 and null.
        lastState?.let { listener.updateState(it, "", 0, lastLevel, null) }
    }

    @JvmStatic
    fun removeStateListener(listener: StateListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun updateStateString(state: String, message: String, resId: Int, level: ConnectionStatus, intent: Intent? = null) {
        lastState = state
        lastLevel = level
        listeners.forEach { it.updateState(state, message, resId, level, intent) }
    }

    @JvmStatic
    fun setConnectedVPN(uuid: String?) {
        listeners.forEach { it.setConnectedVPN(uuid) }
    }
}
