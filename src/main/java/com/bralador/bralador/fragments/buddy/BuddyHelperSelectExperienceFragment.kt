/*
 * Lets the user toggle experience items from the shared view model in a list and sends the
 * selected ones onward. onStart fetches the items, builds the adapter with this fragment as its
 * click listener, and wires the next button. Each click flips an item's isSelected and refreshes
 * the list. The next button is shown only while at least one item is selected.
 */
package com.bralador.bralador.fragments.buddy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralador.bralador.base.RecyclerViewItemClickListener
import com.bralador.bralador.databinding.FragmentBuddySelectExperienceBinding
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.chat.models.ExperienceSelectionItem
import org.koin.android.ext.android.inject

/*
    ------ SELECT EXPERIENCE ------------------------------------------------------------------------------------------------------------
 */

class BuddyHelperSelectExperienceFragment : BuddyHelperBaseFragment(), RecyclerViewItemClickListener {

    private var _binding: FragmentBuddySelectExperienceBinding? = null
    private var mAdapter: BuddyExperiencesAdapter? = null
    /**
     * These are fetched in onStart; the same objects are toggled by onItemClick and filtered by
     * the next button.
     */
    private var mExperienceSelectionItems: List<ExperienceSelectionItem>? = null

    private val binding get() = _binding!!

    private val imageManager: ImageManager by inject()

    /*
        ---- INIT -------------------------------------------------------------------------------------------------------------------------
     */

    override fun onBaseCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBuddySelectExperienceBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onBindingDestroy() {
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The items are refetched on every onStart, and the adapter is replaced as well.
        mExperienceSelectionItems = mViewModel.getExperienceSelectionItems()

        binding.fbseRv.layoutManager = LinearLayoutManager(activity)
        mAdapter =
            BuddyExperiencesAdapter(mExperienceSelectionItems, this, imageManager)
        binding.fbseRv.adapter = mAdapter

        // Collects every item with isSelected set, in list order; for example, items A, B and C
        // with only A and C selected sends [A, C].
        binding.fbseNextBtn.setOnClickListener {
            val selectedList = ArrayList<ExperienceSelectionItem>()
            for (item in mExperienceSelectionItems!!) {
                if (item.isSelected) selectedList.add(item)
            }
            mViewModel.experiencesSelected(selectedList)
        }
    }

    /*
        ---- CALLBACKS --------------------------------------------------------------------------------------------------------------------
     */

    override fun onItemClick(position: Int) {
        mExperienceSelectionItems?.get(position)?.apply {
            isSelected = !isSelected
        }
        // A full refresh redraws every row, so the toggled item shows its new state.
        mAdapter?.notifyDataSetChanged()
        setNextButtonState()
    }

    /*
        ---- NEXT BUTTON ------------------------------------------------------------------------------------------------------------------
     */

    private fun setNextButtonState() {
        // Only the emptiness of ids is used, so the collected ids serve just as a check for any
        // selected item.
        val ids = ArrayList<Any?>()
        mExperienceSelectionItems?.let {
            for (item in it) {
                if (item.isSelected) ids.add(item.id)
            }
        }
        updateNextBtnState(ids.isEmpty())
    }

    /**
     * INVISIBLE keeps the button's layout space, so the screen does not shift when the button
     * appears. The button's state is only set after an item click, not in onStart.
     */
    private fun updateNextBtnState(noSelectedItems: Boolean) {
        binding.apply {
            if (noSelectedItems) {
                fbseNextBtn.visibility = View.INVISIBLE
            } else {
                fbseNextBtn.visibility = View.VISIBLE
            }
        }
    }
}
