/*
 * Packs many small callbacks into one function object: each instance stores an integer kind plus
 * two captured values, and invoke picks a branch by kind, casting the captured pair and its
 * argument to the types that branch expects. The branches fall into groups: database writes that
 * hand a DatabaseConnection argument to a DAO insert adapter, cursor reads that turn
 * prepared-statement rows into entities, list clicks forwarded from view holders to adapter
 * callbacks, a state update and a re-render guard, and canvas work that places children, draws
 * selection handles, sets an outline or draws centred text. Branches share no state; each one uses
 * only its own captured pair and the argument. A kind paired with the wrong value types fails at
 * the first cast, and every kind other than 0 to 28 falls into the presence insert at the end.
 */
package app.dispatch2

import androidx.lifecycle.p1_2
import androidx.lifecycle.w1_2
import androidx.lifecycle.y0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.room.z0_2
import app.canvas.DrawContextUtils
import chat.feed.CommunityFeedMessageEntity
import app.chat.storage.ChatDaoHolder
import app.chat.storage.ConversationsUiDataDao
import app.chat.storage.HeaderMessageDao
import app.chat.storage.UiDataDao
import app.chat.feed.SyncRepository
import app.chat.tree.ChatTreeHolder
import app.chat6.ConfigSource
import app.chat7.GoalsListData
import app.chat7.GoalsViewModel
import app.chat9.ChatMessageItem
import app.chat9.ChatSystemItem
import app.collection.BoundedCache
import evtanor.CollegeAdapter
import evtanor.CollegeViewHolder
import app.color.ColorMath
import app.communities.list.SessionViewHolder
import app.goals.add.CommunityAdapter
import app.goals.add.CommunityViewHolder
import app.coroutines.ComposableUpdater
import app.coroutines.CoroutineBlock
import app.database.DatabaseConnection
import app.dispatch.ViewResult
import app.dispatch4.DatabaseHolder
import app.drawing.CanvasScope
import app.feed.SessionUI
import app.fonts.FontFactory
import adapters.GoalsAdapter
import app.graphics.ColorValue
import app.graphics.OutlineTarget
import app.graphics.ValueSource
import app.holders.SlotHolder
import app.launch.CoroutineLauncher
import app.layout.LayoutHelper
import app.lists.ClickableListAdapter
import app.lists.ClickableListViewHolder
import app.math.MathUtils
import app.node.NodeDrawScope
import app.paragraph.ParagraphMetrics
import app.placement.CanvasDrawer
import app.placement.CanvasParams
import app.presence.UserPresenceEntity
import app.presence.storage.DatabaseHolder2
import app.reaction.state.ReactionUserAdapter
import app.readcontent.ContentFeedAdapter
import app.readcontent.ContentItemViewHolder
import app.readcontent.ReadContentExceptionHandler
import app.readcontent.ReadContentViewModel
import app.registry.CallConfig
import app.registry.RetrofitCall
import app.resources.DateUtils2
import app.selection.CacheEntry
import app.selection.PlacementHolder
import app.selection.PlacementUtils
import app.selection.SavedStateHolder
import app.selection.SelectionHandles
import app.selection.ViewModelFactory
import app.selection.ViewState2
import app.state.StateCell
import app.util2.CountryFlags
import app.text.ChatHelper2
import app.text.FontFamilyHolder
import app.text.LoadResult
import app.text.ParagraphBlock
import app.text.SavedValue
import app.text.ScreenBounds
import app.text.SharedHelpers2
import app.text.StyleResolver
import app.text.TextContent
import app.text.TextKey
import app.theme.UiHelpers2
import app.transform.TransformScope
import app.units.ConstraintsFactory
import app.units.ConstraintsOps
import app.units.PackedPosition
import app.viewstate.ViewState
import com.bumptech.glide.f_2
import com.bralador.bralador.R
import com.bralador.bralador.activities.GoalsActivity
import com.bralador.bralador.fragments.chat.conversations.ConversationUIData
import com.bralador.bralador.managers.server.chat.models.ReactionUser
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import kotlin.jvm.internal.e0_2
import kotlin.text.x_2

