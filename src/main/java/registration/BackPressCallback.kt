package registration

import androidx.activity.OnBackPressedCallback
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenFragment

/**
 * Back-press callback shared by several screens, told apart by kind (the owner's type follows
 * from the kind). It starts enabled. Kind 11 is the web screen's: back closes the screen only
 * when its display data lets the user dismiss it, otherwise the press is swallowed.
 */
class BackPressCallback(private val owner: Any, private val kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (kind) {
            11 -> {
                val fragment = owner as WebScreenFragment
                if (fragment.viewModel.isDismissible()) {
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
