/*
 * Gathers standalone helpers for chat screens, attribute storage, SQLite lookups and coroutine
 * bridging. Chat entities are mapped to UI models, which the Compose cards then draw. One rule
 * decides where attribute values live: getAttributeType picks the bundle, the operational
 * attributes or both for each domain and key, and putAttribute, addAttribute and getAttribute all
 * follow that choice. styleSnackbar sets the snackbar background and margins, then sends both of
 * its text views through applySnackbarTextStyle so they share one look per action.
 * getColumnIndexOrThrow builds on getColumnIndex, and runCoroutine and awaitTask connect
 * suspending code to completion states and to Tasks.
 */
package com.bumptech.glide

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.protobuf.ByteString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.SQLiteStatement
import attributes.AttributeDomain
import attributes.AttributeType
import attributes.OperationalAttributes
import badges.LabelBadge
import app.chat9.ChatMessageItem
import app.focus.Check
import parcel.PerCollaborator
import colors.hexToColor
import com.google.android.gms.tasks.Task
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import app.communityfeed.CommunityFeedPostMessageUI
import app.communityfeed.EntityType
import app.communityfeed.ParsedText
import util.date.DateFormatter
import density.ComposeDensity
import density.LinearFontScale
import app.ui.holders.DependencyScope
import app.ui.dimens.Dimens
import app.ui.dimens.Sizes
import factory.DependencyViewModelFactory
import chat.feed.CommunityFeedMessageEntity
import fontscale.ComposeFontScale
import app.util.ints.IntArrayView
import job.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import job.unboxState
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import scope.ScopeCoroutine
import snackbar.SnackbarHost
import streams.ClassFilterIterator
import streams.ElementSource
import app.feature.ChatAction
import tasks.DirectExecutor
import typography.AppColors
import theme.cardBody
import theme.cardLink
import theme.cardTitle
import ui.LinkifiedText
import ui.viewTreeParent
import java.util.Spliterator
import java.util.Spliterators
import java.util.concurrent.CancellationException
import java.util.stream.Stream
import java.util.stream.StreamSupport
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass

/**
 * Builds a [ChatMessageItem] for this message, using the current timestamp
 * when the message has no creation date.
 */
fun ChatMessage.toMessageModel(dateFormatter: DateFormatter): ChatMessageItem {
    // The dateFormatter parameter is not read; the companion DateFormatter parses the date string.
    // Every item built here is marked sent, not queued and not fake-visible.
    return ChatMessageItem(
        message = this,
        date = DateFormatter.parseDate(createdAt ?: DateFormatter.currentIsoTimestamp()).toDate(),
        messageId = messageId,
        roomId = roomId,
        isFakeVisible = false,
        isQueued = false,
        isSent = true,
    )
}

/**
 * Subclasses read and write one Float on an arbitrary target, which the signatures allow to be
 * null.
 */
abstract class SharedHelpers {

    abstract fun getValue(target: Any?): Float

    abstract fun setValue(target: Any?, value: Float)
}

/**
 * Creates a [ComposeDensity] from the display density and font scale of this context.
 * Falls back to a [LinearFontScale] when [ComposeFontScale] has no mapping for the scale.
 */
fun Context.createDensity(): ComposeDensity {
    // The density and font scale are read from the same resources, so the result matches this
    // context's current configuration.
    val sysDensity = resources.displayMetrics.density
    val sysFontScale = resources.configuration.fontScale

    // Fall back to a linear scale when no predefined mapping exists
    val composeScale = ComposeFontScale.of(sysFontScale) ?: LinearFontScale(sysFontScale)

    return ComposeDensity(
        density = sysDensity,
        fontScale = sysFontScale,
        composeFontScale = composeScale,
    )
}

