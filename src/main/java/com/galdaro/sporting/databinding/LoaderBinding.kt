package com.galdaro.sporting.databinding

import android.view.View

/**
 * View binding of the loader overlay that fragment_one includes.
 */
class LoaderBinding(val root: View)
