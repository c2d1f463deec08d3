/*
 * Shows the no-helper screen and forwards its next button to the shared view model's nextClicked.
 * The binding is created in onBaseCreateView and cleared in onBindingDestroy, and the listener is
 * attached in onStart.
 */
package com.bralador.bralador.fragments.buddy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralador.bralador.databinding.FragmentBuddyHelperNoHelperBinding

/*
    ------ NO HELPER -------------------------------------------------------------------------------------------------------------------
 */
class BuddyHelperNoHelperFragment : BuddyHelperBaseFragment() {

    private var _binding: FragmentBuddyHelperNoHelperBinding? = null

    private val binding get() = _binding!!

    override fun onBaseCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflates with the fragment's own layoutInflater rather than the inflater parameter.
        _binding =
            FragmentBuddyHelperNoHelperBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    override fun onBindingDestroy() {
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        binding.bhnhNextBtn.setOnClickListener { mViewModel.nextClicked() }
    }
}
