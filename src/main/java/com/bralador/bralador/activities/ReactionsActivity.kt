package com.bralador.bralador.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme2.BaseActivity
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.core.event.UiThreadEventListener
import com.bralador.bralador.fragments.reactiones.OnReactionUserSelectedListener
import com.bralador.bralador.fragments.reactiones.ReactionsAdapter
import com.bralador.bralador.managers.interfaces.NumberFormatter
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType
import com.bralador.bralador.managers.server.chat.models.ReactionUser
import com.bralador.bralador.managers.server.chat.models.metadata.ReactionsUsersMetaData
import com.bralador.bralador.managers.server.users.events.ReactingUsersReceivedListener
import com.bralador.bralador.repositories.PreOnBoardingRepo
import org.koin.android.ext.android.inject

/**
 * The users who reacted to the chat message the router passes in the "chatMessage" extra: the
 * reaction counts as the list's header, then each user with their reactions (the first commit
 * holds no layout for this screen, so the list is its whole content). The user manager loads the
 * users and hands them back on the event bus; a tapped user opens their profile.
 */
@UiThreadEventListener
class ReactionsActivity : BaseActivity(), ReactingUsersReceivedListener, OnReactionUserSelectedListener {

    private val userManager: UserManager by inject()
    private val numberFormatter: NumberFormatter by inject()
    private val preOnBoardingRepo: PreOnBoardingRepo by inject()
    private val router: Router by inject()

    lateinit var chatMessage: ChatMessage
    lateinit var adapter: ReactionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatMessage = intent.getSerializableExtra("chatMessage") as? ChatMessage ?: return finish()
        adapter = ReactionsAdapter(
            chatMessage.reactionCountByType ?: ReactionCountByType(), numberFormatter, userManager,
            preOnBoardingRepo.getPerCollaboratorIfExist()
        )
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
    }

    override fun onStart() {
        super.onStart()
        EventBus.getInstance().register(this)
        if (this::adapter.isInitialized) userManager.getReactingUsers(chatMessage)
    }

    override fun onStop() {
        EventBus.getInstance().unregister(this)
        super.onStop()
    }

    override fun onReactingUsersReceived(message: ChatMessage, metaData: ReactionsUsersMetaData) {
        if (message.id == chatMessage.id) adapter.setItems(metaData.items.orEmpty(), true)
    }

    override fun onReactionUserSelected(reactionUser: ReactionUser) {
        reactionUser.user?.id?.let { router.showOtherUserProfileActivity(it, this) }
    }
}
