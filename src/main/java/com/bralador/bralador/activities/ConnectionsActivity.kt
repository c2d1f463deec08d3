/*
 * Lists one user's connections and lets the viewer connect with them. onCreate attaches an adapter
 * over this activity's own users list, then asks StoreManager for the connections of the user in
 * the extra and refills that list when the reply arrives. A profile tap starts
 * OtherProfileActivity. A connect tap calls UserService, stores the returned user and swaps it
 * into the same list at its position, so only that row is redrawn.
 */
package com.bralador.bralador.activities

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityConnectionsBinding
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
 * The connections of the user whose id the router passes in the "userid" extra: one row each, a
 * tap opens the user's profile and the row's button connects to a user not connected yet.
 */
class ConnectionsActivity : BaseActivity(), OnConnectionClicked {

    private lateinit var binding: ActivityConnectionsBinding
    private val storeManager: StoreManager by inject()
    private val userService: UserService by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val userManager: UserManager by inject()
    /**
     * The adapter is built over this very list, so every change here must be followed by a notify
     * call on connectionsAdapter before the rows update.
     */
    private val users = mutableListOf<User>()
    lateinit var connectionsAdapter: ConnectionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter is attached before the extra is read, so a missing userid leaves an empty
        // list on screen.
        connectionsAdapter = ConnectionsAdapter(users, this, analyticsManager, userManager, null)
        binding.listContainer.list.layoutManager = LinearLayoutManager(this)
        binding.listContainer.list.adapter = connectionsAdapter
        val userId = intent.getStringExtra("userid") ?: return
        // The 0 is passed unchanged to getUserConnections; this screen makes this one request and
        // pages no further.
        storeManager.getUserConnections(userId, 0) { metaData ->
            users.clear()
            // The list is cleared first, so a repeated reply replaces the rows rather than
            // appending to them. A null list counts as empty and null entries are dropped.
            users.addAll(metaData.users.orEmpty().filterNotNull())
            // The count prefers the server's totalCount and falls back to the users kept. For
            // example, 5 users with one null and no total show 4.
            binding.tvConnectionsTitle.text = getString(R.string.connections_profile_title, (metaData.totalCount ?: users.size).toString())
            connectionsAdapter.notifyDataSetChanged()
        }
    }

    override fun onProfileClicked(user: User) {
        startActivity(OtherProfileActivity.getIntent(this, user.id))
    }

    /** The row shows the user as the server returns it after connecting. */
    override fun onConnectionClicked(user: User) {
        userService.connectWithUser(user.id).enqueue(object : BaseCallback<UserConnectResponse>() {
            override fun onSuccess(response: UserConnectResponse) {
                storeManager.addUser(response.user)
                showUser(response.user)
            }

            override fun onFailure(t: Throwable) {
                Toast.makeText(this@ConnectionsActivity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
            }
        })
    }

    /** Replaces the listed user with the same id (User's equality compares every field). */
    private fun showUser(user: User) {
        // The match is by id because the returned user differs from the listed one in other
        // fields. A user no longer listed is stored but not shown.
        val index = users.indexOfFirst { it.id == user.id }
        if (index != -1) {
            users[index] = user
            connectionsAdapter.notifyItemChanged(index)
        }
    }
}
