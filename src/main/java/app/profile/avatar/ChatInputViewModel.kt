package app.profile.avatar

import analytics.AnalyticsManager
import analytics.EventSink
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.analytics.events.BtnPostScreenComposeMessage
import app.analytics.events.ComposeMsgScreenEvent
import app.analytics.events.TagRemoveComposeEvent
import app.analytics3.AttrSendComMsgEvent
import app.chat7.ScopedViewModel
import app.events2.AppHelpers
import app.tagusers.FilterItem
import app.upload.state.UploadError
import app.upload.state.UploadStatus
import app.upload.state.UploadSuccess
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.Prompt
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.UploadMediaRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogFacade
import java.io.File

/**
 * The post editor's view model. Its collaborators are the readable ones that run (the first
 * commit's types, UserRepository, ConfigDependency, Executor2, RegistrationRepository and
 * ComponentBundle, are in no file or lack the members called): the signed-in user (MyUserRepo),
 * the upload through the Cloudinary stand-in (UploadMediaRepo, which the group chat's photo
 * message uses), the readable chat send (ChatRepo, /api/chatMessage), the user config's watch list
 * (ConfigRepo, which the group chat's check reads) and the context whose content resolver reads a
 * picked photo.
 */
class ChatInputViewModel(
    private val roomId: String,
    prePopulatedData: PrePopulatedData?,
    private val userId: String?,
    private val userService: MyUserRepo,
    private val uploadDataUseCase: UploadMediaRepo,
    private val chatRepo: ChatRepo,
    @JvmField val configRepository: ConfigRepo,
    private val storageRepository: Context,
    @JvmField val analyticsManager: EventSink,
    @JvmField val logger: LogFacade
) : ScopedViewModel(), ChatInputActions {

    /** The signed-in user, whom the editor shows as the post's author. */
    val user: StateFlow<User?> = userService.myUser.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Starts from the pre-populated text when one is given, otherwise from an empty string.
     */
    private val _messageText = MutableStateFlow(prePopulatedData?.populatedText ?: "")
    val messageText = _messageText.asStateFlow()

    private val _mentions = MutableStateFlow<List<FilterItem>>(listOf())
    val mentions = _mentions.asStateFlow()

    private val _messageImageUriFallback = MutableStateFlow<Uri?>(null)
    val messageImageUriFallback = _messageImageUriFallback.asStateFlow()

    private val _messageImageUri = MutableStateFlow<Uri?>(null)
    val messageImageUri = _messageImageUri.asStateFlow()

    private val _sendingMessage = MutableStateFlow(false)
    val sendingMessage = _sendingMessage.asStateFlow()

    private val _processedUri = MutableStateFlow<String?>(null)
    val processedUri = _processedUri.asStateFlow()

    private val _messageSent = MutableStateFlow<ChatMessageResponse?>(null)
    val messageSent = _messageSent.asStateFlow()

    /** The watch list's prompt and the words of the post that it holds, set when a send stops on them. */
    val watchlistMatch = MutableStateFlow<Pair<Prompt, List<String>>?>(null)

    init {
        analyticsManager.logEventWithProperties(ComposeMsgScreenEvent.instance)
    }

    suspend fun uploadMedia() {
        // The primary URI wins over the fallback. With neither set, this returns without sending
        // and leaves the sending flag as it is.
        val uri = messageImageUri.value ?: messageImageUriFallback.value ?: return

        // Only a successful upload sends the message. Every other result only clears the sending
        // flag.
        when (val processedFileResult = uploadFile(uri)) {
            is UploadSuccess -> {
                _processedUri.update { processedFileResult.secureUrl }
                sendMessage(processedFileResult.secureUrl)
            }
            is UploadError -> {
                _sendingMessage.update { false }
                logger.debug(ChatInputViewModel::class.java.simpleName, processedFileResult.message)
            }
            else -> {
                _sendingMessage.update { false }
                logger.debug(
                    ChatInputViewModel::class.java.simpleName,
                    "Something gone during the file upload wrong"
                )
            }
        }
    }

    suspend fun sendMessage(processedUri: String?) {
        val builder = StringBuilder(_messageText.value.trim())
        // Mentions without a user name are skipped
        _mentions.value
            .mapNotNull { mention -> mention.username?.let { " @$it" } }
            .forEach { builder.append(it) }

        val chatMsg = ChatMessageWithExtrasToPost.Builder(
            ChatMessage().apply {
                this.roomId = this@ChatInputViewModel.roomId
                this.message = builder.toString()
                this.userId = this@ChatInputViewModel.userId
            }
        ).build()

        // Media is attached only when an uploaded URL is passed in.
        if (processedUri != null) {
            chatMsg.withMedia(processedUri, null)
        }

        val response = ChatMessageResponse(UploadStatus.SENT, chatRepo.sendChatMessage(chatMsg), null)
        // The send result is published for observers of messageSent.
        _messageSent.update { response }

        (analyticsManager as AnalyticsManager).sendAttributionEvent(AttrSendComMsgEvent.EVENT)
        // The length includes the appended mentions. The count includes unnamed mentions that were
        // left out of the text.
        analyticsManager.logEventWithProperties(BtnPostScreenComposeMessage(chatMsg.message.length, _mentions.value.size))

    }

    /**
     * Uploads the photo through the readable upload repository: a file Uri by its path, another
     * (the photo picker's content Uri) copied to the cache first.
     */
    private suspend fun uploadFile(uri: Uri) = try {
        val path = if (uri.scheme == "file") uri.path!! else withContext(Dispatchers.IO) {
            val file = File.createTempFile("post_media", null, storageRepository.cacheDir)
            storageRepository.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        }
        try {
            uploadDataUseCase.uploadMedia(path) {}?.let { UploadSuccess(it) } ?: UploadError("No URL for the upload")
        } finally {
            if (uri.scheme != "file") File(path).delete()
        }
    } catch (e: Exception) {
        UploadError(e.toString())
    }

    override var initialFile: Uri?
        get() = messageImageUri.value
        set(value) = _messageImageUri.update { value }

    override fun onMessageChange(text: String) = _messageText.update { text }

    /** Sends the post (CommunityLoadCoroutine's mode 0), unless one is being sent. */
    override fun post(forceRefresh: Boolean) {
        if (sendingMessage.value) return
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _sendingMessage.update { false }
            logger.error(ChatInputViewModel::class.java.simpleName, throwable.toString())
        }) {
            CommunityLoadCoroutine(this@ChatInputViewModel, forceRefresh, 0).load()
        }
    }

    override fun onRemoveTagUsersClicked(user: FilterItem) {
        _mentions.update { mentions -> mentions.filter { it.id != user.id } }
        analyticsManager.logEventWithProperties(TagRemoveComposeEvent.instance)
    }

    override fun onRemoveMediaClicked() {
        _messageImageUri.update { null }
        _messageImageUriFallback.update { null }
    }

    fun onMediaPicked(uri: Uri?) = _messageImageUriFallback.update { uri }

    override fun onPhotoBtnClicked() {}

    override fun onCameraBtnClicked() {}

    /** The tag users screen's result: the members to tag, in place of the current ones. */
    override fun onTaggedUsersSelected(bundle: Bundle) {
        val tagged = AppHelpers.getParcelableArrayListCompat(bundle, "TAGGED_USERS_FRAGMENT_DATA", FilterItem::class.java) ?: return
        _mentions.update { tagged }
    }

    override fun onMediaUploaded(url: String) {
        _processedUri.update { url }
    }

    /** Starts the sending state; CommunityLoadCoroutine's mode 0 sets it. */
    fun setSending(sending: Boolean) = _sendingMessage.update { sending }

    val mediaUri get() = messageImageUri.value ?: messageImageUriFallback.value
}
