package com.daltaria.freevpn.activities

import com.google.android.gms.ads.AdView

/**
 * Assign before first read; reading earlier throws UninitializedPropertyAccessException.
 */
private lateinit var adview: AdView
