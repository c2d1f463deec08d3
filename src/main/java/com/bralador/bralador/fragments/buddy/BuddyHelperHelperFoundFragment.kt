/*
 * Shows the first suggested helper from the shared view model in a one-row list and forwards the
 * three button choices to that view model. The binding lives from onBaseCreateView until
 * onBindingDestroy. Listeners and list data are set in onStart, so they are rebuilt each time the
 * fragment becomes visible.
 */
package com.bralador.bralador.fragments.buddy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralador.bralador.databinding.FragmentBuddyHelperHelperFoundBinding
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.buddyprogram.HelperItem
import com.bralador.bralador.ui.adapters.ChooseHelperAdapter
import org.koin.android.ext.android.inject

/*
    ------ HELPER FOUND -----------------------------------------------------------------------------------------------------------------
 */
class BuddyHelperHelperFoundFragment : BuddyHelperBaseFragment() {

    private var _binding: FragmentBuddyHelperHelperFoundBinding? = null

    /**
     * This is only valid between onBaseCreateView and onBindingDestroy; outside that window the !!
     * throws.
     */
    private val binding get() = _binding!!

    private val imageManager: ImageManager by inject()

    override fun onBaseCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBuddyHelperHelperFoundBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onBindingDestroy() {
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        binding.apply {
            bhhfSkipBtn.setOnClickListener { mViewModel.skipClicked() }
            bhhfIntroduceYourselfBtn.setOnClickListener { mViewModel.introduceYourselfClicked() }
            bhhfLetBraladorIntroduceMeBtn.setOnClickListener { mViewModel.letBraladorIntroduceMeClicked() }
        }

        mViewModel.apply {
            // The current value is read once, and later updates to the live data are not observed
            // here. Only the first entry is shown, so the list must be non-empty, since helpers[0]
            // throws on an empty one.
            val helpers = mMySuggestedHelpersLiveData.value
            if (helpers != null) {
                fillHelperData(helpers[0])
            }
        }
    }

    private fun fillHelperData(helper: HelperItem) {
        binding.bhhfRv.apply {
            layoutManager = LinearLayoutManager(context)
            // The single helper is wrapped in a list, and the item click handler does nothing.
            adapter = ChooseHelperAdapter(arrayListOf(helper), imageManager) {  }
        }
    }
}
