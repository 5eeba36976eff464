/*
 * Downloads one server's connection profile synchronously, from the primary or the backup API as
 * PrefsHelper.isNetworkError decides. It saves the profile through the VPN library's
 * ProfileManager and only then tells the caller to connect. Because execute blocks and does
 * network work, it has to run off the main thread.
 */
package com.daltaria.freevpn.helpers

import android.content.Context
import com.daltaria.freevpn.models.Server
import com.daltaria.freevpn.remote.NetworkCaller
import com.daltaria.freevpn.remote.NetworkCallerBackup
import de.blinkt.openvpn.core.ProfileManager

object ProfileFetcher {
    interface ConnectCallback {
        fun connect()

        fun error(errorMessage: String)
    }

    // Blocking: fetches the server's profile and stores it for the VPN library under server.profileName.
    // A network failure throws.
    fun getProfile(context: Context, server: Server, callback: ConnectCallback) {
        val api = if (PrefsHelper.isNetworkError) NetworkCallerBackup.getInstance() else NetworkCaller.getInstance()
        val response = api.getProfile(server.id).execute()
        val profile = response.body()?.string()
        // An HTTP error and an empty body both end in error with the status code, for example 404
        // for a server that is gone, and nothing is saved.
        if (!response.isSuccessful || profile.isNullOrBlank()) {
            callback.error("Error while loading the profile of server ${server.id}: ${response.code()}")
        } else {
            ProfileManager.saveProfile(context, server.profileName, profile)
            callback.connect()
        }
    }
}
