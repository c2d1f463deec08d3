/*
 * Draws the tag users screen from SearchViewModel's query, suggestions and results flows,
 * collected as Compose state so each change there recomposes the screen. Input goes back only
 * through view model methods, and the view model decides what each list holds; the screen keeps no
 * state of its own. The hosting TagUsersFragment is found from the current view, so this
 * composable has to sit inside that fragment's view tree, and both Cancel and Done act on that
 * fragment.
 */
package app.tagusers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.ui.dimens.Dimens
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.community.tag_users.TagUsersFragment

/**
 * The tag users screen, in a text style: the search among the room's members, its suggestions
 * (checked when chosen), the chosen members (a chip's tap takes one off), and Done, which hands the
 * chosen members back to the post editor under SELECTED_TAGGED_USERS_REQUEST_KEY; cancel leaves
 * them as they were. The screen's parts are written plainly (their decompiled Compose waits).
 */
@Composable
fun TagUsersContent(viewModel: SearchViewModel) {
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
        // findFragment walks up from the composition's view and throws if no TagUsersFragment owns
        // it.
        val fragment = FragmentManager.findFragment<TagUsersFragment>(LocalView.current)
        val suggestions by viewModel.suggestions.collectAsState()
        val results by viewModel.results.collectAsState()
        val query by viewModel.query.collectAsState()
        // Remembering the bound reference keyed on viewModel keeps one lambda across
        // recompositions; a new view model gets a new one.
        val onCheckedItemChange = remember(viewModel) { viewModel::onCheckedItemChange }
        Column(Modifier.padding(Dimens.paddingHorizontal.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Kind 1 is the provider's cancel branch: it logs and navigates up without setting
                // a fragment result, so the editor keeps its earlier tags.
                TextButton(onClick = { TagUsersArgumentsProvider(fragment, 1)() }) { Text(stringResource(R.string.cancel)) }
                Spacer(Modifier.weight(1f))
                Text(stringResource(R.string.tag_users_title))
                Spacer(Modifier.weight(1f))
                // The result is set before navigateUp, under the key the editor listens on;
                // results is copied into an ArrayList so the Bundle can hold it as a Parcelable
                // list.
                Button(onClick = {
                    fragment.setFragmentResult("SELECTED_TAGGED_USERS_REQUEST_KEY", bundleOf("TAGGED_USERS_FRAGMENT_DATA" to ArrayList(results)))
                    fragment.findNavController().navigateUp()
                }) { Text(stringResource(R.string.action_done)) }
            }
            // Every keystroke calls onQueryChanged, which stores the query and starts a search;
            // the field shows the view model's query, so typing round-trips through the flow.
            TextField(value = query, onValueChange = remember(viewModel) { viewModel::onQueryChanged }, modifier = Modifier.fillMaxWidth())
            Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium.dp)) {
                // One chip per chosen member; tapping removes it by id. A null username shows as
                // "@" alone.
                results.forEach { item ->
                    InputChip(selected = true, onClick = { viewModel.onUnSelectClicked(item.id) }, label = { Text("@" + (item.username ?: "")) })
                }
            }
            suggestions.forEach { item ->
                val checked = results.any { it.id == item.id }
                Row(Modifier.fillMaxWidth().clickable { onCheckedItemChange(item.id, !checked) }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = checked, onCheckedChange = { onCheckedItemChange(item.id, it) })
                    Text(item.username ?: "")
                }
            }
        }
    }
}
