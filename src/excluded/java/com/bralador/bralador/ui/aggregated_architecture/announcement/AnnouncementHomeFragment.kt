package com.bralador.bralador.ui.aggregated_architecture.announcement

import app.announcement.AnnouncementViewModel

import app.util2.AppUtils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.b_2
import androidx.viewbinding.ViewBindings

import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.fragments.HomeFragment
import com.bralador.bralador.network.response.HomeComponentsTypes

/**
 *This section is in charge for display announcement layout on home page
 */
class AnnouncementHomeFragment: BaseFragment(R.layout.announcement_home_layout) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the destroyed view hierarchy is not
     * kept alive.
     */
    private var binding:b_2? =null
    /**
     * The factory always builds a new AnnouncementViewModel. ViewModelProvider reuses the instance
     * already stored for this fragment, if there is one.
     */
    private val viewModels: AnnouncementViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AnnouncementViewModel() as T
            }
        })[AnnouncementViewModel::class.java]
    }

    /**
     * Assigned in onAttach, which runs before onViewCreated uses it.
     */
    private lateinit var interactionInterface: HomeFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a HomeFragment parent is accepted. Any other host fails at attach time.
        when {
            parentFragment is HomeFragment -> interactionInterface = parentFragment as HomeFragment
            else -> throw ClassCastException("Nor parent fragment or activity are instances of NotifySuccessLoadInterface.InteractionInterface")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching. Each required child is looked up in turn, and missingId
        // names the first one that is absent.
        val view = inflater.inflate(R.layout.announcement_home_layout, container, false)
        // Tracks the id of the view being looked up, for the error message if it is missing
        var missingId = R.id.ahlActionButton
        val actionButton = ViewBindings.findChildViewById<TextView>(view, R.id.ahlActionButton)
        if (actionButton != null) {
            missingId = R.id.ahlContentLayout
            val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ahlContentLayout)
            if (contentLayout != null) {
                missingId = R.id.ahlMessage
                val message = ViewBindings.findChildViewById<TextView>(view, R.id.ahlMessage)
                if (message != null) {
                    missingId = R.id.ahlSectionColor
                    val sectionColor = ViewBindings.findChildViewById<View>(view, R.id.ahlSectionColor)
                    if (sectionColor != null) {
                        missingId = R.id.ahlSectionTitle
                        val sectionTitle = ViewBindings.findChildViewById<TextView>(view, R.id.ahlSectionTitle)
                        if (sectionTitle != null) {
                            missingId = R.id.ahlTitle
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.ahlTitle)
                            if (title != null) {
                                // A layout root that is not a ConstraintLayout throws
                                // ClassCastException here.
                                val root = view as ConstraintLayout
                                binding = b_2(root, actionButton, contentLayout, message, sectionColor, sectionTitle, title)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModels.uiState.observe(viewLifecycleOwner, { _: AnnouncementUIState? -> })

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModels.uiData.observe(viewLifecycleOwner, { uiData: AnnouncementUIData? ->
            uiData?.let {
                showAnnouncementData(it.uiData)
            }
        })

        viewModels.uiMessages.observe(viewLifecycleOwner, { })

        interactionInterface.showSection(HomeComponentsTypes.BECOME_A_HELPER)

        // Non-null here because onCreateView sets binding before onViewCreated runs.
        AppUtils.setOnClickAction(binding!!.b) {
            interactionInterface.showView(HomeComponentsTypes.BECOME_A_HELPER)
        }
    }

    /**
     * Null content leaves the views unchanged.
     */
    private fun showAnnouncementData(uiData: AnnouncementUIDataContent?) {
        uiData?.apply {
            val root = requireView()
            root.findViewById<TextView>(R.id.ahlMessage).text = message
            root.findViewById<TextView>(R.id.ahlTitle).text = title
            root.findViewById<TextView>(R.id.ahlSectionTitle).text = sectionName
            root.findViewById<TextView>(R.id.ahlActionButton).text = actionButonText
            // mutate() gives this drawable its own state, so the tint does not change other users
            // of the same drawable resource.
            val background = ContextCompat.getDrawable(requireContext(), R.drawable.home_announcement_section_label_background)?.mutate()
            background?.setTint(tintColor)
            root.findViewById<View>(R.id.ahlSectionColor).background = background
        }
    }
}
