package com.galdaro.sporting.databinding

import android.view.View
import android.widget.Button
import com.galdaro.sporting.R

/**
 * View binding of fragment_menu, written by hand as Android's generator would make it.
 */
class FragmentMenuBinding private constructor(val root: View) {

    val start: Button = root.findViewById(R.id.start)!!

    companion object {
        fun bind(view: View) = FragmentMenuBinding(view)
    }
}
