/*
 * Routes LiveData emissions from the country screen to the fragment, and the constructor's type
 * decides how each value is read: 0 passes a list to the adapter's differ, 1 handles step events,
 * and any other type drives the progress indicator. A state-selection event packs the chosen
 * country and its states into navigation arguments and moves to the state fragment. A RoomSurvey
 * event closes the host activity.
 */
package app.country

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.chat7.IdleState
import app.chat7.UiState2
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryFragment
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.SelectStateFragment
import java.io.Serializable

class SelectCountryObserver(private val fragment: SelectCountryFragment, private val type: Int) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (type) {
            0 -> (fragment.adapter.value as CountryAdapter).differ.submitList(t as List<Any>)
            1 -> {
                val event = t as StepType
                when (event) {
                    is SelectStateEvent -> {
                        val inputData = SelectStateFragment.InputData(event.country, event.states)
                        val arguments = HashMap<String, Any>()
                        arguments["inputData"] = inputData
                        val navController = fragment.findNavController()
                        // Navigation arguments go in as Parcelable when possible, else as Serializable
                        val bundle = Bundle()
                        // The key was put just above, so this branch always runs. The bundle gets
                        // the Parcelable form unless InputData is not Parcelable and the value is
                        // non-null; in that case the value must be Serializable, or the method
                        // returns without navigating.
                        if (arguments.containsKey("inputData")) {
                            val value = arguments["inputData"] as SelectStateFragment.InputData?
                            if (!Parcelable::class.java.isAssignableFrom(SelectStateFragment.InputData::class.java) && value != null) {
                                if (!Serializable::class.java.isAssignableFrom(SelectStateFragment.InputData::class.java)) {
                                    com.google.gson.internal.c_2.j(SelectStateFragment.InputData::class.java.name
                                            + " must implement Parcelable or Serializable or must be an Enum.")
                                    return
                                }
                                bundle.putSerializable("inputData", Serializable::class.java.cast(value))
                            } else {
                                bundle.putParcelable("inputData", Parcelable::class.java.cast(value))
                            }
                        }
                        navController.navigate(R.id.toSelectStateFragment, bundle, null)
                    }

                    RoomSurvey -> fragment.requireActivity().finish()
                }
            }

            else -> {
                // IdleState shows the spinner and every other UiState2 hides it; a value of any
                // other type throws ClassCastException at the cast.
                if (t as UiState2 == IdleState) {
                    fragment.binding.progress.visibility = View.VISIBLE
                } else {
                    fragment.binding.progress.visibility = View.GONE
                }
            }
        }
    }
}
