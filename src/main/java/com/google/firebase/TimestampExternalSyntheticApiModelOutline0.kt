/*
 * Each static method takes a widget or the VPN service as its first argument and passes the other
 * arguments, unchanged, to one platform View or Context call on it. It returns that call's result
 * as is. The methods share no state and need no call order.
 */
package com.google.firebase

import android.view.View
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId

import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout

import de.blinkt.openvpn.core.services.OpenVPNService

object TimestampExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun setDefaultFocusHighlightEnabled(
        navigationBarItemView: NavigationBarItemView,
        enabled: Boolean
    ) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(enabled)
    }

    @JvmStatic
    fun getSystemService(service: OpenVPNService, cls: Class<*>?): Any? {
        // The platform call looks the service up by class and returns null when no system service
        // matches it.
        return service.getSystemService(cls)
    }

    @JvmStatic
    fun setHandwritingBoundsOffsets(
        searchBar: SearchBar,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        searchBar.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    @JvmStatic
    // SnackbarBaseLayout is protected in BaseTransientBottomBar, so the View that declares the call is taken
    fun getRootWindowInsets(snackbarBaseLayout: View): WindowInsets? {
        // Null when the view is not attached to a window.
        return snackbarBaseLayout.rootWindowInsets
    }

    @JvmStatic
    fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        return textInputLayout.autofillId
    }

    /**
     * The autofill structure and flags go straight to the layout's own override, so its handling
     * decides what gets filled.
     */
    @JvmStatic
    fun onProvideAutofillStructure(
        textInputLayout: TextInputLayout,
        viewStructure: ViewStructure?,
        flags: Int
    ) {
        textInputLayout.onProvideAutofillStructure(viewStructure, flags)
    }

    @JvmStatic
    fun onProvideAutofillVirtualStructure(
        textInputLayout: TextInputLayout,
        viewStructure: ViewStructure?,
        flags: Int
    ) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
    }
}
