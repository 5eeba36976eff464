/*
 * Wraps platform services and resources in one-line checks and view shortcuts. Each call reads the
 * current state afresh, and nothing is cached between calls.
 */
package com.daltaria.freevpn.helpers

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.view.View
import androidx.annotation.DrawableRes

/**
 * GONE also frees the view's layout space, unlike INVISIBLE.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

object Utils {
    fun isRunningOnTV(context: Context) =
        (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

    /**
     * activeNetworkInfo is null when there is no active network, and the == true comparison turns
     * that into false.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    // The drawable of an image resource, scaled to width x height dp
    fun resizeDrawable(context: Context, @DrawableRes resId: Int, width: Int, height: Int): Drawable {
        // For example, 24 x 24 dp at density 2.0 gives a 48 x 48 pixel bitmap; any fraction is cut
        // off by toInt.
        val density = context.resources.displayMetrics.density
        val bitmap = BitmapFactory.decodeResource(context.resources, resId)
        return BitmapDrawable(context.resources, Bitmap.createScaledBitmap(bitmap, (width * density).toInt(), (height * density).toInt(), true))
    }

    fun isOrientationLandscape(context: Context) =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
