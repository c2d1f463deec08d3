/*
 * Builds a bare container for the live mentored sessions child and passes that child's load
 * results on to the hosting HomeFragment. onCreateView makes a FragmentContainerView with a fixed
 * id, and onViewCreated puts LiveSessionHomeFragment into it under its tag. The child reports
 * through NotifySuccessLoadInterface, and each success or failure call shows or hides this section
 * in HomeFragment.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.fragments.HomeFragment
import com.bralador.bralador.fragments.NotifySuccessLoadInterface
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.livesession.LiveSessionHomeFragment

/**
 * A home section hosted by HomeFragment (COACHING_SESSIONS): the mentored sessions live now, shown by
 * LiveSessionHomeFragment (the readable version of this section), with the section shown while it has
 * sessions and hidden otherwise.
 */
class MentorSessionsHomeFragment : BaseFragment(), NotifySuccessLoadInterface {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.mshfLiveSessionsContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag lookup stops a second child from being added when the fragment manager has
        // already restored it on recreation; view.id is the container id set in onCreateView.
        if (childFragmentManager.findFragmentByTag(LiveSessionHomeFragment.TAG) == null) {
            childFragmentManager.beginTransaction()
                .add(view.id, LiveSessionHomeFragment.newInstance(), LiveSessionHomeFragment.TAG)
                .commit()
        }
    }

    /**
     * Nothing happens when the parent is not a HomeFragment.
     */
    override fun onCompleteSuccess(type: HomeComponentsTypes) {
        (parentFragment as? HomeFragment)?.showSection(type)
    }

    override fun onFailure(type: HomeComponentsTypes) {
        (parentFragment as? HomeFragment)?.hideSection(type)
    }

    override fun setLoadingInternalComponent(isLoading: Boolean) {}
}
