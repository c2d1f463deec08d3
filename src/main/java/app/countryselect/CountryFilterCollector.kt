package app.countryselect

import com.bralador.bralador.managers.server.users.models.CountryInfo
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the countries whose name contains the query, ignoring case.
class CountryFilterCollector(val downstream: FlowCollector<Any?>, val query : String, val kind : Int): FlowCollector<Any?>
{
    override suspend fun emit(value: Any?)
    {
        // The list cast is unchecked, so a non-country element fails only when its name is read.
        downstream.emit((value as List<CountryInfo>).filter { it.name.contains(query, ignoreCase = true)})
    }
}
