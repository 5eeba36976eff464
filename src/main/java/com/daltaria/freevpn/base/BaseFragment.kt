/*
 * Gives fragments a typed view binding and a tag: a subclass builds the binding, onCreateView
 * stores it and returns its root, and getColorCompat resolves colours against the attached
 * context.
 */
package com.daltaria.freevpn.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<A : Activity, B : ViewBinding>(val fragmentTag: String) : Fragment() {
    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: B

    protected abstract fun initializeBinding(): B

    @StringRes
    abstract fun getPageTitle(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = initializeBinding()
        return binding.root
    }

    protected fun getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(requireContext(), colorRes)
}
