package app.chat6

import com.bralador.bralador.network.response.LoyaltyStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoyaltyStatusLoader(private val scopedLoader: ScopedLoader, private val variant: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (variant != 0) {
            if (variant != 1) {
                try {
                    withContext(Dispatchers.IO, LoyaltyStatusLoader(scopedLoader, 1))
                } catch (e: Throwable) {
                    scopedLoader.errorReporter.report(e)
                }
                return Unit
            } else {
                val result = scopedLoader.loyaltyRepository.fetchLoyaltyStatus()
                scopedLoader.loyaltyStatus.postValue(result as LoyaltyStatus)
                return Unit
            }
        }
        return scopedLoader.loyaltyRepository.refreshStatus()
    }
}
