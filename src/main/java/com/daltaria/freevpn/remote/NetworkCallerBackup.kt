/*
 * Hands out the cached API client for the backup address, so a change to baseUrl takes effect on
 * the next getInstance call.
 */
package com.daltaria.freevpn.remote

import com.daltaria.freevpn.BuildConfig

// The same API on the backup host, used while PrefsHelper.isNetworkError is set
object NetworkCallerBackup {
    // Where the backup API is; the start and the tests point it at this machine
    var baseUrl = BuildConfig.BASE_URL_BACKUP

    fun getInstance() = NetworkCaller.create(baseUrl)
}
