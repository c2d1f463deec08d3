/*
 * Reads and writes CommunityFeedMessageEntity rows by handing a block and the current continuation
 * to d_2.K, suspending until that continuation is resumed. Lookups pass true, false as the last
 * two arguments, and writes pass false, true. syncKey and updateEntry look a row up first, then
 * choose between retractRecord (PublishBlock variant 1) and publishRecord (PublishBlock variant
 * 0).
 */
package app.chat.feed

import adapter.VariantAdapter
import androidx.room.n0_2
import com.bumptech.glide.d_2
import app.dispatch3.TaggedDispatcher
import chat.feed.CommunityFeedMessageEntity
import app.country.ui.ChatHelper
import app.chat.storage.ChatEntityInsertAdapter
import storage.DeleteEntriesBlock
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SyncRepository(
	val database: n0_2,
) {

	val queue = VariantAdapter(4)

	val mutex = TaggedDispatcher(2)

	val writer = ChatEntityInsertAdapter(this, 3)

	val flightMap = VariantAdapter(this, 10)

	suspend fun refreshEntries(key: String?, entries: List<CommunityFeedMessageEntity>) {
		// Each block runs on the database; the call suspends until it completes
		suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
			d_2.K(database, continuation, DeleteEntriesBlock(key, 13), false, true)
		}
		// The insert of entries is issued only after the DeleteEntriesBlock step for key has
		// resumed.
		suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
			d_2.K(database, continuation, ChatHelper(12, this, entries), false, true)
		}
	}

	suspend fun publishRecord(record: CommunityFeedMessageEntity) {
		suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
			d_2.K(database, continuation, PublishBlock(this, record, 0), false, true)
		}
	}

	/**
	 * The key row is retracted with isPinned = force when its id equals tag. Otherwise the tag row
	 * is looked up. If both rows exist and force is true, the key row is unpinned and the tag row
	 * pinned. If the tag row exists in any other case, only it is retracted, with isPinned =
	 * force. When there is no tag row, nothing is written.
	 */
	suspend fun syncKey(key: String, tag: String, force: Boolean) {
		val found = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
			d_2.K(database, continuation, LookupBlock(key, this, 0), true, false)
		} as CommunityFeedMessageEntity?
		if (found != null && found.id == tag) {
			retractRecord(found.copy(isPinned = force))
		} else {
			val sub = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
				d_2.K(database, continuation, LookupBlock(tag, this, 2), true, false)
			} as CommunityFeedMessageEntity?
			if (found != null && sub != null && force) {
				retractRecord(found.copy(isPinned = false))
				retractRecord(sub.copy(isPinned = true))
			} else if (sub != null) {
				retractRecord(sub.copy(isPinned = force))
			}
		}
	}

	suspend fun retractRecord(record: CommunityFeedMessageEntity) {
		suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
			d_2.K(database, continuation, PublishBlock(this, record, 1), false, true)
		}
	}

	/**
	 * A matching id passes record to retractRecord, and no existing row publishes it. A different
	 * id first retracts the old row with isPinned set to the opposite of record.isPinned, for
	 * example false when record is pinned, and then publishes record.
	 */
	suspend fun updateEntry(key: String, record: CommunityFeedMessageEntity) {
		val existing = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
			d_2.K(database, continuation, LookupBlock(key, this, 0), true, false)
		} as CommunityFeedMessageEntity?
		if (existing != null && record.id == existing.id) {
			retractRecord(record)
		} else if (existing == null) {
			publishRecord(record)
		} else {
			retractRecord(existing.copy(isPinned = !record.isPinned))
			publishRecord(record)
		}
	}
}
