/*
 * Feeds the college selection screen from two observed streams, which are told apart by the id
 * each observer is built with. With id 0, every update is treated as a list of CollegeInfo and
 * submitted to the fragment's adapter differ. With any other id, every update is treated as a
 * CollegeNavigationEvent. That event either navigates to the date selection screen, with the
 * chosen college packed into a Bundle under the key inputData, or calls the activity's
 * onBackPressed.
 */
package evtanor

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college.SelectCollegeFragment
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexFragment
import java.io.Serializable

class SelectCollegeObserver(val fragment: SelectCollegeFragment, val id: Int): Observer<Any> {

    override fun onChanged(data: Any) {
        // If an update's type does not fit the observer's path, its cast fails with
        // ClassCastException. An event type other than the two handled below throws
        // NoWhenBranchMatchedException.
        when (id) {
            0 -> fragment.collegeAdapter.differ.submitList(data as List<CollegeInfo>)

            else -> {
                when (val event = data as CollegeNavigationEvent) {
                    is SelectDatesEvent -> {
                        val inputData = SelectDalriDexFragment.InputData(event.collegeInfo)
                        val arguments = HashMap<String, Any>()
                        arguments["inputData"] = inputData
                        val navController = fragment.findNavController()
                        val bundle = Bundle()
                        // Argument bundle for the navigation action, as built by the generated directions
                        if (arguments.containsKey("inputData")) {
                            val value = arguments["inputData"] as SelectDalriDexFragment.InputData?
                            if (!Parcelable::class.java.isAssignableFrom(SelectDalriDexFragment.InputData::class.java)
                                && value != null
                            ) {
                                // Reached only for a non-null value when InputData is not
                                // Parcelable. If InputData is not Serializable either, the message
                                // is passed to c_2.j and the method returns without navigating.
                                if (!Serializable::class.java.isAssignableFrom(SelectDalriDexFragment.InputData::class.java)) {
                                    com.google.gson.internal.c_2.j(
                                        SelectDalriDexFragment.InputData::class.java.name +
                                            " must implement Parcelable or Serializable or must be an Enum."
                                    )
                                    return
                                }
                                bundle.putSerializable("inputData", Serializable::class.java.cast(value))
                            } else {
                                // Also taken when the value is null: Class.cast returns null, so
                                // the key is stored with no value.
                                bundle.putParcelable("inputData", Parcelable::class.java.cast(value))
                            }
                        }
                        navController.navigate(R.id.toSelectDatesFragment, bundle, null)
                    }
                    IdleSearchState -> {
                        fragment.requireActivity().onBackPressed()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

        }
    }
}
