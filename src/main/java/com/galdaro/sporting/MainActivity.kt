package com.galdaro.sporting

import androidx.fragment.app.FragmentActivity

/**
 * Hosts the navigation graph; its NavHostFragment starts on the menu screen.
 */
class MainActivity : FragmentActivity(R.layout.activity_main)
