package app.profile.avatar

import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.mediapicker.MediaPicker
import app.mediapicker.PickMode
import app.mediapicker.ResultHandler
import app.picker.PickerConfiguration
import app.tagusers.FilterItem
import app.validation.ValidationRule
import app.ui.dimens.Dimens
import com.bralador.bralador.R
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.server.users.models.User
import kotlinx.coroutines.flow.StateFlow
import ui.community.drawablePainter

/**
 * The post composer screens, mended from decompiled Compose into Compose by the library's names.
 * The post's body (PostBodyContent) and the top bar's toggle (ToggleContent) are in no file and are
 * written plainly; the user's avatar is not drawn (Glide's Compose integration is not served).
 */
object PostComposables {
    const val CardWidth = 350f

    /**
     * Builds the post composer. It reads the six state holders, wires mediaPicker to a launcher
     * suited to the API level, derives the author's name from the user, and passes the values to
     * PostContent.
     */
    @Composable
    fun CollaborationPostScreen(
        mediaPicker: MediaPicker,
        prePopulatedData: PrePopulatedData?,
        userState: StateFlow<User?>,
        itemsState: StateFlow<List<FilterItem>>,
        textState: StateFlow<String>,
        firstUriState: StateFlow<Uri?>,
        secondUriState: StateFlow<Uri?>,
        loadingState: StateFlow<Boolean>,
        onTextChange: (String) -> Unit,
        onSubmit: () -> Unit,
        onClose: () -> Unit,
        onAttach: () -> Unit,
        onItemSelected: (FilterItem) -> Unit,
        onMediaPicked: (Any?) -> Unit,
        onRemoveMedia: () -> Unit,
        onEditMedia: () -> Unit,
        onPickerResult: (Any?) -> Unit,
        onPickPhoto: () -> Unit,
        onPickMedia: () -> Unit,
    ) {
        val user by userState.collectAsState()
        val items by itemsState.collectAsState()
        val text by textState.collectAsState()
        val firstUri by firstUriState.collectAsState()
        val secondUri by secondUriState.collectAsState()
        val loading by loadingState.collectAsState()
        // A photo that passes the picker's checks goes to onMediaPicked; a refused one's message to onPickerResult.
        val mediaHandler = remember(onMediaPicked) { { uri: Uri -> onMediaPicked(uri) } }
        mediaPicker.config = PickerConfiguration(PickMode.PHOTO, ValidationRule.CREATE_POST_MESSAGE)
        mediaPicker.rememberCaptureLaunchers(mediaHandler, onPickerResult)
        mediaPicker.rememberPermissionLaunchers(onPickerResult)
        // The photo picker contract is used from API 30 on, an activity result before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val callback = remember(mediaPicker, onPickerResult, mediaHandler) { ResultHandler(mediaPicker, onPickerResult, mediaHandler, 0) }
            mediaPicker.legacyLauncher = rememberLauncherForActivityResult(PickVisualMedia()) { uri -> callback.invoke(uri) }
        } else {
            mediaPicker.pickLauncher = rememberLauncherForActivityResult(StartActivityForResult()) { result ->
                result.data?.data?.let { uri -> if (mediaPicker.validate(listOf(uri), onPickerResult)) mediaHandler(uri) }
            }
        }
        // Falls back to an empty name when the user is null.
        val displayName = user?.getDisplayName() ?: ""
        val focusRequester = remember { FocusRequester() }
        val scrollState = rememberScrollState()
        // Initial field value with the cursor placed at the end of the text. Seeded once, so later
        // changes to text do not replace the field value kept here.
        val textFieldState = remember { mutableStateOf(TextFieldValue(text, TextRange(text.length))) }
        // The callback receives only the text, while the state keeps the whole value.
        val textChangeHandler = remember(onTextChange) { { value: TextFieldValue -> onTextChange(value.text); textFieldState.value = value } }
        val pickPhotoAction = remember(onPickPhoto, mediaPicker) { PhotoPermissionAction(onPickPhoto, mediaPicker, 0) }
        val pickMediaAction = remember(onPickMedia, mediaPicker) { PhotoPermissionAction(onPickMedia, mediaPicker, 1) }
        PostContent(
            user?.image, displayName, prePopulatedData, text, textFieldState.value, items, firstUri, secondUri, loading,
            textChangeHandler, onSubmit, onClose, onRemoveMedia, onEditMedia, onItemSelected, { pickPhotoAction.invoke() }, { pickMediaAction.invoke() },
            onAttach, focusRequester, scrollState,
        )
    }

    /**
     * Lays out the post screen from plain values. It derives the selected URI (the cropped one
     * before the picked one) and whether the post may be sent (some text, a tag or a photo): an
     * empty post's Send is disabled.
     */
    @Composable
    fun PostContent(
        imageUrl: String?,
        displayName: String,
        prePopulatedData: PrePopulatedData?,
        text: String,
        textFieldValue: TextFieldValue,
        items: List<FilterItem>,
        firstUri: Uri?,
        secondUri: Uri?,
        isLoading: Boolean,
        onTextChange: (TextFieldValue) -> Unit,
        onSubmit: () -> Unit,
        onClose: () -> Unit,
        onRemoveMedia: () -> Unit,
        onEditMedia: () -> Unit,
        onItemSelected: (FilterItem) -> Unit,
        onPickPhoto: () -> Unit,
        onPickMedia: () -> Unit,
        onAttach: () -> Unit,
        focusRequester: FocusRequester,
        scrollState: ScrollState,
    ) {
        val selectedUri = secondUri ?: firstUri
        val submitEnabled by remember(text, items, selectedUri) { derivedStateOf { text.isNotBlank() || items.isNotEmpty() || selectedUri != null } }
        Scaffold(
            topBar = {
                Column {
                    Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingHorizontal.dp), verticalAlignment = Alignment.CenterVertically) {
                        TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
                        Spacer(Modifier.weight(1f))
                        if (isLoading) {
                            CircularProgressIndicator(Modifier.size(24.dp))
                        } else {
                            Button(onClick = onSubmit, enabled = submitEnabled) { Text(stringResource(R.string.send)) }
                        }
                    }
                    HorizontalDivider()
                }
            },
        ) { padding ->
            Column(Modifier.padding(padding).fillMaxSize()) {
                Column(Modifier.weight(1f).verticalScroll(scrollState).padding(Dimens.paddingHorizontal.dp)) {
                    Text(displayName)
                    TextField(
                        value = textFieldValue,
                        onValueChange = onTextChange,
                        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                        placeholder = { Text(prePopulatedData?.hint ?: stringResource(R.string.create_post_text_message_content_placeholder)) },
                    )
                    // The field takes the focus once shown (the Scaffold composes its content after
                    // the screen, so the request waits for the field's modifier).
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                    // The tagged members; a chip's tap takes its tag off.
                    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium.dp)) {
                        items.forEach { item ->
                            InputChip(selected = true, onClick = { onItemSelected(item) }, label = { Text("@" + (item.username ?: "")) })
                        }
                    }
                    selectedUri?.let { ActionButtons(it, onRemoveMedia, onEditMedia) }
                }
                PostSurface(Modifier, onPickPhoto, onPickMedia, onAttach)
            }
        }
    }

    /**
     * Shows the media at uri (a plain placeholder: no image loader is served) with remove and edit
     * icons overlaid.
     */
    @Composable
    fun ActionButtons(uri: Uri, onRemove: () -> Unit, onEdit: () -> Unit) {
        Box(
            Modifier.fillMaxWidth().height(CardWidth.dp / 2).clip(RoundedCornerShape(Dimens.cornerRadius.dp))
                .background(Color.LightGray),
        ) {
            Text(uri.lastPathSegment ?: "", Modifier.align(Alignment.Center))
            Icon(
                painterResource(R.drawable.ic_cross_circular_filled), stringResource(R.string.cancel),
                Modifier.align(Alignment.TopEnd).padding(Dimens.spacingMedium.dp).size(24.dp).clickable(onClick = onRemove),
                tint = Color.White,
            )
            Icon(
                painterResource(R.drawable.ic_edit_circled), null,
                Modifier.align(Alignment.TopStart).padding(Dimens.spacingMedium.dp).size(24.dp).clickable(onClick = onEdit),
                tint = Color.White,
            )
        }
    }

    /**
     * The bar under the post: the camera (secondary, its icon), the photo (primary) and tag users
     * (tertiary) actions.
     */
    @Composable
    fun PostSurface(modifier: Modifier, primaryAction: () -> Unit, secondaryAction: () -> Unit, tertiaryAction: () -> Unit) {
        Surface(modifier.fillMaxWidth().height(56.dp), shadowElevation = 4.dp) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    drawablePainter(R.drawable.ic_cmera_capture_post), stringResource(R.string.content_description_post_content_image),
                    Modifier.padding(Dimens.spacingMedium.dp).clickable(onClick = secondaryAction), tint = Color.Unspecified,
                )
                TextButton(onClick = primaryAction) { Text(stringResource(R.string.photo)) }
                TextButton(onClick = tertiaryAction) { Text(stringResource(R.string.tag_users_title)) }
            }
        }
    }
}