@Composable
fun PinnedMessageItem(
    modifier: Modifier,
    message: CommunityFeedPostMessageUI,
    onClick: (String) -> Unit,
    onLongClick: (String) -> Unit,
    onAction: ((String) -> Unit)?,
) {
    val chatMessage = message.message
    // Keyed on the message text and media URL, so the derived flag is rebuilt only when one of
    // them changes. It is true only when the text is null or empty and a media URL exists.
    val isMediaState = remember(chatMessage.message, message.mediaUrl) {
        derivedStateOf { chatMessage.message.isNullOrEmpty() && message.mediaUrl != null }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(Sizes.cardElevation, RoundedCornerShape(Dimens.cardCornerRadius))
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(Dimens.cardCornerRadius))
            .padding(Sizes.spacing),
    ) {
        c_2.a(
            modifier = Modifier.size(Dimens.avatarSize),
            imageUrl = chatMessage.user.avatarUrl,
            badgeColor = chatMessage.user?.badge?.avatarBackgroundColorCompose,
            collaboratorColor = message.collaborationValue?.colorHex?.let { hexToColor(it) },
            userColor = chatMessage.user?.colorHex?.let { hexToColor(it) },
            name = chatMessage.user?.name,
        )
        Spacer(Modifier.width(Sizes.spacing))
        Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null user name shows as empty text. It is kept to one line and ellipsized, and
                // it shares the row with the pinned badge through weight(1f).
                Text(
                    text = chatMessage.user.name ?: "",
                    modifier = Modifier.weight(1f),
                    color = AppColors.primaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.cardTitle,
                )
                Spacer(Modifier.width(Sizes.spacing))
                LabelBadge(
                    stringResource(R.string.group_message_item_pinned_post_label),
                    R.drawable.ic_pinned_post_badge,
                )
            }

            // For media-only messages, a fixed description string replaces the empty message text.
            val text = if (isMediaState.value) {
                stringResource(R.string.group_message_item_pinned_media_description)
            } else {
                chatMessage.message
            }
            // Media-only messages show a description instead of linkified text
            val parsedTexts = if (isMediaState.value) emptyList() else message.parsedTexts
            LinkifiedText(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                parsedTexts = parsedTexts,
                style = MaterialTheme.typography.cardBody.copy(lineHeight = 17.sp),
                linkStyle = MaterialTheme.typography.cardLink,
                maxLines = 1,
                isExpandable = false,
                isSelectable = false,
                showMore = false,
                onMentionClick = onClick,
                onLinkClick = onLongClick,
                onHashtagClick = onAction,
            )
        }
    }
}

@Composable
fun BadgeSurface(
    title: String?,
    subtitle: String?,
    description: String?,
    buttonText: String?,
    onClick: () -> Unit,
) {
    // Null arguments show as empty text rather than being left out, so the layout always has four
    // text slots.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Sizes.cornerRadius),
        color = Color.Transparent,
    ) {
        Column {
            Text(text = title.orEmpty())
            Text(text = subtitle.orEmpty())
            Text(text = description.orEmpty())
            TextButton(onClick = onClick) {
                Text(text = buttonText.orEmpty())
            }
        }
    }
}

fun putAttribute(
    domain: AttributeDomain,
    key: String,
    value: String,
    bundle: Bundle,
    attributes: OperationalAttributes,
) {
    // A key listed for both stores is written to both, with the operational store updated first;
    // the bundle stores the value as a CharSequence.
    when (getAttributeType(domain, key)) {
        AttributeType.CustomData -> bundle.putCharSequence(key, value)
        AttributeType.OperationalData -> attributes.put(domain, key, value)
        AttributeType.CustomAndOperationalData -> {
            attributes.put(domain, key, value)
            bundle.putCharSequence(key, value)
        }
    }
}

// Creates the bundle or the operational attributes when needed and returns both.
fun addAttribute(
    domain: AttributeDomain,
    key: String,
    value: String?,
    bundle: Bundle?,
    attributes: OperationalAttributes?,
): Pair<Bundle?, OperationalAttributes?> {
    // The inputs may be null. A container is created only when the key's type needs it, so callers
    // must use the returned pair, not their original references.
    var newBundle = bundle
    var newAttributes = attributes

    when (getAttributeType(domain, key)) {
        AttributeType.CustomData -> {
            if (newBundle == null) {
                newBundle = Bundle()
            }
            // A null value is still stored under the key, in the bundle as well as in the
            // operational attributes.
            newBundle.putCharSequence(key, value)
        }
        AttributeType.OperationalData -> {
            if (newAttributes == null) {
                newAttributes = OperationalAttributes()
            }
            newAttributes.put(domain, key, value)
        }
        AttributeType.CustomAndOperationalData -> {
            if (newAttributes == null) {
                newAttributes = OperationalAttributes()
            }
            if (newBundle == null) {
                newBundle = Bundle()
            }
            newAttributes.put(domain, key, value)
            newBundle.putCharSequence(key, value)
        }
    }
    return Pair(newBundle, newAttributes)
}

/**
 * setTypeface(typeface, style) keeps the current font family and changes only the weight. textSize
 * is set in sp, so the main action is 16sp normal and PRIMARY and RED are 14sp bold.
 */
