package app.chat6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClientConfigSync(
    private val owner: RegistrationRepository,
    private val key: String
) {

    /**
     * Fetches the registration data on the IO dispatcher and emits it.
     */
    suspend fun sync() = withContext(Dispatchers.IO) {
        // The fetch and the emit both run on Dispatchers.IO. A failed fetch emits nothing.
        val data = owner.api.fetchRegistrationData(key)
        owner.registrationConfigFlow.emit(data)
    }
}
