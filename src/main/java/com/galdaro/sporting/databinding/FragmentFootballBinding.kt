/*
 * Inflates the football position screen and looks up its eleven buttons once, so a fragment
 * reaches each button through a field instead of by id. The constructor is private, so inflate is
 * the only way to build one, and it creates a fresh view tree each time.
 */
package com.galdaro.sporting.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.galdaro.sporting.R

/**
 * View binding of fragment_football, written by hand as Android's generator would make it.
 */
class FragmentFootballBinding private constructor(val root: View) {

    /**
     * All lookups run during construction, and a missing id throws a null pointer error at once
     * rather than on first use.
     */
    val btn1: Button = root.findViewById(R.id.btn1)!!
    val btn2: Button = root.findViewById(R.id.btn2)!!
    val btn3: Button = root.findViewById(R.id.btn3)!!
    val btn4: Button = root.findViewById(R.id.btn4)!!
    val btn5: Button = root.findViewById(R.id.btn5)!!
    val btn6: Button = root.findViewById(R.id.btn6)!!
    val btn7: Button = root.findViewById(R.id.btn7)!!
    val btn8: Button = root.findViewById(R.id.btn8)!!
    val btn9: Button = root.findViewById(R.id.btn9)!!
    val btn10: Button = root.findViewById(R.id.btn10)!!
    val btn11: Button = root.findViewById(R.id.btn11)!!

    companion object {
        /**
         * With a null parent and attachToRoot false, the root is returned unattached, and the
         * caller places it in a container.
         */
        fun inflate(inflater: LayoutInflater) =
            FragmentFootballBinding(inflater.inflate(R.layout.fragment_football, null, false))
    }
}