fun TextView.applySnackbarTextStyle(action: ChatAction) {
    when (action) {
        ChatAction.CHAT_ACTION -> {
            setTextColor(context.getColor(R.color.white))
            setTypeface(typeface, Typeface.NORMAL)
            textSize = 16f
        }
        ChatAction.PRIMARY -> {
            setTextColor(context.getColor(R.color.primary))
            setTypeface(typeface, Typeface.BOLD)
            textSize = 14f
        }
        ChatAction.RED -> {
            setTextColor(context.getColor(R.color.error))
            setTypeface(typeface, Typeface.BOLD)
            textSize = 14f
        }
    }
}

/**
 * Suspends until this task is complete. Returns the task's result if successful. Throws the task's
 * failure cause if the task fails. Throws a [CancellationException] if the task is canceled.
 */
suspend fun <T> awaitTask(task: Task<T>): T =
    if (task.isComplete) {
        // fast path to retrieve the result
        val ex = task.exception
        // An exception takes precedence over the canceled flag, matching the order checked in the
        // listener below.
        if (ex != null) {
            throw ex
        } else if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            task.result
        }
    } else {
        // The listener is added only when the task is still incomplete. Cancelling the
        // continuation throws CancellationException to the caller, the same as the fast path.
        suspendCancellableCoroutine { cont ->
            task.addOnCompleteListener(DirectExecutor) { completed ->
                val exception = completed.exception
                if (exception == null) {
                    if (completed.isCanceled) {
                        cont.cancel()
                    } else {
                        cont.resume(completed.result)
                    }
                } else {
                    cont.resumeWithException(exception)
                }
            }
        }
    }

fun ignoreInt(value: Int) {
    java.lang.Integer(value)
}

fun checkedToInt(value: Long): Int {
    val result = value.toInt()
    // The flag is true only when the value survives the round trip to Int. For example,
    // 3_000_000_000L becomes -1294967296, so the comparison is false.
    d_2.j(value, result.toLong() == value, "Out of range: %s")
    return result
}

fun SQLiteStatement.getColumnIndex(
    name: String,
): Int {
    // Column names are read once in order. indexOf returns the first match, so with duplicate
    // names the lowest index wins.
    val names = (0 until columnCount).map { getColumnName(it) }
    var index = names.indexOf(name)
    if (index >= 0) {
        return index
    }
    // Not found; try the name wrapped in backticks.
    val escapedName = "`${name}`"
    index = names.indexOf(escapedName)
    return if (index >= 0) index else -1
}

/**
 * When min is at most 1073741823, the result lies in min..1073741823. For example,
 * 5.clampRange(10) is 10, and 2_000_000_000.clampRange(0) is 1073741823. A larger min goes to
 * Check.fail and gives 0 if that returns.
 */
fun Int.clampRange(min: Int): Int =
    if (min <= 1073741823) minOf(maxOf(this, min), 1073741823) else {
        Check.fail(e_2.V("min (%s) must be less than or equal to max (%s)", min, 1073741823))
        0
    }

/**
 * Uses C-style escapes: named escapes for quotes, backslash and control characters, printable
 * ASCII as is, and three-digit octal for everything else.
 */
fun escapeBytes(input: ByteString): String {
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        val b = input.byteAt(i)
        when (b) {
            '\\'.code.toByte() -> builder.append("\\\\")
            '\''.code.toByte() -> builder.append("\\'")
            '\"'.code.toByte() -> builder.append("\\\"")
            '\n'.code.toByte() -> builder.append("\\n")
            '\r'.code.toByte() -> builder.append("\\r")
            '\u0007'.code.toByte() -> builder.append("\\a")
            '\u000B'.code.toByte() -> builder.append("\\v")
            '\u0008'.code.toByte() -> builder.append("\\b")
            '\t'.code.toByte() -> builder.append("\\t")
            '\u000C'.code.toByte() -> builder.append("\\f")
            else -> if (b >= 0x20 && b <= 0x7e) {
                builder.append(b.toInt().toChar())
            } else {
                // Octal escape for non-printable bytes
                builder.append('\\')
                // The "and 3" mask keeps the first digit within 0 to 3 even though a negative byte
                // sign-extends. For example, byte 0xFF gives "\377", 0x80 gives "\200" and 0x01
                // gives "\001".
                builder.append((48 + (b.toInt() ushr 6 and 3)).toChar())
                builder.append((48 + (b.toInt() ushr 3 and 7)).toChar())
                builder.append((48 + (b.toInt() and 7)).toChar())
            }
        }
    }
    return builder.toString()
}

