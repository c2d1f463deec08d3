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

import com.bralador.bralador.core.utils.openCustomTabIntent
import com.bralador.bralador.databinding.FragmentBookPrivateSessionBinding as SessionStatusBinding
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.utils.getSessionTimeAsString
import com.bralador.bralador.viewModels.SessionStatusViewModel
import com.bralador.bralador.viewModels.SessionStatusViewModel.SessionState
import com.bralador.bralador.viewModels.SessionStatusViewModelImpl

import errors.Failures
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.launch

class SessionStatusFragment : BaseFragment() {
    /**
     * Made on first use from the arguments getInstance wrote: where the screen opened from, the
     * session shown and whether the user is a member.
     */
    val viewModel: SessionStatusViewModel by viewModel<SessionStatusViewModelImpl> {
        val arguments = requireArguments()
        parametersOf(
            arguments.getBoolean("is_from_thread"),
            arguments.getParcelable<SessionGroup>("_session_group_")!!,
            arguments.getBoolean("_is_member_")
        )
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
        val btJoinSession = ViewBindings.findChildViewById(view, R.id.bps_bt_join_session) as Button?
        if (btJoinSession != null) {
            missingId = R.id.bps_sub_title
            val subTitle = ViewBindings.findChildViewById(view, R.id.bps_sub_title) as TextView?
            if (subTitle != null) {
                missingId = R.id.bps_title
                val title = ViewBindings.findChildViewById(view, R.id.bps_title) as TextView?
                if (title != null) {
                    // The layout root must be a LinearLayout, or this cast throws.
                    val root = view as LinearLayout
                    binding = SessionStatusBinding.bind(root)
                    return root
                }
            }
        }
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed views. Any binding!! access after this throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.bpsBtJoinSession.setOnClickListener { viewModel.joinSessionClicked() }

        // This is scoped to the view lifecycle, so the coroutine is cancelled when the view is
        // destroyed, before binding is cleared.
        viewLifecycleOwner.lifecycle.coroutineScope.launch { viewModel.flowSessionState.collect { render(it) } }
    }

    /**
     * A newer copy of the shown session (same room) redraws the status; others are ignored.
     */
    fun update(sessionGroup: SessionGroup) {
        viewModel.update(sessionGroup)
    }

    /**
     * Init shows nothing new. A session not yet live tells when it goes live, a live one offers to
     * join, and a join opens the session's link.
     */
    private fun render(state: SessionState) {
        val binding = binding ?: return
        when (state) {
            is SessionState.NotNow -> {
                binding.bpsTitle.setText(R.string.chat_video_session_goes_live_placeholder)
                binding.bpsSubTitle.text = getString(
                    R.string.chat_video_session_in_time_placeholder,
                    getSessionTimeAsString(requireContext(), state.period.first, state.period.second)
                )
                binding.bpsSubTitle.visibility = View.VISIBLE
                binding.bpsBtJoinSession.visibility = View.GONE
            }
            is SessionState.Now -> {
                binding.bpsTitle.setText(R.string.chat_video_session_in_progress)
                binding.bpsSubTitle.visibility = View.GONE
                binding.bpsBtJoinSession.setText(R.string.btn_join_live_video_session)
                binding.bpsBtJoinSession.visibility = View.VISIBLE
            }
            is SessionState.JoinSession -> activity?.openCustomTabIntent(url = state.url)
            SessionState.Init -> Unit
        }
    }

    companion object {
        /**
         * The status box for [sessionGroup] of the group [groupName]; [isFromThread] tells the
         * thread screen from the group chat, [isMember] whether the user belongs to the group.
         */
        fun getInstance(
            groupName: String,
            isFromThread: Boolean,
            sessionGroup: SessionGroup,
            isMember: Boolean
        ) = SessionStatusFragment().apply {
            arguments = Bundle().apply {
                putString("group_name", groupName)
                putBoolean("is_from_thread", isFromThread)
                putParcelable("_session_group_", sessionGroup)
                putBoolean("_is_member_", isMember)
            }
        }
    }
}
