/*
 * Runs the whole app under Robolectric with native graphics. It launches the main screen against
 * the local API replacement, waits for the list, prints what the screen shows and saves a PNG of
 * the window.
 */
package com.daltaria.freevpn

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start (see the README): runs the app against the servers-API replacement and prints what it shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val device = Device()
        println("servers API replacement on ${device.api.url}")
        val activity = device.launch()
        device.loaded()
        println("location: ${device.text(R.id.locationTitle)}")
        println("status line: \"${device.text(R.id.tvLog)}\"")
        // itemCount includes the auto entry, so 7 entries mean 6 servers.
        println("list entries: ${device.itemCount} (the auto entry and ${device.itemCount - 1} servers)")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Writes under target in the working directory, which must already exist, since
        // outputStream does not create parent folders.
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshot.png")
        device.close()
    }
}
