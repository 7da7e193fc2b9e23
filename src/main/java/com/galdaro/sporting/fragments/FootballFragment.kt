/*
 * Turns taps on eleven numbered buttons into navigation to one shared destination, with the
 * button's group carried as a Gamer value under the bundle key "gamer". onCreateView inflates the
 * binding and stores it, and onViewCreated, which runs afterwards, reads it to wire the listeners,
 * so this order is required. The grouping is fixed: btn11 sends ONE, btn10 to btn7 send TWO, btn6
 * to btn3 send THREE, and btn2 and btn1 send FOUR.
 */
package com.galdaro.sporting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.galdaro.sporting.R
import com.galdaro.sporting.databinding.FragmentFootballBinding

class FootballFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentFootballBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentFootballBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding) {
            // btn11 is the only button with its own listener, so it alone sends ONE.
            btn11.setOnClickListener {
                findNavController().navigate(
                    R.id.action_global_oneFragment,
                    bundleOf("gamer" to Gamer.ONE)
                )
            }
            // One listener instance is shared by several buttons below, so changing its Gamer
            // value changes what every button in that group sends.
            val onDefenderClickListener: View.OnClickListener = View.OnClickListener {
                findNavController().navigate(
                    R.id.action_global_oneFragment,
                    bundleOf("gamer" to Gamer.TWO)
                )
            }
            val onMidfielderClickListener: View.OnClickListener = View.OnClickListener {
                findNavController().navigate(
                    R.id.action_global_oneFragment,
                    bundleOf("gamer" to Gamer.THREE)
                )
            }
            val onForwardClickListener: View.OnClickListener = View.OnClickListener {
                findNavController().navigate(
                    R.id.action_global_oneFragment,
                    bundleOf("gamer" to Gamer.FOUR)
                )
            }
            // For example, a tap on btn9 sends TWO, the same as a tap on btn10.
            btn10.setOnClickListener(onDefenderClickListener)
            btn9.setOnClickListener(onDefenderClickListener)
            btn8.setOnClickListener(onDefenderClickListener)
            btn7.setOnClickListener(onDefenderClickListener)
            btn6.setOnClickListener(onMidfielderClickListener)
            btn5.setOnClickListener(onMidfielderClickListener)
            btn4.setOnClickListener(onMidfielderClickListener)
            btn3.setOnClickListener(onMidfielderClickListener)
            btn2.setOnClickListener(onForwardClickListener)
            btn1.setOnClickListener(onForwardClickListener)
        }
    }
}
