package com.bralador.bralador.fragments.chat.chatroom.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import bindings.QuestionType
import com.bralador.bralador.R
import com.bralador.bralador.base.BaseFragment
import errors.Errors
import owners.SelfProducer
import app.chat9.PersonalChatJoinClickListener
import androidx.lifecycle.viewmodel.ViewModelInitializer
import views.ViewLookup

class PersonalChatJoinFragment : BaseFragment() {

    /**
     * Created on first access without locking, so it must only be read from one thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, SelfProducer(this, 23), 12))

    var binding: QuestionType? = null

    override fun releaseResources() {
        // Drops the views so the fragment keeps none of them once resources are released.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_join_personal_chat, container, false)

        // Binds the layout's views; the id of the first missing one is reported
        var missingId = R.id.accept
        val acceptButton = ViewLookup.findChildView(view, R.id.accept) as AppCompatButton?
        if (acceptButton != null) {
            missingId = R.id.decline
            val declineButton = ViewLookup.findChildView(view, R.id.decline) as AppCompatButton?
            if (declineButton != null) {
                // The layout's root must be a RelativeLayout, or this cast throws.
                val root = view as RelativeLayout
                binding = QuestionType(root, acceptButton, declineButton)
                return root
            }
        }
        // Reached only when a lookup above returned null; missingId then names the first absent
        // view.
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity, the buttons are left without click listeners.
        activity ?: return
        // Set in onCreateView before the root was returned.
        val b = binding!!
        // Both buttons use the same listener class; only the index, 0 for accept and 1 for
        // decline, differs.
        b.acceptButton.setOnClickListener(
            PersonalChatJoinClickListener(this, 0),
        )
        b.declineButton.setOnClickListener(
            PersonalChatJoinClickListener(this, 1),
        )
    }
}
