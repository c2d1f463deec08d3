/*
 * Shows an announcement card inside the home screen. onCreateView inflates the layout, checks that
 * its six required views exist and keeps a binding until onDestroyView clears it. onViewCreated
 * observes the view model's UI data, which fills the texts and section label, and its events,
 * which open a deep link or a dialog. Action-button clicks go back to the view model. The fragment
 * must sit under a HomeFragment, which it asks to show the announcement section.
 */
package com.bralador.bralador.ui.aggregated_architecture.announcement

import app.announcement.AnnouncementDialog
import app.announcement.NavigateToDeepLink

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.AnnouncementHomeLayoutBinding
import com.bralador.bralador.fragments.HomeFragment
import com.bralador.bralador.managers.PopUpDialogsManager
import com.bralador.bralador.network.response.AnnouncementData
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 *This section is in charge for display announcement layout on home page
 */
class AnnouncementHomeFragment: BaseFragment(R.layout.announcement_home_layout) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding:AnnouncementHomeLayoutBinding? =null
    /**
     * Built with the announcement that HomeFragmentObserver passes under "ANNOUNCEMENT_DATA".
     */
    private val viewModels: AnnouncementViewModel by viewModel<AnnouncementViewModelImpl> {
        // Arguments without that key give the view model a null announcement.
        parametersOf(arguments?.getParcelable<AnnouncementData>("ANNOUNCEMENT_DATA"))
    }
    private val deepLinkUtils: DeepLinkUtils by inject()
    private val popUpDialogsManager: PopUpDialogsManager by inject()

    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var interactionInterface: HomeFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)

        when {
            // Only a HomeFragment parent is accepted; any other parent, or none when added
            // straight to an activity, ends in the exception.
            parentFragment is HomeFragment -> interactionInterface = parentFragment as HomeFragment
            else -> throw ClassCastException("Nor parent fragment or activity are instances of NotifySuccessLoadInterface.InteractionInterface")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.announcement_home_layout, container, false)
        // Tracks the id of the view being looked up, for the error message if it is missing
        var missingId = R.id.ahlActionButton
        // Each lookup runs only after the previous view was found, so the exception below names
        // the first missing one; for example, if ahlMessage is absent, the chain stops with
        // missingId equal to R.id.ahlMessage.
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
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                val root = view as ConstraintLayout
                                binding = AnnouncementHomeLayoutBinding.bind(root)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself is kept, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner means updates arrive only while this view exists.
        viewModels.getUiData().observe(viewLifecycleOwner, { uiData: AnnouncementViewModelImpl.AnnouncementUiData? ->
            showAnnouncementData(uiData)
        })

        // The action's deep link opens its screen; an action without one shows its dialog.
        viewModels.getEvents().observe(viewLifecycleOwner, { event ->
            when (event) {
                is NavigateToDeepLink -> deepLinkUtils.navigate(event.deepLinkType as DeepLinkUtils.DeepLink, viewLifecycleOwner.lifecycleScope, requireActivity())
                is AnnouncementDialog -> popUpDialogsManager.showAnnouncementDialog(event.announcementDialogData)
            }
        })

        // Runs on every view creation, so the parent is told again each time the view is
        // recreated.
        interactionInterface.showSection(HomeComponentsTypes.ANNOUNCEMENT)

        // binding is non-null here because onCreateView returns only after setting it.
        binding!!.ahlActionButton.setOnClickListener {
            viewModels.onActionClick()
        }
    }

    private fun showAnnouncementData(uiData: AnnouncementViewModelImpl.AnnouncementUiData?) {
        // A null uiData leaves the views as they are; the views are looked up by id rather than
        // through binding.
        uiData?.apply {
            val root = requireView()
            root.findViewById<TextView>(R.id.ahlMessage).text = body
            root.findViewById<TextView>(R.id.ahlTitle).text = title
            root.findViewById<TextView>(R.id.ahlSectionTitle).text = sectionTitle
            root.findViewById<TextView>(R.id.ahlActionButton).text = actionTitle
            // The readable announcement carries no section colour: the label keeps its drawable's own.
            val background = ContextCompat.getDrawable(requireContext(), R.drawable.home_announcement_section_label_background)?.mutate()
            root.findViewById<View>(R.id.ahlSectionColor).background = background
        }
    }
}
