package com.bralador.bralador.ui.aggregated_architecture.mentored_session.info

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.activities.GroupChatRoomActivity
import com.bralador.bralador.databinding.ActivityMentoredSessionInfoBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The information screen of one mentored session, opened with the session's room id under the
 * input_data extra: the session's title and description, joining it (its main action) and entering
 * its group chat once a member.
 */
class JaldaZaActivity : BaseActivity() {

    private lateinit var binding: ActivityMentoredSessionInfoBinding

    private val roomId: String by lazy { intent.getStringExtra(INPUT_DATA).orEmpty() }

    private val viewModel: JaldaZaViewModel by viewModel<JaldaZaViewModelImpl> { parametersOf(roomId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMentoredSessionInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.amsiMainActionButton.setOnClickListener { viewModel.markParticipation(roomId) }
        binding.amsiEnterGroupBtn.setOnClickListener { viewModel.onClickViewGroup() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.jaldaZaState.collect(::render) }
                launch { viewModel.jaldaZaNavigation.collect(::navigate) }
            }
        }
    }

    private fun render(state: JaldaZaViewModel.JaldaZaState) {
        when (state) {
            is JaldaZaViewModel.JaldaZaState.SessionObject -> {
                binding.amsiTitle.text = state.sessionGroup.title
                binding.amsiSubtitle.text = state.sessionGroup.description
                updateJoinState(state.isMember)
            }
            is JaldaZaViewModel.JaldaZaState.Load -> binding.amsiMainActionButton.isEnabled = !state.isLoading
            is JaldaZaViewModel.JaldaZaState.Success -> updateJoinState(true)
            is JaldaZaViewModel.JaldaZaState.LeaveSuccess -> updateJoinState(false)
            is JaldaZaViewModel.JaldaZaState.Error ->
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            is JaldaZaViewModel.JaldaZaState.UsersInRoom -> Unit
        }
    }

    /** A member enters the group; others are offered to join it. */
    private fun updateJoinState(isMember: Boolean) {
        binding.amsiMainActionButton.visibility = if (isMember) View.GONE else View.VISIBLE
        binding.amsiEnterGroupBtn.visibility = if (isMember) View.VISIBLE else View.GONE
    }

    private fun navigate(target: JaldaZaViewModel.SessionNavigation) {
        when (target) {
            is JaldaZaViewModel.SessionNavigation.NavigateToChat ->
                startActivity(GroupChatRoomActivity.getIntent(this, target.roomId))
            is JaldaZaViewModel.SessionNavigation.NavigateToLiveSession ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target.url)))
            is JaldaZaViewModel.SessionNavigation.NavigateToCalendar ->
                startActivity(
                    Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, target.time)
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, target.duration)
                        .putExtra(CalendarContract.Events.TITLE, target.title)
                        .putExtra(CalendarContract.Events.DESCRIPTION, target.url)
                )
            is JaldaZaViewModel.SessionNavigation.Error ->
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val INPUT_DATA = "input_data"

        fun getIntent(context: Context, sessionId: String): Intent =
            Intent(context, JaldaZaActivity::class.java).putExtra(INPUT_DATA, sessionId)
    }
}