fun View.findSavedStateOwner(): SavedStateRegistryOwner? {
    // Walks from this view up through its parents and returns the first tag that is a
    // SavedStateRegistryOwner. The walk stops with null when the parent is not a View.
    var current: View? = this
    while (current != null) {
        val owner = current.getTag(R.id.view_tree_saved_state_registry_owner)
        if (owner is SavedStateRegistryOwner) return owner
        current = current.viewTreeParent() as? View
    }
    return null
}

fun SQLiteStatement.getColumnIndexOrThrow(name: String): Int {
    val index = getColumnIndex(name)
    if (index >= 0) {
        return index
    }
    // Column names are read again only on failure, so the error message can list every available
    // column.
    val allColumns = (0 until columnCount).map { getColumnName(it) }
    throw IllegalArgumentException(
        "Column '$name' does not exist. Available columns: $allColumns",
    )
}

fun getAttribute(
    domain: AttributeDomain,
    key: String,
    bundle: Bundle?,
    attributes: OperationalAttributes?,
): Any? {
    // Both stores are read. A non-null operational value wins over the bundle value, so for a
    // shared key the operational copy is returned.
    val valueCustom = bundle?.getCharSequence(key)
    val valueOperational = attributes?.values?.get(domain)?.get(key)
    return valueOperational ?: valueCustom
}

fun getAttributeType(domain: AttributeDomain, key: String): AttributeType {
    // Each domain maps to a pair: the first set holds operational-only keys and the second holds
    // keys kept in both stores. A domain with no entry treats every key as CustomData.
    val domainKeys = OperationalAttributes.keysByDomain[domain]
    val operationalKeys: Set<String>? = domainKeys?.first
    val sharedKeys: Set<String>? = domainKeys?.second
    return when {
        // The operational set is checked first, so a key listed in both sets is classed as
        // OperationalData.
        operationalKeys != null && key in operationalKeys -> AttributeType.OperationalData
        sharedKeys != null && key in sharedKeys -> AttributeType.CustomAndOperationalData
        else -> {
            AttributeType.CustomData
        }
    }
}

/**
 * Searches the half-open range from startIndex to endIndex and returns the first match. It returns
 * -1 when the range is empty or holds no match, and indices outside the array throw from array
 * access.
 */
fun IntArray.indexOfInt(target: Int, startIndex: Int, endIndex: Int): Int {
    for (i in startIndex until endIndex) {
        if (this[i] == target) return i
    }
    return -1
}

fun <VM : ViewModel> createViewModel(
    modelClass: KClass<VM>,
    store: ViewModelStore,
    extras: CreationExtras,
    scope: DependencyScope,
    parameters: (() -> Any?)?,
): VM? {
    // The provider uses the given store, so a ViewModel already kept there under the same key is
    // returned instead of being created again.
    val factory = DependencyViewModelFactory(modelClass, scope, parameters)
    val provider = ViewModelProvider(store, factory, extras)
    val className = modelClass.qualifiedName
    if (className != null) {
        // The key combines a fixed prefix with the qualified class name, so each ViewModel class
        // has one slot per store.
        return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass)
    }
    // qualifiedName is null for local and anonymous classes, which is the only way to reach this
    // branch.
    Check.fail("Local and anonymous classes can not be ViewModels")
    return null
}

/**
 * Convert a Long to an Int safely, clamping to Int.MIN_VALUE/Int.MAX_VALUE if necessary.
 */
fun Long.toIntClamped(): Int {
    // Example: 5_000_000_000L gives Int.MAX_VALUE, -5_000_000_000L gives Int.MIN_VALUE, and 42L
    // gives 42.
    return when {
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> this.toInt()
    }
}

/**
 * Runs [block] without dispatching and completes [coroutine] with its result, or returns
 * [COROUTINE_SUSPENDED] when the block or the coroutine's children are still running.
 */
