/*
 * Keeps the app's small persistent flags in one private SharedPreferences file. init must run
 * before any property is read, since prefs is lateinit. Every write goes through apply, which
 * updates the in-memory copy at once and saves to disk in the background, so a read right after a
 * write already sees the new value.
 */
package com.daltaria.freevpn.helpers

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {
    private const val NETWORK_ERROR = "network_error"
    private const val LAST_UPDATE = "last_update"
    private const val SAVED_SERVER = "saved_server"
    private const val SUBSCRIBED = "subscribed"
    private const val FIRST_CONNECT = "first_connect"
    private const val COUNT = "count"
    private const val VPN_CONNECTED = "vpn_connected"

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    // Set when a call to the primary API fails: later calls go to the backup
    var isNetworkError: Boolean
        get() = prefs.getBoolean(NETWORK_ERROR, false)
        set(value) = prefs.edit().putBoolean(NETWORK_ERROR, value).apply()

    // When the saved servers list was last updated, as the API gives it
    val lastUpdate: String?
        get() = prefs.getString(LAST_UPDATE, null)

    /**
     * Overwrites the previous value and keeps the string exactly as it was received.
     */
    fun saveLastUpdate(lastUpdate: String) = prefs.edit().putString(LAST_UPDATE, lastUpdate).apply()

    /**
     * Returns -1 when no server has been saved yet.
     */
    fun getSavedServer() = prefs.getInt(SAVED_SERVER, -1)

    fun saveServer(id: Int) = prefs.edit().putInt(SAVED_SERVER, id).apply()

    // The purchase flag; nothing in the app sets it
    var isSubbed: Boolean
        get() = prefs.getBoolean(SUBSCRIBED, false)
        set(value) = prefs.edit().putBoolean(SUBSCRIBED, value).apply()

    /**
     * True on a fresh install and false once disableFirstConnect has run; nothing here sets it
     * back to true.
     */
    val isFirstConnect: Boolean
        get() = prefs.getBoolean(FIRST_CONNECT, true)

    fun disableFirstConnect() = prefs.edit().putBoolean(FIRST_CONNECT, false).apply()

    // How many times the user has disconnected, up to 7
    var count: Int
        get() = prefs.getInt(COUNT, 0)
        set(value) = prefs.edit().putInt(COUNT, value).apply()

    fun setVPNconnected(connected: Boolean) = prefs.edit().putBoolean(VPN_CONNECTED, connected).apply()
}
