package sheets

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The who-reacted sheet's dialog (missing from the first commit): a bottom sheet dialog in the
 * sheet's theme (the rounded floating sheet style).
 */
class FloatingSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
