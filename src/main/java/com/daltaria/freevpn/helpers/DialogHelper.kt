/*
 * Builds and shows the app's alert dialogs at once: a disconnect confirmation whose positive
 * button runs the given action, and a notice about an invalid certificate.
 */
package com.daltaria.freevpn.helpers

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.daltaria.freevpn.R

object DialogHelper {
    // Asks before disconnecting; onConfirm runs only on the disconnect button
    fun disconnect(context: Context, @StringRes messageRes: Int, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(messageRes)
            .setPositiveButton(R.string.disconnect) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Has only an OK button that closes it, and show returns without waiting for the user.
     */
    fun invalidCertificate(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.invalid_certificate_title)
            .setMessage(R.string.invalid_certificate_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