fun <T> runCoroutine(
    coroutine: ScopeCoroutine<T>,
    alwaysRethrow: Boolean,
    receiver: ScopeCoroutine<T>,
    block: suspend ScopeCoroutine<T>.() -> T,
): Any? {
    // A DispatchException is unwrapped, completes the coroutine with its cause and is rethrown at
    // once. Any other throwable becomes an exceptional result that goes through the completion
    // logic below.
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: DispatchException) {
        val exception = e.cause
        coroutine.makeCompleting(CompletedExceptionally(false, exception))
        throw exception
    } catch (e: Throwable) {
        CompletedExceptionally(false, e)
    }
    if (result !== COROUTINE_SUSPENDED) {
        // COMPLETING_WAITING_CHILDREN means the body finished but children are still running, so
        // the caller gets COROUTINE_SUSPENDED and completion happens later.
        val state = coroutine.makeCompletingOnce(result)
        if (state !== COMPLETING_WAITING_CHILDREN) {
            coroutine.afterCompletionUndispatched()
            if (state is CompletedExceptionally) {
                if (!alwaysRethrow) {
                    val cause = state.cause
                    // A timeout of this very coroutine is not rethrown
                    if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                        // For a timeout of this coroutine, the block's own outcome is rethrown or
                        // returned instead of the timeout cause.
                        if (result is CompletedExceptionally) {
                            throw result.cause
                        }
                        return result
                    }
                }
                throw state.cause
            }
            // A normal final state is unboxed into the plain result value before it is returned.
            return unboxState(state)
        }
    }
    return COROUTINE_SUSPENDED
}

/**
 * The stream is sequential and has no size estimate. It reports ordered, distinct and non-null
 * elements, and stream operations may rely on these flags.
 */
fun <T> ElementSource.streamOf(cls: Class<T>): Stream<T> =
    StreamSupport.stream(
        Spliterators.spliteratorUnknownSize(
            ClassFilterIterator(this, cls),
            Spliterator.ORDERED or Spliterator.DISTINCT or Spliterator.NONNULL,
        ),
        false,
    )

fun SnackbarHost.styleSnackbar(
    action: ChatAction,
    bottomMarginPx: Int? = null,
    @DrawableRes backgroundRes: Int? = null,
) {
    // Set background
    if (backgroundRes != null) {
        snackbar.setBackgroundResource(backgroundRes)
    } else {
        // A background resource, when given, takes the place of the action-based color.
        val backgroundColorRes = when (action) {
            ChatAction.CHAT_ACTION -> R.color.primary
            ChatAction.PRIMARY -> R.color.primary_light
            ChatAction.RED -> R.color.red_50
        }
        snackbar.setBackgroundColor(snackbarContext.getColor(backgroundColorRes))
    }

    // Snackbar text color + typeface
    val textView =
        snackbar.findViewById<TextView>(R.id.snackbar_text)
    // Both the message and the action label get the same style for the chosen action.
    textView.applySnackbarTextStyle(action)

    val keyView =
        snackbar.findViewById<TextView>(R.id.snackbar_action)
    keyView.applySnackbarTextStyle(action)

    // Add an 8dp margin to the sides and, unless given, to the bottom
    val lp = snackbar.layoutParams as ViewGroup.MarginLayoutParams
    // A given bottom margin replaces the existing one, while the default adds to it. Left and
    // right always add to their current values and top is kept, so calling this twice widens the
    // margins again.
    val bottomMargin = bottomMarginPx ?: (lp.bottomMargin + androidx.room.q0_2.n(8, snackbarContext))

    lp.setMargins(
        androidx.room.q0_2.n(8, snackbarContext) + lp.leftMargin,
        lp.topMargin,
        androidx.room.q0_2.n(8, snackbarContext) + lp.rightMargin,
        bottomMargin,
    )

    // The modified params are assigned back so the view applies the new margins.
    snackbar.layoutParams = lp
}

/** Retrieves an IntArray of the numeric values in the given collection. */
fun Collection<Number?>.toIntArray(): IntArray {
    if (this is IntArrayView) {
        // An IntArrayView is copied straight from its backing array range, skipping per-element
        // conversion.
        return values.copyOfRange(start, end)
    }

    val values = toTypedArray()
    val result = IntArray(values.size)
    for (i in values.indices) {
        // A null element throws through !!, and toInt truncates, so 2.9 becomes 2.
        result[i] = values[i]!!.toInt()
    }
    return result
}

fun CommunityFeedMessageEntity.toChatMessageVo(member: PerCollaborator?): CommunityFeedPostMessageUI =
    CommunityFeedPostMessageUI(
        messageId = id,
        roomId = chatRoomId,
        message = message,
        collaborationValue = message.user?.id?.let { member?.getCollaborationValue(it) },
        date = date,
        parsedTexts = parsedTexts.map {
            ParsedText(
                text = it.text,
                type = EntityType.fromType(it.type),
                start = it.start,
                end = it.end,
                url = it.url,
            )
        },
        isPinned = isPinned,
    )
