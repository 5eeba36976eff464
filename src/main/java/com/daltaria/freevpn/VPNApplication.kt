/*
 * Opens the preferences and the servers database once at process start, before any activity or
 * fragment can read them.
 */
package com.daltaria.freevpn

import android.app.Application
import com.daltaria.freevpn.db.ServersDatabase
import com.daltaria.freevpn.helpers.PrefsHelper

class VPNApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // MainFragment reads both in its field initialisers
        PrefsHelper.init(this)
        ServersDatabase.init(this)
    }
}