/**
 * Single-argument function whose behaviour is selected by [kind];
 * [first] and [second] hold the values captured for that behaviour.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * Builds the kind 19 callback, keeping b as first and c as second; the source argument is not
     * stored.
     */
    constructor(source: SavedStateHolder, b: SharedHelpers2, c: ViewModelFactory) :
        this(19, b, c)

    /**
     * Every branch casts first, second and p itself, so whoever creates an instance must pair each
     * kind with the types its branch expects. Branches that only act return Unit. The others
     * return a view model, a ViewResult, an entity, a list or, for kind 5, possibly null.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 releases the captured value from the view model's store, then wraps both
            // captured values in a ViewResult tagged 1.
            val viewModel = first as CommunityFeedViewModel
            viewModel.store.release(second)
            ViewResult(1, viewModel, second)
        }
        // Kind 1 creates a fresh CommunityFeedViewModel on every call, using the argument as its
        // map input and the captured call and config.
        1 -> CommunityFeedViewModel(
            (first as RetrofitCall),
            (p as Map<*, *>),
            (second as CallConfig)
        )
        2 -> {
            val holder = first as SessionViewHolder
            val ui = second as SessionUI
            // onItemClick is nullable, so the click does nothing when no listener is set.
            // Otherwise the listener receives the key and value of the captured SessionUI and the
            // holder's tag.
            holder.onItemClick?.invoke(ui.key, ui.value, holder.tag)
            Unit
        }
        // Kinds 3, 4, 8, 12 and 22 share one pattern: the captured list goes through a single
        // insertAll call on the connection that invoke receives.
        3 -> {
            (first as ChatDaoHolder).insertAdapter
                .insertAll(p as DatabaseConnection, second as List<*>)
            Unit
        }
        4 -> {
            (first as ConversationsUiDataDao).insertAdapter
                .insertAll(p as DatabaseConnection, second as ArrayList<*>)
            Unit
        }
        5 -> {
            // Kind 5 looks up the conversation row for the captured chat room id and maps it to a
            // ConversationUIData.
            val others = first as String
            val createRoom = (second as ConversationsUiDataDao).converters
            val db = p as DatabaseConnection
            // Whatever happens while reading, the prepared statement is closed in the finally
            // block below.
            val db2 = db.prepare(
                "SELECT * FROM conversations_ui_data_table WHERE chatRoomId=?"
            )
            try {
                db2.bindText(1, others)
                // Column positions are looked up by name once, before any step, and each later
                // getter uses the matching position.
                val columnIndexOrThrow = f_2.n(
                    db2, "chatRoomId"
                )
                val columnIndexOrThrow2 = f_2.n(
                    db2, "collaborationType"
                )
                val columnIndexOrThrow3 = f_2.n(
                    db2, "imageUrl"
                )
                val columnIndexOrThrow4 = f_2.n(
                    db2, "otherUserFullName"
                )
                val columnIndexOrThrow5 = f_2.n(
                    db2, "otherUserId"
                )
                val columnIndexOrThrow6 = f_2.n(
                    db2, "lastMessage"
                )
                val columnIndexOrThrow7 = f_2.n(
                    db2, "unreadMessagesCount"
                )
                val columnIndexOrThrow8 = f_2.n(
                    db2, "timestamp"
                )
                val columnIndexOrThrow9 = f_2.n(
                    db2, "isLoading"
                )
                val columnIndexOrThrow10 = f_2.n(
                    db2, "badgeStyle"
                )
                val columnIndexOrThrow11 = f_2.n(
                    db2, "onlineVisibility"
                )
                val columnIndexOrThrow12 = f_2.n(
                    db2, "representingColor"
                )
                // Only the first matching row is read. When nothing matches, the branch returns
                // null rather than an entity, so callers must handle a missing conversation.
                if (db2.step()) {
                    val string = db2.getText(columnIndexOrThrow)
                    // collaborationType, badgeStyle, onlineVisibility and representingColor are
                    // tested for SQL NULL and become null. The remaining columns are read
                    // directly.
                    val string2 = if (db2.isNull(columnIndexOrThrow2)) {
                        null
                    } else {
                        db2.getText(columnIndexOrThrow2)
                    }
                    val string3 =
                        db2.getText(columnIndexOrThrow3)
                    val string4 =
                        db2.getText(columnIndexOrThrow4)
                    val string5 =
                        db2.getText(columnIndexOrThrow5)
                    // The lastMessage text goes through the DAO's converters to become a message
                    // object.
                    val stringToChatMessage =
                        createRoom.toLastMessage(
                            db2.getText(columnIndexOrThrow6)
                        )
                    val i = db2.getLong(columnIndexOrThrow7).toInt()
                    val millis = db2.getLong(columnIndexOrThrow8)
                    // isLoading is stored as an integer, and any nonzero value reads as true. For
                    // example, 1 gives true and 0 gives false.
                    val z = db2.getLong(columnIndexOrThrow9).toInt() != 0
                    val string6 = if (db2.isNull(columnIndexOrThrow10)) {
                        null
                    } else {
                        db2.getText(columnIndexOrThrow10)
                    }
                    // The badge style converter runs only when the column held text, so a NULL
                    // column stays null instead of being passed to the converter.
                    val stringToBadgeStyle =
                        string6?.let { createRoom.toBadgeStyle(it) }
                    val i2 = if (db2.isNull(columnIndexOrThrow11)) {
                        null
                    } else {
                        db2.getLong(columnIndexOrThrow11).toInt()
                    }
                    val string7 =
                        if (db2.isNull(columnIndexOrThrow12)) {
                            null
                        } else {
                            db2.getText(columnIndexOrThrow12)
                        }
                    ConversationUIData(
                        string,
                        string2,
                        string3,
                        string4,
                        string5,
                        stringToChatMessage,
                        i,
                        millis,
                        z,
                        stringToBadgeStyle,
                        i2,
                        string7
                    )
                } else {
                    null
                }
            } finally {
                db2.close()
            }
        }
        // Kinds 6, 7 and 9 insert one captured entity, not a list, through the connection
        // argument.
        6 -> {
            (first as ConversationsUiDataDao).insertAdapter
                .insert(p as DatabaseConnection, second as ConversationUIData)
            Unit
        }
        7 -> {
            (first as HeaderMessageDao).insertAdapter
                .insert(p as DatabaseConnection, second as ChatSystemItem)
            Unit
        }
        8 -> {
            (first as UiDataDao).insertAdapter
                .insertAll(p as DatabaseConnection, second as List<*>)
            Unit
        }
        9 -> {
            (first as UiDataDao).insertAdapter
                .insert(p as DatabaseConnection, second as ChatMessageItem)
            Unit
        }
        10 -> {
            // Kind 10 loads every message row for the captured room id as ChatMessageItem values.
            val roomId = first as String
            val dao = second as UiDataDao
            val db = p as DatabaseConnection
            // ORDER BY date with no direction sorts ascending, so the list holds the oldest date
            // first.
            val db2 = db.prepare(
                "SELECT * FROM text_messages_ui_data_table WHERE chatRoomId=? ORDER BY date"
            )
            try {
                db2.bindText(1, roomId)
                val columnIndexOrThrow = f_2.n(
                    db2, "message"
                )
                val columnIndexOrThrow2 = f_2.n(
                    db2, "date"
                )
                val columnIndexOrThrow3 = f_2.n(
                    db2, "id"
                )
                val columnIndexOrThrow5 = f_2.n(
                    db2, "chatRoomId"
                )
                val columnIndexOrThrow6 = f_2.n(
                    db2, "isSelected"
                )
                val columnIndexOrThrow7 = f_2.n(
                    db2, "isHighlighted"
                )
                val columnIndexOrThrow8 = f_2.n(
                    db2, "selectable"
                )
                // When no rows match, the result is an empty list rather than null, unlike kind 5.
                val arrayList = ArrayList<ChatMessageItem>()
                while (db2.step()) {
                    val converter = dao.converters
                    arrayList += ChatMessageItem(
                        converter.toChatMessage(
                            db2.getText(columnIndexOrThrow)
                        ),
                        db2.getLong(columnIndexOrThrow2),
                        db2.getText(columnIndexOrThrow3),
                        db2.getText(columnIndexOrThrow5),
                        db2.getLong(columnIndexOrThrow6).toInt() != 0,
                        db2.getLong(columnIndexOrThrow7).toInt() != 0,
                        db2.getLong(columnIndexOrThrow8).toInt() != 0
                    )
                }
                arrayList
            } finally {
                db2.close()
            }
        }
        11 -> {
            val state = first as y0_2
            val updater = second as ComposableUpdater
            // A null argument is ignored entirely. When state.d() returns null, k is called with
            // the new value straight away; otherwise the captured updater is consulted first.
            val newValue = p
            if (newValue != null) {
                val current = state.d()
                if (current != null) {
                    // Only publish values the comparator reports as changed.
                    if (!(updater.invoke(
                            newValue, current
                        ) as Boolean)
                    ) {
                        state.k(newValue)
                    }
                } else {
                    state.k(newValue)
                }
            }
            Unit
        }
        12 -> {
            (first as SyncRepository).insertAdapter
                .insertAll(p as DatabaseConnection, second as List<*>)
            Unit
        }
        13 -> {
            // Kind 13 runs a query whose SQL text comes from paging.a. paging.b receives the
            // prepared statement before any row is stepped.
            val paging = first as z0_2
            val repository = second as SyncRepository
            val db = p as DatabaseConnection
            val query = db.prepare(paging.a)
            paging.b.invoke(query)
            try {
                val columnIndexOrThrow = f_2.n(
                    query, "id"
                )
                val columnIndexOrThrow2 = f_2.n(
                    query, "chatRoomId"
                )
                val columnIndexOrThrow3 = f_2.n(
                    query, "date"
                )
                val columnIndexOrThrow4 = f_2.n(
                    query, "message"
                )
                val columnIndexOrThrow5 = f_2.n(
                    query, "parsedTexts"
                )
                val columnIndexOrThrow6 = f_2.n(
                    query, "isPinned"
                )
                // Each row becomes a CommunityFeedMessageEntity, and an empty result gives an
                // empty list.
                val arrayList = ArrayList<CommunityFeedMessageEntity>()
                while (query.step()) {
                    val converter = repository.converters
                    val string = query.getText(columnIndexOrThrow)
                    val string2 = query.getText(columnIndexOrThrow2)
                    val millis = query.getLong(columnIndexOrThrow3)
                    val stringToChatMessage =
                        converter.toChatMessage(
                            query.getText(columnIndexOrThrow4)
                        )
                    // The message column uses the repository's converters, while parsedTexts uses
                    // its separate textConverters. isPinned reads as true for any nonzero value.
                    val converter2 = repository.textConverters
                    val string3 =
                        query.getText(columnIndexOrThrow5)
                    arrayList += CommunityFeedMessageEntity(
                        string,
                        string2,
                        millis,
                        stringToChatMessage,
                        converter2.toParsedTexts(string3),
                        query.getLong(columnIndexOrThrow6).toInt() != 0
                    )
                }
                arrayList
            } finally {
                query.close()
            }
        }
        14 -> {
            // Kind 14 indexes the differ's current items by the holder's binding adapter position
            // at click time, so the listener gets the item shown in that row now.
            val holder = first as ClickableListAdapter
            val view = second as ClickableListViewHolder
            holder.onItemClick.invoke(
                holder.differ.currentItems.get(view.getBindingAdapterPosition())
            )
            Unit
        }
        15 -> {
            // The captured state never changes. Each call therefore compares the argument with
            // that same first state and calls render only when equals reports a difference.
            val oldState = first as ViewState
            val render = second as (ViewState) -> Unit
            val newState = p as ViewState
            if (oldState != newState) {
                render(newState)
            }
            Unit
        }
        16 -> {
            val vm = first as SelectionHandles
            val offsetUpdate = second as ValueSource
            val scope = p as NodeDrawScope
            // The node's content is drawn first, so the handle shape paints on top of it. The
            // shape is added only while the start or end handle is visible.
            scope.drawContent()
            if (vm.startVisible.value as Boolean || vm.endVisible.value as Boolean) {
                CanvasScope.drawShape(
                    scope, offsetUpdate,
                    0L, 0L, 0f, null, 126
                )
            }
            Unit
        }
        17 -> {
            val segments = first as List<*>
            val handler = second as PlacementHolder
            val drawer = p as CanvasDrawer
            // resolvePlacements can return null, and then nothing is placed. Each element is a
            // pair of CanvasParams and an optional position function.
            val intersect = PlacementUtils.resolvePlacements(
                segments,
                handler.source
            )
            if (intersect != null) {
                for (segment in intersect) {
                    segment as Pair<*, *>
                    // A missing position function places the child at packed position 0L. A
                    // present one is called on every invocation, so its position is read at
                    // placement time.
                    val position = segment.second as Function0<*>?
                    CanvasDrawer.place(
                        drawer,
                        segment.first as CanvasParams,
                        if (position != null) (position.invoke() as PackedPosition).packedValue else 0L
                    )
                }
            }
            Unit
        }
        18 -> {
            val type = first as StateCell
            val events = second as ChatTreeHolder
            // Kind 18 does no work beyond wrapping the captured values in a ViewResult tagged 2.
            ViewResult(2, type, events)
        }
        19 -> {
            // Kind 19 builds a combined style from the loaded style set using the flag bits, then
            // registers it with the cache entry.
            val owner = first as SharedHelpers2
            val typeface = (second as ViewModelFactory).flagSource
            val drawer = p as CacheEntry
            val loaded = owner.item as LoadResult
            val loadedStyle = loaded.styleSet()?.base
            // Each flag bit layers one more style set entry over the previous result.
            var mergedFontFamily = if ((typeface.bits() and 1) != 0) loaded.styleSet()?.focused else null
            if (loadedStyle != null) {
                mergedFontFamily = loadedStyle.merge(mergedFontFamily)
            }
            var newFonts = if ((typeface.bits() and 2) != 0) loaded.styleSet()?.hovered else null
            if (mergedFontFamily != null) {
                newFonts = mergedFontFamily.merge(newFonts)
            }
            val pressed = if ((typeface.bits() and 4) != 0) loaded.styleSet()?.pressed else null
            // When every earlier step produced null, the final style is just the pressed entry, or
            // null.
            val finalFontFamily = if (newFonts != null) newFonts.merge(pressed) else pressed
            val stub = w1_2(
                e0_2(0), owner, finalFontFamily, 4
            )
            // The returned registration replaces whatever drawer.registration held before.
            drawer.registration = drawer.registrar.register(stub)
            Unit
        }
        20 -> {
            // Kind 20 builds an outline around a text range. This happens only when holder.text
            // equals the text of the layout currently stored in layoutState. If the layout belongs
            // to other text, or no range is found, the scope is left unchanged.
            val holder = first as SavedStateHolder
            val cached = second as SharedHelpers2
            val scope = p as OutlineTarget
            val segment = holder.text
            val layoutState = holder.layoutState
            val textContent =
                (layoutState.value as ScreenBounds?)?.input?.text
            val outline = if (segment == textContent) {
                val snapshot = layoutState.value as ScreenBounds?
                if (snapshot != null) {
                    val paragraphs = snapshot.paragraphs
                    val range = SavedStateHolder.rangeFor(cached, snapshot)
                    if (range != null) {
                        val end = range.end
                        val start = range.start
                        val path = snapshot.pathFor(start, end)
                        val startBounds = snapshot.boundsAt(start)
                        // end is exclusive, so the last covered character is end - 1. For example,
                        // the range 3 to 8 measures the bounds of characters 3 and 7.
                        val last = end - 1
                        val endBounds = snapshot.boundsAt(last)
                        // When the first and last characters sit on the same line, left is the
                        // smaller of their left edges. When the range spans lines, left is 0.
                        val left = if (paragraphs.lineOf(start) == paragraphs.lineOf(last)) {
                            Math.min(endBounds.left, startBounds.left)
                        } else 0.0f
                        val top = startBounds.top
                        val packedLeft = left.toRawBits().toLong()
                        // Packs (left, top) into one long and negates both halves.
                        path.translate(
                            ((top.toRawBits().toLong() and 0xffffffffL) or (packedLeft shl 32)) xor
                                0x8000000080000000UL.toLong()
                        )
                        path
                    } else null
                } else null
            } else null
            if (outline != null) {
                // The outline is applied before clipping is switched on, so the clip follows the
                // new path.
                scope.applyOutline(ViewState2(outline))
                scope.setClipping(true)
            }
            Unit
        }
        21 -> {
            // Kind 21 places the first list at fixed packed positions, then places the second list
            // using lazily computed positions that fall back to 0L. A null list is skipped.
            val first = first as List<*>?
            val second = second as List<*>?
            val p = p as CanvasDrawer
            first?.forEach { segment ->
                segment as Pair<*, *>
                CanvasDrawer.place(
                    p,
                    segment.first as CanvasParams,
                    (segment.second as PackedPosition).packedValue
                )
            }
            second?.forEach { segment ->
                segment as Pair<*, *>
                val position = segment.second as Function0<*>?
                CanvasDrawer.place(
                    p,
                    segment.first as CanvasParams,
                    if (position != null) (position.invoke() as PackedPosition).packedValue else 0L
                )
            }
            Unit
        }
        22 -> {
            (first as DatabaseHolder).insertAdapter
                .insertAll(p as DatabaseConnection, second as ArrayList<*>)
            Unit
        }
        23 -> {
            // Kind 23 reads the item at the holder's adapter position as a nullable CollegeInfo. A
            // null entry means the listener is not called.
            val data = first as CollegeAdapter
            val holder = second as CollegeViewHolder
            (data.differ.currentItems.get(holder.getAdapterPosition()) as CollegeInfo?)?.let {
                data.onItemClick.invoke(it)
            }
            Unit
        }
        24 -> {
            val adapter = first as ReactionUserAdapter
            val user = second as ReactionUser
            // Kind 24 passes the captured ReactionUser straight to the adapter's listener, without
            // looking up any position.
            adapter.onUserClick.invoke(user)
            Unit
        }
        25 -> {
            // Kind 25 builds a new GoalsAdapter from the emitted list data and installs it on the
            // activity's goals list, replacing any earlier adapter.
            val activity = first as GoalsActivity
            val inputs = second as GoalsViewModel
            val events = p as GoalsListData
            val firstRow = events.startPosition
            val logger = activity.logger
            // The items are copied into a new ArrayList, so the adapter holds its own list object
            // rather than the one from events.
            val segments = ArrayList(events.items)
            // The column count comes from the config of the activity's own view model: 4 on large
            // screens and 3 otherwise. The captured inputs are passed to the adapter separately.
            val maxRowsOrColumns = if (
                LayoutHelper.isLargeScreen(
                    ((activity.viewModelLazy.value as GoalsViewModel).uiState as ConfigSource).config
                )
            ) {
                4
            } else {
                3
            }
            val segment = GoalsAdapter(
                firstRow,
                logger,
                inputs,
                maxRowsOrColumns,
                segments
            )
            (activity.binding.goalsList as RecyclerView).adapter = segment
            Unit
        }
        26 -> {
            val adapter = first as CommunityAdapter
            val holder = second as CommunityViewHolder
            adapter.onItemClick.invoke(
                adapter.differ.currentItems.get(holder.getAdapterPosition())
            )
            Unit
        }
        27 -> {
            // Kind 27 needs the adapter's listener to be a ReadContentViewModel. It starts a
            // CoroutineLauncher job for that view model with its exception handler and a block
            // carrying the holder's data.
            val adapter = first as ContentFeedAdapter
            val holder = second as ContentItemViewHolder
            val section = adapter.listener
            val data = holder.data
            holder.getAdapterPosition()
            val viewModel = section as ReadContentViewModel
            CoroutineLauncher.launch(
                p1_2.k(viewModel),
                ReadContentExceptionHandler(
                    viewModel, 0
                ),
                null, CoroutineBlock(
                    viewModel, data,
                    null, 18
                ), 2
            )
            Unit
        }
        28 -> {
            // Kind 28 draws the formatted text once, centred in the drawing area, and reuses a
            // cached layout when it can.
            val segment = first as ChatHelper2
            val text2 = second as String
            val props = p as CanvasScope
            val formattedText =
                x_2.t(CountryFlags.format(text2)).toString()
            val fontFamilyHolder =
                SavedValue(formattedText)
            // The font size is half the drawing area's width, taken from the high 32 bits of
            // size(). For example, a width of 48 gives toFontSize(24).
            val fontSize = props.toFontSize(
                (Float.fromBits((props.size() shr 32).toInt()) * 0.5).toInt()
            )
            val fontFamilyHolder2 =
                FontFactory.familyOf(
                    DateUtils2.fontOf(
                        R.font.helvetica_neue_roman
                    )
                )
            val textColor = UiHelpers2.defaultTextColor
            val fontFamilyHolder8 = FontFamilyHolder(
                textColor,
                fontSize, null, fontFamilyHolder2, 0L,
                0, 0L, 16777180
            )
            val emptyList = emptyList<Any>()
            val duration = ConstraintsFactory.create(0, 0, 15)
            val direction = segment.layoutDirection
            val density = segment.density
            val resolver = segment.fontResolver
            val cache = segment.cache
            // Every input that affects the layout is bundled into this TextContent, which also
            // serves as the cache key through TextKey. A change to the text, style, density,
            // direction or resolver therefore misses the cache.
            val textContent =
                TextContent(
                    fontFamilyHolder,
                    fontFamilyHolder8, emptyList,
                    Int.MAX_VALUE, true, 1,
                    density, direction,
                    resolver, duration
                )
            // Reuse a cached layout for the same input unless it went stale.
            var reusable: ScreenBounds? = null
            if (cache != null) {
                val key2 = TextKey(textContent)
                // The cache holds either a BoundedCache in first, or a single key and layout in
                // second and third. When the map is present it is used and the single pair is
                // ignored.
                val map = cache.first as BoundedCache?
                val found = if (map != null) {
                    map.get(key2) as ScreenBounds?
                } else if (cache.second as TextKey? == key2) {
                    cache.third as ScreenBounds?
                } else {
                    null
                }
                // A cached layout whose paragraph metrics report stale is discarded and laid out
                // again.
                if (found != null && !found.paragraphs.metrics.isStale()) {
                    reusable = found
                }
            }
            val screenBounds: ScreenBounds
            if (reusable != null) {
                val paragraphs = reusable.paragraphs
                // Sizes are packed with the width in the high 32 bits and the height in the low 32
                // bits, each rounded up. For example, 40.2 by 18.7 becomes (41 shl 32) or 19
                // before it is constrained.
                val width = Math.ceil(paragraphs.width.toDouble()).toFloat().toInt()
                val packedSize = ConstraintsFactory.constrain(
                    duration,
                    (Math.ceil(paragraphs.height.toDouble()).toFloat().toInt().toLong() and 0xffffffffL) or
                        (width.toLong() shl 32)
                )
                screenBounds = ScreenBounds(textContent, paragraphs, packedSize)
            } else {
                val resolvedStyle = StyleResolver.resolve(
                    fontFamilyHolder8,
                    direction
                )
                val metrics = ParagraphMetrics(
                    fontFamilyHolder, resolvedStyle, emptyList, density, resolver
                )
                val minWidth = ConstraintsOps.minWidthOf(duration)
                // An unbounded maximum width is treated as Int.MAX_VALUE. When the minimum and
                // maximum differ, the paragraph width is the intrinsic width rounded up and
                // clamped. For example, min 0, max 300 and intrinsic 120.4 give 121.
                val maxWidth = if (ConstraintsOps.hasBoundedWidth(duration)) {
                    ConstraintsOps.maxWidthOf(duration)
                } else {
                    Int.MAX_VALUE
                }
                val paragraphConstraints = CountryFlags.packConstraints(
                    0,
                    if (minWidth != maxWidth) {
                        MathUtils.coerceBetween(
                            Math.ceil(metrics.maxWidth().toDouble()).toFloat().toInt(),
                            minWidth,
                            maxWidth
                        )
                    } else maxWidth,
                    0,
                    ConstraintsOps.maxHeightOf(duration)
                )
                val paragraph =
                    ParagraphBlock(
                        metrics,
                        paragraphConstraints,
                        Int.MAX_VALUE,
                        1
                    )
                val width = Math.ceil(paragraph.width.toDouble()).toFloat().toInt()
                val packedSize = ConstraintsFactory.constrain(
                    duration,
                    (Math.ceil(paragraph.height.toDouble()).toFloat().toInt().toLong() and 0xffffffffL) or
                        (width.toLong() shl 32)
                )
                screenBounds = ScreenBounds(textContent, paragraph, packedSize)
                // The new layout is written back in whichever cache form exists, so the next call
                // with equal input can reuse it.
                if (cache != null) {
                    val map = cache.first as BoundedCache?
                    if (map != null) {
                        map.put(TextKey(textContent), screenBounds)
                    } else {
                        cache.second = TextKey(textContent)
                        cache.third = screenBounds
                    }
                }
            }
            val packedSize = screenBounds.size
            val textWidth = (packedSize shr 32).toInt().toFloat()
            val textHeight = (packedSize and 0xffffffffL).toInt().toFloat()
            // Half the leftover space is used on each axis. For example, an area of 100 by 60 and
            // text of 41 by 19 give an offset of (29.5, 20.5).
            val f3 = Float.fromBits((props.size() shr 32).toInt()) - textWidth
            val f4 = 2f
            val f5 = (Float.fromBits((props.size() and 0xffffffffL).toInt()) - textHeight) / f4
            val packedLeft = (f3 / f4).toRawBits().toLong()
            // Offset that centres the text in the drawing area.
            val offset = (f5.toRawBits().toLong() and 0xffffffffL) or (packedLeft shl 32)
            val color = ColorValue.unspecified
            val input = screenBounds.input
            val spanStyle = input.style.spanStyle
            val shadow = spanStyle.shadow
            val decoration = spanStyle.decoration
            val drawStyle = spanStyle.drawStyle
            val context = props.drawContext()
            val saved = context.size()
            // The canvas state is saved before the translate and clip, and restored in finally
            // with the saved size, so later drawing is not shifted even if painting throws.
            context.canvas().save()
            try {
                val transform = context.first as TransformScope
                transform.translate(
                    Float.fromBits((offset shr 32).toInt()),
                    Float.fromBits((offset and 0xffffffffL).toInt())
                )
                // The clip to the text's width and height is added only when the layout overflows
                // and input.overflow is not 3.
                if (screenBounds.hasVisualOverflow() && input.overflow != 3) {
                    (transform.owner as SlotHolder)
                        .canvas()
                        .clipRect(0f, 0f, textWidth, textHeight, 1)
                }
                val style = input.style
                val brush = style.spanStyle.foreground.brush()
                val paragraphs = screenBounds.paragraphs
                val alpha = Float.NaN
                // The brush path runs only when the foreground has a brush and color equals 16L.
                // In that path a NaN alpha is replaced by the foreground's own alpha.
                if (brush != null && color == 16L) {
                    paragraphs.paintWithBrush(
                        props.drawContext().canvas(),
                        brush,
                        if (alpha.isNaN()) style.spanStyle.foreground.alpha() else alpha,
                        shadow,
                        decoration,
                        drawStyle
                    )
                } else {
                    // In the colour path, the style's colour is used when color equals 16L;
                    // otherwise the captured color is used.
                    paragraphs.paintWithColor(
                        props.drawContext().canvas(),
                        ColorMath.withAlpha(
                            Float.NaN,
                            if (color != 16L) color else style.color()
                        ),
                        shadow,
                        decoration,
                        drawStyle
                    )
                }
            } finally {
                DrawContextUtils.restore(
                    context, saved
                )
            }
            Unit
        }
        else -> {
            // Any kind not matched above inserts the captured presence entity through the
            // connection argument.
            val holder = first as DatabaseHolder2
            val presence = second as UserPresenceEntity
            val db = p as DatabaseConnection
            holder.insertAdapter.insert(db, presence)
            Unit
        }
    }

}
