/*
 * Wraps a fragment_one view that has already been inflated, looking up its title, five buttons and
 * the included loader once. bind does no inflating, so the caller must pass the view it already
 * holds.
 */
package com.galdaro.sporting.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.galdaro.sporting.R

/**
 * View binding of fragment_one, written by hand as Android's generator would make it.
 */
class FragmentOneBinding private constructor(val root: View) {

    val titleMain: TextView = root.findViewById(R.id.title_main)!!
    /**
     * These ids match those in the football layout, but each lookup searches only this root's
     * subtree.
     */
    val btn1: Button = root.findViewById(R.id.btn1)!!
    val btn2: Button = root.findViewById(R.id.btn2)!!
    val btn3: Button = root.findViewById(R.id.btn3)!!
    val btn4: Button = root.findViewById(R.id.btn4)!!
    val btn5: Button = root.findViewById(R.id.btn5)!!
    /**
     * The loader view is passed as it is to LoaderBinding, which keeps only that root.
     */
    val loader = LoaderBinding(root.findViewById(R.id.loader)!!)

    companion object {
        fun bind(view: View) = FragmentOneBinding(view)
    }
}
