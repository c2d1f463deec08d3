package com.bralador.bralador.fragments.chat.chatroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import release.ReleaseCallback

import com.bralador.bralador.R
import com.bralador.bralador.base.BaseFragment

import com.bralador.bralador.databinding.FragmentTagListBinding

import com.bralador.bralador.databinding.LayoutListBinding as FragmentMainCommunitiesPageBinding

import com.bralador.bralador.repositories.PreOnBoardingRepo

import app.chat8.TagsListDependencies

import app.theme2.BaseChatActivity

import errors.Failures
import com.bralador.bralador.managers.interfaces.UserManager

import app.callbacks5.RefreshCallback

import com.bralador.bralador.viewModels.BaseChatViewModel as TagProvider

import androidx.viewbinding.ViewBindings

import events.EventBus as EventHub
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.core.event.UiThreadEventListener
import com.bralador.bralador.fragments.chat.events.TagQueryListener
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.managers.server.users.models.User
import org.koin.java.KoinJavaComponent
import events.UiEvent

@UiEvent
@UiThreadEventListener
class TagsListFragment : BaseFragment(), ReleaseCallback, RefreshCallback, TagQueryListener {

    var binding: FragmentTagListBinding? = null
    var tagProvider : TagProvider? = null
    private var tagQueryGeneration = 0

    val tagsViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TagsListDependencies(this, 0))
    val userProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TagsListDependencies(this, 1))
    val stateHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TagsListDependencies(this, 2))
    val sessionHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TagsListDependencies(this, 3))

    /**
     * Building the adapter here forces userProvider and sessionHolder during construction, before
     * the fragment is attached. The same adapter is reused across view recreations.
     */
    val adapter: TagsAdapter = TagsAdapter((userProvider.value as UserManager), (sessionHolder.value as PreOnBoardingRepo).getPerCollaboratorIfExist())

    override fun releaseResources() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_tag_list, container, false)
        // Only list_container is required. It is bound as its own sub-layout.
        val listContainer = ViewBindings.findChildViewById<View>(view, R.id.list_container)
        if (listContainer != null) {
            val layoutListContainer = FragmentMainCommunitiesPageBinding.bind(listContainer)
            val root = view as LinearLayout
            binding = FragmentTagListBinding.bind(root)
            return root
        }
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(R.id.list_container))
        return null
    }

    /**
     * Events are received only between onStart and onStop.
     */
    override fun onStart() {
        EventHub.getInstance().register(this)
        // The chat box's tag manager asks for mentions on the app's own bus.
        EventBus.getInstance().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventHub.getInstance().unregister(this)
        EventBus.getInstance().unregister(this)
        super.onStop()
    }

    /** An "@name" typed in the chat box: the room's members whose names start with it fill the list. */
    override fun onTagRequest(nameQuery: String) {
        // The room and the thread screen add this list hidden; a tag query shows it (the first
        // commit's tag branch shows a hidden list before it searches).
        if (isHidden) parentFragmentManager.beginTransaction().show(this).commitAllowingStateLoss()
        val generation = ++tagQueryGeneration
        val roomId = tagProvider?.chatRoom?.id ?: return
        KoinJavaComponent.get<ServerConfig>(ServerConfig::class.java).chatService.searchUsersInRoom(roomId, nameQuery)
            .enqueue(object : BaseCallback<List<User>>() {
                override fun onSuccess(response: List<User>) {
                    if (generation == tagQueryGeneration) adapter.setUsers(response)
                }
            })
    }

    /** The mention was chosen or the "@" removed: the list empties. */
    override fun onTagQueryCompleted() {
        tagQueryGeneration++
        adapter.setUsers(emptyList())
        // An empty list hides itself again (the first commit's branch hides the tags list when empty).
        if (!isHidden) parentFragmentManager.beginTransaction().hide(this).commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no activity, the list gets no layout manager or adapter. The thread screen and the
        // group chat each hand over their chat view model; any other host makes the cast throw.
        activity?.let { activity ->
            tagProvider = (activity as? BaseChatActivity)?.chatViewModel ?: (activity as com.bralador.bralador.base.BaseChatActivity).baseChatViewModel

            // A fresh layout manager is made for each new view, because one layout manager cannot
            // serve two RecyclerViews.
            val layoutManager = LinearLayoutManager(activity)
            binding!!.listContainer.list.layoutManager = layoutManager
            binding!!.listContainer.list.adapter = adapter
        }
    }

    /**
     * Rebinds every row, because the change is not reported per item.
     */
    override fun onRefresh() {
        adapter.notifyDataSetChanged()
    }

}
