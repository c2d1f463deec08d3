package com.bralador.bralador.fragments.chat.chatroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.coroutineScope

import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment

import com.bralador.bralador.databinding.FragmentBookPrivateSessionBinding as SessionStatusBinding
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.utils.getSessionTimeAsString
import com.bralador.bralador.viewModels.SessionStatusViewModel
import com.bralador.bralador.viewModels.SessionStatusViewModel.SessionState
import com.bralador.bralador.viewModels.SessionStatusViewModelImpl

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import views.ViewLookup

import kotlinx.coroutines.launch

class SessionStatusFragment : BaseFragment() {
    /**
     * The view model is created without locking, so its first access must come from a single
     * thread.
     */
    val viewModel: Lazy<SessionStatusViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        // Made for the arguments the placing screen puts in: thread or group, the session, and
        // whether the user is a member.
        val args = requireArguments()
        getViewModel<SessionStatusViewModelImpl>(parameters = {
            parametersOf(
                args.getBoolean("is_from_thread"),
                args.getParcelable<SessionGroup>("_session_group_"),
                args.getBoolean("_is_member_")
            )
        })
    }

    var binding: SessionStatusBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_book_private_session, container, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.bps_bt_join_session
        val btJoinSession = ViewLookup.findChildViewById(view, R.id.bps_bt_join_session) as Button?
        if (btJoinSession != null) {
            missingId = R.id.bps_sub_title
            val subTitle = ViewLookup.findChildViewById(view, R.id.bps_sub_title) as TextView?
            if (subTitle != null) {
                missingId = R.id.bps_title
                val title = ViewLookup.findChildViewById(view, R.id.bps_title) as TextView?
                if (title != null) {
                    // The layout root must be a LinearLayout, or this cast throws.
                    val root = view as LinearLayout
                    binding = SessionStatusBinding.bind(root)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed views. Any binding!! access after this throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.bpsBtJoinSession.setOnClickListener { viewModel.value.joinSessionClicked() }

        // This is scoped to the view lifecycle, so the coroutine is cancelled when the view is
        // destroyed, before binding is cleared.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.value.flowSessionState.collect { render(it) }
        }
    }

    /** A newer state of the session shown here; updates for another room are ignored. */
    fun update(sessionGroup: SessionGroup) {
        viewModel.value.update(sessionGroup)
    }

    private fun render(state: SessionState) {
        val binding = binding ?: return
        when (state) {
            is SessionState.Init -> {}
            is SessionState.NotNow -> {
                // Before the start only the time left shows; joining opens once it is live.
                binding.bpsTitle.setText(R.string.live_session)
                val left = getSessionTimeAsString(requireContext(), state.period.first, state.period.second)
                binding.bpsSubTitle.text = getString(R.string.mentor_session_adapter_live_in, left)
                binding.bpsBtJoinSession.visibility = View.GONE
            }
            is SessionState.Now -> {
                binding.bpsTitle.setText(R.string.live_session)
                binding.bpsSubTitle.setText(R.string.mentor_session_live_now)
                binding.bpsBtJoinSession.setText(R.string.btn_join_live_video_session)
                binding.bpsBtJoinSession.visibility = View.VISIBLE
            }
            is SessionState.JoinSession ->
                get<Router>().loadExternalURL(state.url, true, activity = requireActivity())
        }
    }

}
