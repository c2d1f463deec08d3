package app.chat6

import database.CountryQuery
import kotlinx.coroutines.CoroutineScope

class ConfigRefreshAction(
    private val repository: CountryRepository,
    private val label: String,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val countryDao = repository.dispatchers
        // Variant 0 runs query kind 4, any other variant runs kind 5
        val config = CountryQuery(label, if (variant == 0) 4 else 5)
        return com.bumptech.glide.d_2.K(countryDao.database, config, true, false)
    }
}
