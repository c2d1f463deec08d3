/*
 * Lists mentored sessions in a RecyclerView and sends each tap to the view model, which answers
 * with a navigation target. Koin builds the adapter with two callbacks. A session tap goes to
 * onSessionClick with the id, title and view, while the join callback does nothing here. Items and
 * navigation are LiveData observed with the activity as owner.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityJoinZenneNiaBinding
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.MentoredSessionCommonAdapter
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The list of mentored sessions the user can join (every session, the joined ones marked); it takes
 * no extras. A session opens its information screen, where the user joins it.
 */
class JoinZenneNiaActivity : BaseActivity() {

    private lateinit var binding: ActivityJoinZenneNiaBinding

    private val viewModel: JoinZenneNiaViewModel by viewModel<JoinZenneNiaViewModelImpl>()

    private val sessionsAdapter: MentoredSessionCommonAdapter by inject {
        val onClickSession: (String, String, View) -> Unit = { id, title, view -> viewModel.onSessionClick(id, title, view) }
        val onClickJoin: () -> Unit = {}
        parametersOf(onClickSession, onClickJoin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinZenneNiaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.jmsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.jmsRecyclerView.adapter = sessionsAdapter
        viewModel.items.observe(this) { sessionsAdapter.notifyChanges(it) }
        // Only MentoredSessionInfoScreen is acted on, and other targets are ignored. Its session
        // id is passed to JaldaZaActivity as the room id.
        viewModel.generalNavigation.observe(this) { target ->
            if (target is GeneralNavigationTarget.MentoredSessionInfoScreen) {
                startActivity(JaldaZaActivity.getIntent(this, target.sessionId))
            }
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, JoinZenneNiaActivity::class.java)
    }
}
