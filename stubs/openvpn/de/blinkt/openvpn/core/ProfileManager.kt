// Stand-in for the VPN library (not served by any registry): stores each profile's configuration under its
// name, in the app's files.
package de.blinkt.openvpn.core

import android.content.Context
import java.io.File

object ProfileManager {
    private fun file(context: Context, name: String) = File(File(context.filesDir, "profiles"), name)

    @JvmStatic
    fun saveProfile(context: Context, name: String, config: String) {
        file(context, name).apply { parentFile?.mkdirs() }.writeText(config)
    }

    @JvmStatic
    fun getProfile(context: Context, name: String): String? = file(context, name).takeIf { it.isFile }?.readText()
}
