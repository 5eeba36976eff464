/*
 * Works out the user's country code from telephony and falls back to the locale when there is no
 * telephony service or its codes are blank.
 */
package com.flags

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object CountryUtils {
    // The user's country as an upper-case ISO 3166 code: the mobile network's, else the SIM's, else the locale's
    fun getCurrentCountry(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val country = telephony?.networkCountryIso.takeUnless { it.isNullOrBlank() }
            ?: telephony?.simCountryIso.takeUnless { it.isNullOrBlank() }
            ?: Locale.getDefault().country
        // The root locale keeps the result the same whatever the device language, so cn always
        // becomes CN.
        return country.uppercase(Locale.ROOT)
    }
}
