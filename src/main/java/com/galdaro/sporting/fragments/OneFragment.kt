/*
 * Shows a title and four named choices chosen by the "gamer" fragment argument, lets the user
 * highlight one choice, and on confirmation shows a loading overlay for 1.5 seconds. onCreateView
 * creates the binding that every later step uses. onViewCreated fills in the texts, then wires
 * five click listeners that share one local flag. The four choice buttons set that flag, and the
 * fifth button reads it before it calls showResult.
 */
package com.galdaro.sporting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.galdaro.sporting.R
import com.galdaro.sporting.databinding.FragmentOneBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OneFragment : Fragment() {

    /**
     * Assigned in onCreateView. As a lateinit property, reading it before that call throws
     * UninitializedPropertyAccessException, and both the listeners and showResult depend on it.
     */
    lateinit var mBinding: FragmentOneBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to
        // container itself. bind then wraps the already inflated view.
        mBinding =
            FragmentOneBinding.bind(inflater.inflate(R.layout.fragment_one, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or a missing "gamer" key gives null, which hits the empty
        // branch and leaves whatever texts the layout defines. A stored value of another type
        // makes the cast throw ClassCastException.
        when (arguments?.getSerializable("gamer") as Gamer?) {
            Gamer.ONE -> {
                mBinding.titleMain.setText("Goalkeeper")
                mBinding.btn1.setText("Jan Oblak")
                mBinding.btn2.setText("Alisson Becker")
                mBinding.btn3.setText("Marc-Andre Ter Stegen")
                mBinding.btn4.setText("Ederson Moraes")
            }
            Gamer.TWO -> {
                mBinding.titleMain.setText("Defender")
                mBinding.btn1.setText("Virgil Van Dijk")
                mBinding.btn2.setText("Ruben Dias")
                mBinding.btn3.setText("Antonio Rudiger")
                mBinding.btn4.setText("David Alaba")
            }
            Gamer.THREE -> {
                mBinding.titleMain.setText("Midfielder")
                mBinding.btn1.setText("Kevin De Bruyne")
                mBinding.btn2.setText("Luka Modric")
                mBinding.btn3.setText("Raheem Sterling")
                mBinding.btn4.setText("N'Golo Kante")
            }
            Gamer.FOUR -> {
                mBinding.titleMain.setText("Forward")
                mBinding.btn1.setText("Robert Lewandowski")
                mBinding.btn2.setText("Lionel Messi")
                mBinding.btn3.setText("Mohamed Salah")
                mBinding.btn4.setText("Karim Benzema")
            }
            null -> {}
        }

        // This local is captured by all five listeners, so they share one value. It is created
        // fresh on each onViewCreated call, so a recreated view starts with no choice again. Once
        // it is set to true, nothing here sets it back to false.
        var isChoiceMade = false

        // Each choice listener paints its own button teal_700 and the other three purple_500, so
        // only one button looks selected at a time. For example, tapping btn1 and then btn3 turns
        // btn1 back to purple and btn3 teal.
        mBinding.btn1.setOnClickListener {
            mBinding.btn1
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.teal_700
                    )
                )

            mBinding.btn2
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )
                )

            mBinding.btn3
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )
                )

            mBinding.btn4
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )
                )
            // Lets btn5 proceed. The flag records only that some choice was made, not which one.
            isChoiceMade = true
        }

        // Same pattern with btn2 as the highlighted button.
        mBinding.btn2.setOnClickListener {
            mBinding.btn1
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )
                )

            mBinding.btn2
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.teal_700
                    )
                )

            mBinding.btn3
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )
                )

            mBinding.btn4
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )
                )
            isChoiceMade = true
        }

        // Same pattern with btn3 as the highlighted button.
        mBinding.btn3.setOnClickListener {
            mBinding.btn1
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )
                )

            mBinding.btn2
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )
                )

            mBinding.btn3
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.teal_700
                    )
                )

            mBinding.btn4
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )
                )
            isChoiceMade = true
        }

        // Same pattern with btn4 as the highlighted button.
        mBinding.btn4.setOnClickListener {
            mBinding.btn1
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )
                )

            mBinding.btn2
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )
                )

            mBinding.btn3
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_500
                    )
                )

            mBinding.btn4
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.teal_700
                    )
                )
            isChoiceMade = true
        }

        // The confirm button gives a short toast until some choice has been made, and after that
        // calls showResult on every tap.
        mBinding.btn5.setOnClickListener {
            if (!isChoiceMade) {
                Toast.makeText(requireContext(), "Make your choice", Toast.LENGTH_SHORT).show()
            } else {
                showResult()
            }
        }
    }

    /**
     * Shows the loader overlay at once, then hides it again after 1500 ms through a coroutine,
     * without blocking the main thread in between.
     */
    private fun showResult() {
        mBinding.loader.root.visibility = View.VISIBLE

        // The coroutine belongs to the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed, and the overlay is then not hidden by this code.
        lifecycleScope.launch {
            // Suspends for 1500 ms, so the overlay stays visible for about 1.5 seconds before the
            // next step runs.
            delay(1500)

            // Switches to the main dispatcher, because a view's visibility must only be changed on
            // the main thread.
            withContext(Dispatchers.Main) {
                mBinding.loader.root.visibility = View.GONE
            }
        }
    }
}
