/*
 * Keeps one mutable user list that the adapter also holds, so updates replace entries in place and
 * notify only the changed row. The list starts from the intent extra. One getUsersByIds request
 * then refreshes it, and each connect request replaces the connected user. Both server answers
 * pass through showUser, which matches users by id. Row taps arrive through the
 * OnConnectionClicked callbacks this activity implements.
 */
package com.bralador.bralador.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityViewedYourProfileBinding
import com.bralador.bralador.fragments.connections.ConnectionsAdapter
import com.bralador.bralador.fragments.connections.OnConnectionClicked
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectResponse
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import org.koin.android.ext.android.inject

/**
 * The users who viewed the current profile, passed by the router in the "users" extra: shown at
 * once, then as the server holds them now (connection state). A tap opens the user's profile, the
 * row's button connects.
 */
class ViewedYourProfileActivity : BaseActivity(), OnConnectionClicked {

    private lateinit var binding: ActivityViewedYourProfileBinding
    private val storeManager: StoreManager by inject()
    private val userService: UserService by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val userManager: UserManager by inject()
    /**
     * The same instance is passed to ConnectionsAdapter, so it has to be changed in place, never
     * reassigned.
     */
    private val users = mutableListOf<User>()
    lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ConnectionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewedYourProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        users.addAll(intent.getSerializableExtra("users") as? ArrayList<User> ?: arrayListOf())
        adapter = ConnectionsAdapter(users, this, analyticsManager, userManager, null)
        recyclerView = binding.root.findViewById(R.id.vyp_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // With no users there is nothing to refresh, so no request is sent.
        if (users.isEmpty()) return
        userService.getUsersByIds(users.map { it.id }).enqueue(object : BaseCallback<List<User>>() {
            override fun onSuccess(response: List<User>) {
                // Only users already listed are updated. Ids in the response that are not listed
                // are ignored, and listed users missing from the response keep their intent data.
                response.forEach { showUser(it) }
            }
        })
    }

    override fun onProfileClicked(user: User) {
        startActivity(OtherProfileActivity.getIntent(this, user.id))
    }

    override fun onConnectionClicked(user: User) {
        userService.connectWithUser(user.id).enqueue(object : BaseCallback<UserConnectResponse>() {
            override fun onSuccess(response: UserConnectResponse) {
                // The returned user is stored in StoreManager before its row is refreshed.
                storeManager.addUser(response.user)
                showUser(response.user)
            }
        })
    }

    /** Replaces the listed user with the same id (User's equality compares every field). */
    private fun showUser(user: User) {
        // Example: with listed ids [a, b, c], a user with id b gives index 1, so entry 1 is
        // replaced and row 1 rebound. An unknown id gives -1 and nothing changes.
        val index = users.indexOfFirst { it.id == user.id }
        if (index != -1) {
            users[index] = user
            adapter.notifyItemChanged(index)
        }
    }
}
