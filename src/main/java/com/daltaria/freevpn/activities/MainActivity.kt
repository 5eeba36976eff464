/*
 * Hosts MainFragment as the main screen, inflating the layout through view binding and passing the
 * launching intent's extras to the fragment as its arguments.
 */
package com.daltaria.freevpn.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daltaria.freevpn.R
import com.daltaria.freevpn.databinding.ActivityMainBinding
import com.daltaria.freevpn.fragments.MainFragment
import com.google.android.gms.ads.AdView

private lateinit var adview: AdView

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
        // On recreation the fragment manager restores the fragment itself, so replacing it again
        // would discard that restored instance and its saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, MainFragment().apply { arguments = intent.extras }, MainFragment.TAG)
                .commit()
        }
    }
}
