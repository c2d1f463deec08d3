package dialogs

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Show listener shared by several dialogs, told apart by kind. Kind 10 is the web pre-screen
 * sheet's and kind 2 the who-reacted sheet's (which names this class SheetShowListener): once
 * shown, the bottom sheet opens fully expanded, as the app's other sheets do.
 */
class DialogShowListener(private val kind: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            10, 2 -> (dialog as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
    }
}
