/*
 * Checks that launching MainActivity puts MainFragment in its container with the connect button
 * inside, and that the location starts on the auto entry once the list loads. It also checks that
 * each generated binding inflates a layout holding the expected view id.
 */
package com.daltaria.freevpn

import android.view.View
import com.daltaria.freevpn.databinding.ActivityMainBinding
import com.daltaria.freevpn.databinding.FragmentMainBinding
import com.daltaria.freevpn.databinding.ItemServerLayoutBinding
import com.daltaria.freevpn.databinding.RatingbarBinding
import com.daltaria.freevpn.fragments.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val device = Device()

    @After
    fun close() = device.close()

    @Test
    fun launcherShowsMainFragmentInTheContainer() {
        val activity = device.launch()
        // Device.fragment looks up the fragment the same way, through MainFragment.TAG, so this
        // test also covers that lookup.
        assertTrue(activity.supportFragmentManager.findFragmentByTag(MainFragment.TAG) is MainFragment)
        val container = device.view<View>(R.id.fragment_container)
        assertNotNull(container.findViewById(R.id.connectButton))
        device.loaded()
        assertEquals(activity.getString(R.string.auto_location), device.text(R.id.locationTitle))
    }

    @Test
    fun bindingsInflateTheirLayouts() {
        val inflater = device.launch().layoutInflater
        // Each binding's inflate is called directly and left unattached, only to check the view
        // ids generated from its layout.
        assertEquals(R.id.fragment_container, ActivityMainBinding.inflate(inflater).fragmentContainer.id)
        assertEquals(R.id.serversList, FragmentMainBinding.inflate(inflater).serversList.id)
        assertEquals(R.id.title, ItemServerLayoutBinding.inflate(inflater).title.id)
        assertEquals(R.id.ratingBar, RatingbarBinding.inflate(inflater).ratingBar.id)
    }
}
