// Stand-in for the VPN library (not served by any registry): empties the app's cache folder.
package de.blinkt.openvpn.custom

import android.content.Context

object DataCleanManager {
    @JvmStatic
    fun cleanCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
