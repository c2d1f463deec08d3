/*
 * One class implements five callback interfaces. The fields first, second and third, together with
 * kind, decide which interface does real work and what each field holds. execute stores an event
 * by running a kind-5 instance of this class inside the store's transaction, then schedules upload
 * work. In apply, kind 4 turns event rows from a cursor into PersistedEventRecord objects,
 * including payloads split into chunks. Kind 5 inserts one event along with its context, payload
 * chunks and metadata. Any other kind builds a MetricsReport from dropped-log counts. The
 * remaining methods forward a task result, open a profile screen, or route analytics events and
 * properties to actors.
 */
package app.events

import actors.AnalyticsActor
import analytics.AnalyticsHub
import android.app.Activity
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.Log
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.MainNavIntents
import com.bralador.bralador.managers.server.users.models.User
import delivery.PayloadEncoding
import eventstore.LocalEventStore
import eventstore.PersistedEventRecord
import eventstore.StoreConfig
import eventstore.StoreFunction
import functional.ValueConsumer
import guard.GuardedAction
import holders.ValueQuad
import intents.ProfileIntents
import metrics.DropReason
import metrics.DroppedLogCount
import metrics.GlobalMetrics
import metrics.MetricsReport
import metrics.SourceDroppedLogs
import metrics.StorageMetrics
import metrics.TimeWindow
import navigation.ProfileRouter
import nullsafety.NullErrors
import priorities.PriorityMapping
import scheduling.PersistingScheduler
import selfmanaged.SelfManagedPropsActor
import tracking.TrackedEvent
import transport.EventPayload
import transport.StoredEvent
import transport.StoredEventBuilder
import transport.TransportDestination
import users.UserCallback
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.ArrayList
import kotlin.math.ceil

/**
 * Shared callback whose behaviour is selected by [kind].
 */
class MultiTaskHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
): Continuation<Any?, Any?>, GuardedAction, ValueConsumer, StoreFunction, UserCallback {

    /**
     * The secondary constructor reorders its arguments: firstAction goes into first, secondAction
     * into second, controller into third, and kind is set to 0.
     */
    constructor(firstAction: Runnable, controller: TransitionController, secondAction: Runnable) :
        this(firstAction, secondAction, controller, 0)

    /**
     * execute expects first to be a PersistingScheduler, second a TransportDestination and third a
     * StoredEvent. The debug log is written only when that tag is loggable at DEBUG.
     */
    override fun execute(): Any? {
        val scheduler = first as PersistingScheduler
        val transportContext = second as TransportDestination
        val event = third as StoredEvent
        val store = scheduler.eventStore
        val priority = transportContext.priority
        val transportName = event.transportName
        val backendName = transportContext.backendName
        val tag = "TRuntime." + "SQLiteEventStore"
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "Storing event with priority=$priority, name=$transportName for destination $backendName")
        }
        // The nested handler is built as (store, event, destination, 5), which is the field order
        // that apply's kind 5 branch casts against, so the order must not change.
        store.inTransaction(MultiTaskHandler(store, event, transportContext, 5))
        // Work is scheduled only after inTransaction has returned, so the event has already been
        // stored when scheduling happens.
        scheduler.workScheduler.schedule(transportContext, 1, false)
        return null
    }

    /**
     * All three fields are handed to CrashlyticsTasks along with the finished task, typed as a
     * completion source, a flag and a cancellation token source.
     */
    override fun then(task: Task<Any?>): Any? {
        return CrashlyticsTasks.a(
            first as TaskCompletionSource<Any?>,
            second as AtomicBoolean,
            third as CancellationTokenSource,
            task,
        )
    }

    /**
     * first is cast to LocalEventStore before the when, so every kind reaching apply must carry a
     * store in first.
     */
    override fun apply(p0: Any?): Any? {
        val resource = first as LocalEventStore
        when (kind) {
            4 -> {
                val arrayList = second as ArrayList<Any>
                val transportContext = third as TransportDestination
                // The cursor columns are read as: 0 row id, 1 transport name, 2 event ms, 3 uptime
                // ms, 4 encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9
                // pseudonymous id, 10 and 11 experiment-id blobs.
                val cursor = p0 as android.database.Cursor
                while (cursor.moveToNext()) {
                    val id2 = cursor.getLong(0)
                    // A nonzero inline flag means the payload sits in column 5. A zero flag means
                    // it must be reassembled from event_payloads.
                    val shouldDecompress = cursor.getInt(7) != 0
                    val log = StoredEventBuilder()
                    log.metadata = HashMap()

                    val backendName = cursor.getString(1)
                    if(backendName == null ){
                        // A row without a transport name is rejected through NullErrors.
                        NullErrors.throwNull("Null transportName")
                        break
                    }
                    log.transportName = backendName
                    log.eventMillis = cursor.getLong(2)
                    log.uptimeMillis = cursor.getLong(3)

                    if (shouldDecompress) {
                        val encoding = cursor.getString(4)
                        // A missing encoding falls back to LocalEventStore.DEFAULT_ENCODING, in
                        // both branches.
                        val encoding1 = if (encoding == null) LocalEventStore.DEFAULT_ENCODING else PayloadEncoding(encoding)
                        val blob = cursor.getBlob(5)
                        log.payload = EventPayload(encoding1, blob)
                    } else {
                        val encoding2 = cursor.getString(4)
                        val encoding3 = if (encoding2 == null) LocalEventStore.DEFAULT_ENCODING else PayloadEncoding(encoding2)
                        // Chunks are ordered by sequence_num, so concatenation restores the byte
                        // order that kind 5 wrote as chunks 1 to n.
                        val blobs = resource.database.query(
                            "event_payloads", arrayOf("bytes"),
                            "event_id = ?", arrayOf(id2.toString()),
                            null, null, "sequence_num",
                        )
                        var blob2: ByteArray
                        try {
                            val chunks = ArrayList<ByteArray>()
                            var totalLength = 0
                            while (blobs.moveToNext()) {
                                val bytes = blobs.getBlob(0)
                                chunks.add(bytes)
                                totalLength += bytes.size
                            }
                            // Chunk sizes are summed first, then each chunk is copied in order.
                            // For chunks of 4, 4 and 2 bytes, the total is 10 and the copies land
                            // at offsets 0, 4 and 8.
                            blob2 = ByteArray(totalLength)
                            var offset = 0
                            for (i in 0.until(chunks.size)) {
                                val bytes: ByteArray = chunks.get(i)
                                System.arraycopy(bytes, 0, blob2, offset, bytes.size)
                                offset += bytes.size
                            }
                        } finally {
                            // The chunk cursor is closed even if reading or copying throws.
                            blobs.close()
                        }
                        log.payload = EventPayload(encoding3, blob2)
                    }
                    // Optional columns are set only when not SQL NULL; otherwise the builder keeps
                    // its default.
                    if (!cursor.isNull(6)) {
                        log.code = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        log.productId = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        log.pseudonymousId = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        log.experimentIdsClear = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        log.experimentIdsEncrypted = cursor.getBlob(11)
                    }
                    // Each record pairs its row id with the destination from third, so all rows of
                    // one cursor share that destination.
                    arrayList.add(PersistedEventRecord(id2, transportContext, log.build()))
                }
                // Results are delivered through the list in second, not the return value.
                return null
            }
            5 -> {
                val eventInternal = second as StoredEvent
                val context = eventInternal.payload
                val backendName = eventInternal.transportName
                val transportContext = third as TransportDestination
                val db = p0 as SQLiteDatabase
                // Storage size is page_size × page_count. For example, 4096 × 250 = 1,024,000
                // bytes. At or above the configured maximum, the event is counted as dropped with
                // CACHE_FULL and -1 is returned without inserting anything.
                val pageCount = resource.database.compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = resource.database.compileStatement("PRAGMA page_size").simpleQueryForLong()
                val databaseSize = pageSize * pageCount
                if (databaseSize >= resource.config.maxStorageSizeInBytes) {
                    resource.recordDroppedLogs(1L, DropReason.CACHE_FULL, backendName)
                    return -1L
                }
                // An existing transport_contexts row is reused. Otherwise a new row is inserted
                // with next_request_ms 0 and extras Base64-encoded, and the row id returned by
                // insert is used.
                val storedContextId = LocalEventStore.findContextId(db, transportContext)
                val contextId = if(storedContextId != null) {
                    storedContextId
                } else {
                    val values = ContentValues()
                    values.put("backend_name", transportContext.backendName)
                    values.put("priority", PriorityMapping.toValue(transportContext.priority))
                    values.put("next_request_ms", 0)
                    val extras = transportContext.extras
                    if (extras != null) {
                        values.put(
                            "extras",
                            Base64.encodeToString(extras, 0),
                        )
                    }
                    db.insert("transport_contexts", null, values)
                }

                // A payload no larger than maxBlobSizePerRow is stored in the events row. A larger
                // one leaves that column as an empty array and goes to event_payloads.
                val isInline = context.bytes.size <= resource.config.maxBlobSizePerRow
                val contentValues = ContentValues()
                contentValues.put("context_id", contextId)
                contentValues.put("transport_name", backendName)
                contentValues.put("timestamp_ms", eventInternal.eventMillis)
                contentValues.put("uptime_ms", eventInternal.uptimeMillis)
                contentValues.put("payload_encoding", context.encoding.name)
                contentValues.put("code", eventInternal.code)
                contentValues.put("num_attempts", 0)
                contentValues.put("inline", isInline)
                contentValues.put("payload", if (isInline) context.bytes else ByteArray(0))
                contentValues.put("product_id", eventInternal.productId)
                contentValues.put("pseudonymous_id", eventInternal.pseudonymousId)
                contentValues.put("experiment_ids_clear_blob", eventInternal.experimentIdsClear)
                contentValues.put("experiment_ids_encrypted_blob", eventInternal.experimentIdsEncrypted)

                val newEventId = db.insert("events", null, contentValues)
                if (!isInline) {
                    // Payloads larger than one row are stored as ordered chunks
                    val dataLength = context.bytes.size
                    val chunkSize = resource.config.maxBlobSizePerRow
                    // For 10 bytes with a chunk size of 4, ceil(2.5) gives 3 chunks covering
                    // [0,4), [4,8) and [8,10). The last chunk always ends at dataLength, and
                    // numbering starts at 1 to match kind 4's ordering.
                    val numberOfChunks = ceil(dataLength.toDouble() / chunkSize).toInt()
                    for (chunkIndex in 1..numberOfChunks) {
                        val startIndex = (chunkIndex - 1) * chunkSize
                        val endIndex = if (chunkIndex == numberOfChunks) dataLength else startIndex + chunkSize
                        val chunkBytes = context.bytes.copyOfRange(startIndex, endIndex)

                        val payloadValues = ContentValues()
                        payloadValues.put("event_id", newEventId)
                        payloadValues.put("sequence_num", chunkIndex)
                        payloadValues.put("bytes", chunkBytes)

                        db.insert("event_payloads", null, payloadValues)
                    }
                }
                // Each metadata entry becomes its own event_metadata row, keyed by the new event
                // id.
                for (entry in eventInternal.metadata.entries) {
                    val events = ContentValues()
                    events.put("event_id", newEventId)
                    events.put("name", entry.key)
                    events.put("value", entry.value)
                    db.insert("event_metadata", null, events)
                }
                return newEventId
            }

            else -> {
                // Here second is a map grouping counts by log source. third is a ValueQuad whose
                // second holds the output list; its first, third and fourth slots are filled
                // below.
                val events: HashMap<String, MutableList<DroppedLogCount>> = second as HashMap<String, MutableList<DroppedLogCount>>
                val state = third as ValueQuad
                val logEventDropped = state.second as ArrayList<SourceDroppedLogs>
                // The cursor columns are 0 log source, 1 reason number and 2 dropped count.
                val events1 = p0 as Cursor
                while (events1.moveToNext()) {
                    val logSource = events1.getString(0)
                    val reason = events1.getInt(1)
                    // The reason number is matched against each DropReason. An unmatched number is
                    // logged and counted as REASON_UNKNOWN.
                    val droppedReason = if (reason == DropReason.REASON_UNKNOWN.number) {
                        DropReason.REASON_UNKNOWN
                    } else if (reason == DropReason.MESSAGE_TOO_OLD.number) {
                        DropReason.MESSAGE_TOO_OLD
                    } else if (reason == DropReason.CACHE_FULL.number) {
                        DropReason.CACHE_FULL
                    } else if (reason == DropReason.PAYLOAD_TOO_BIG.number) {
                        DropReason.PAYLOAD_TOO_BIG
                    } else if (reason == DropReason.MAX_RETRIES_REACHED.number) {
                        DropReason.MAX_RETRIES_REACHED
                    } else if (reason == DropReason.INVALID_PAYLOD.number) {
                        DropReason.INVALID_PAYLOD
                    } else if (reason == DropReason.SERVER_ERROR.number) {
                        DropReason.SERVER_ERROR
                    } else {
                        android.support.v4.media.session.b_2.q(
                            "SQLiteEventStore",
                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                            reason
                        )
                        DropReason.REASON_UNKNOWN
                    }
                    val numberOfLogsDropped = events1.getLong(2)
                    // Rows with the same source are collected into one list, created on the first
                    // occurrence.
                    if (!events.containsKey(logSource)) {
                        events[logSource] = ArrayList()
                    }
                    events[logSource]!!.add(DroppedLogCount(numberOfLogsDropped, droppedReason))
                }
                // The map produces one SourceDroppedLogs per source, with read-only lists, in
                // HashMap iteration order rather than cursor order.
                for (entry in events.entries) {
                    logEventDropped.add(SourceDroppedLogs(entry.key, Collections.unmodifiableList(entry.value)))
                }
                val currentMs = resource.clock.time()
                val db1 = resource.database
                // The last upload time is read from the first row in its own transaction. The
                // window runs from that time up to currentMs.
                db1.beginTransaction()
                val previousMetricsUploadMs: TimeWindow
                try {
                    val query = "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1"
                    val queryCursor = db1.rawQuery(query, arrayOf())
                    try {
                        queryCursor.moveToNext()
                        previousMetricsUploadMs = TimeWindow(queryCursor.getLong(0), currentMs)
                    } finally {
                        queryCursor.close()
                    }
                    db1.setTransactionSuccessful()
                } finally {
                    db1.endTransaction()
                }
                state.first = previousMetricsUploadMs
                val pageCount = resource.database.compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = resource.database.compileStatement("PRAGMA page_size").simpleQueryForLong()
                val maxStorageSize = pageSize * pageCount
                // The current size is computed as in kind 5, but paired with the maximum from
                // StoreConfig.DEFAULT rather than this store's config.
                val storageMetrics = StorageMetrics(maxStorageSize, StoreConfig.DEFAULT.maxStorageSizeInBytes)
                val logEventDroppedList = GlobalMetrics(storageMetrics)
                state.third = logEventDroppedList
                state.fourth = resource.namespaceProvider.get() as String
                // The report is assembled from the quad slots set above, with the dropped list
                // wrapped read-only.
                return MetricsReport(
                    state.first as TimeWindow,
                    Collections.unmodifiableList(logEventDropped),
                    state.third as GlobalMetrics,
                    state.fourth as String,
                )
            }
        }
    }

    /**
     * first is a ProfileRouter, second the Activity to start from, and third a user id string. If
     * the loaded user is the current user, the main screen opens on MY_PROFILE. Otherwise, the
     * other-profile screen opens for the id in third.
     */
    override fun onUserLoaded(user: User) {
        val router = this.first as ProfileRouter
        val context = this.second as Activity
        val userId = this.third as String
        val currentUser = router.userProvider.currentUser()
        if (user.id == currentUser.id) {
            context.startActivity(
                MainNavIntents.newIntent(
                    context,
                    MainNavActivity.Destination.MY_PROFILE,
                    null,
                    null,
                    false,
                    28,
                )
            )
        } else {
            context.startActivity(
                ProfileIntents.otherProfile(context, userId)
            )
        }
    }

    /**
     * first is an AnalyticsHub in both branches.
     */
    override fun accept(value: Any?) {
    val target = this.first as AnalyticsHub
    when (kind) {
        // Kind 7 holds two TrackedEvent objects. A SelfManagedPropsActor receives third; any other
        // actor receives second. An actor gets nothing unless its name is in second's actorNames.
        7 -> {
            val tracking = this.second as TrackedEvent
            val actor = this.third as TrackedEvent
            val actively = value as AnalyticsActor
            val analytics = target.logger
            if (tracking.actorNames.contains(actively.getName())) {
                val event = if (actively is SelfManagedPropsActor) {
                    actively.track(actor)
                    actor
                } else {
                    actively.track(tracking)
                    tracking
                }

                // The debug line marks whether the event went to an actor that manages its own
                // super properties.
                if (actively is SelfManagedPropsActor) {
                    analytics.debug("c", "Actor without super props:${actively.getName()} sending event: [${event.javaClass.simpleName}]-[${event.name}] params: ${event.params}")
                } else {
                    analytics.debug("c", "Actor:${actively.getName()} sending event: [${event.javaClass.simpleName}]-[${event.name}] params: ${event.params}")
                }
            }

        }

        else -> {
            // For other kinds, second is the property Bundle and third a name. Self-managed actors
            // first get freshly loaded super properties, then every actor receives the custom
            // properties.
            val props = this.second as Bundle
            val actorName = this.third as String
            val actor = value as AnalyticsActor
            if (actor is SelfManagedPropsActor) {
                target.loadSuperProperties()
                val superProps = target.superProperties
                actor.applySuperProperties(superProps)
            }
            actor.updateCustomProperties(props, actorName)
            val analytics = target.logger
            analytics.debug("c", "Actor:${actor.getName()} updated custom properties:$props")
        }
    }

}
}
