/*
 * Calls SyncRepository.syncKey once, passing the stored key, tag and force flag unchanged.
 */
package app.chat.feed

class CheckAndSaveTask(
	val repository: SyncRepository,
	val key: String,
	val tag: String,
	val force: Boolean,
) {

	suspend fun run() {
		repository.syncKey(
			key = key,
			tag = tag,
			force = force,
		)
	}
}
