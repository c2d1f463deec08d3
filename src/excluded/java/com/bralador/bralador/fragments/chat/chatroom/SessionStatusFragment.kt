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

import app.ui.holder.SessionStatusBinding

import app.countryselect.FragmentViewModelFactory
import app.goals.checkup.LazyProvider
import app.result.SwitchingSuspendLambda
import app.network.ActionHandler
import startup.ChatMessageListenerDummy

import app.countryselect.ActionClickListener

import views.ViewLookup

import kotlinx.coroutines.launch

class SessionStatusFragment : BaseFragment() {
    /**
     * The view model is created without locking, so its first access must come from a single
     * thread.
     */
    val viewModel = lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelFactory(this, LazyProvider(this, 16), ActionHandler(this, 7), 20)
    )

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
                    binding = SessionStatusBinding(root, btJoinSession, subTitle, title)
                    return root
                }
            }
        }
        ChatMessageListenerDummy.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed views. Any binding!! access after this throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.btJoinSession.setOnClickListener(ActionClickListener(this, 25))

        // This is scoped to the view lifecycle, so the coroutine is cancelled when the view is
        // destroyed, before binding is cleared.
        viewLifecycleOwner.lifecycle.coroutineScope.launch(block = SwitchingSuspendLambda(this, null, 9))
    }

}
