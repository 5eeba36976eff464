/*
 * One VPN server as stored in Room and parsed from the API's JSON, marked Serializable. The row
 * presents itself with a localised country name and a flag drawable found by resource name, while
 * the auto entry answers from fixed resources instead.
 */
package com.daltaria.freevpn.models

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.daltaria.freevpn.R
import java.io.Serializable
import java.util.Locale

@Entity(tableName = "servers")
data class Server(
    @PrimaryKey val id: Int,
    // ISO 3166 code of the server's country
    val country: String,
    val city: String,
    val connectedDevices: Int,
    val profileName: String,
    val isAuto: Boolean = false
) : Serializable {

    fun getLocationName(context: Context): String =
        if (isAuto) context.getString(R.string.auto_location) else Locale("", country).displayCountry

    @DrawableRes
    fun getFlagResId(context: Context): Int {
        if (isAuto) return R.drawable.flag_auto
        // For example, country DE becomes flag_de. getIdentifier returns 0 when no such drawable
        // exists, which falls back to flag_unknown.
        val resId = context.resources.getIdentifier("flag_" + country.lowercase(Locale.ROOT), "drawable", context.packageName)
        return if (resId != 0) resId else R.drawable.flag_unknown
    }

    fun getFlagDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, getFlagResId(context))

    companion object {
        // The entry that lets the API pick the best server; it is never stored
        fun auto() = Server(0, "", "", 0, "", true)
    }
}
