package com.galdaro.sporting.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.galdaro.sporting.R
import com.galdaro.sporting.databinding.FragmentMenuBinding

class MenuFragment : Fragment() {

    private lateinit var mBinding: FragmentMenuBinding
    private val FIRST_NAME = "LET'S GO"
    private val SECOND_NAME = "Choose the best football player"
    /**
     * Holds which label the start button shows. It lives only in this instance, so a new fragment
     * instance starts at FIRST_NAME.
     */
    private var currentText = FIRST_NAME

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMenuBinding.bind(
            inflater.inflate(
                R.layout.fragment_menu, container, false
            )
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First tap only swaps the label; the tap on the second label opens the football screen
        mBinding.start.setOnClickListener {
            if (!isFirstBtn()){
                findNavController().navigate(R.id.action_menuFragment_to_footballFragment)
            }
            // This also runs after navigating, so the state is FIRST_NAME again on return. For
            // example, tap 1 shows SECOND_NAME, and tap 2 navigates and resets.
            mBinding.start.text = toggleBtnName()
        }
    }

    // Toggles the stored label and returns the new one
    private fun toggleBtnName(): String {
        return if (currentText == FIRST_NAME) {
            currentText = SECOND_NAME
            SECOND_NAME
        } else {
            currentText = FIRST_NAME
            FIRST_NAME
        }
    }

    private fun isFirstBtn() =
        currentText == FIRST_NAME

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back restores the first label before leaving the screen
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(!isFirstBtn()) {
                    mBinding.start.text = toggleBtnName()
                }else if (!findNavController().navigateUp()) {
                    // The menu is the start destination, where navigateUp() has nowhere to go
                    requireActivity().finish()
                }
            }
        }

        // Tied to this fragment's lifecycle, it handles back only while the fragment is started
        // and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

}
