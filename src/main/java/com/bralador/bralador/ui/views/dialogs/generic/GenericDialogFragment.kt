/*
 * Shows a bottom sheet that opens fully expanded, with a title, an optional body, an optional
 * image and a done button, all filled from a GenericDialogData. onAttach picks the listener, and
 * onCreateView checks the layout and creates the binding. bindData then needs both of them, so it
 * can only be called once the view exists. Cancel and done events, plus the analytics context at
 * bind time, go to that listener.
 */
package com.bralador.bralador.ui.views.dialogs.generic

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.common.ImageManager
import app.deeplink.DeepLinkHandler
import com.bralador.bralador.core.utils.ScreenUtils
import com.bralador.bralador.databinding.GenericDialogFragmentLayoutBinding
import com.bralador.bralador.network.response.Action
import com.bralador.bralador.network.response.ImageData
import com.bralador.bralador.utils.setSafeOnClickListener
import logging.LogFacade
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R

open class GenericDialogFragment : BottomSheetDialogFragment() {
    /**
     * This is created on first use, which happens only when bindData has image data.
     */
    private val imageLoaderLazy: Lazy<ImageManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ImageManager(get<LogFacade>())
    }

    private val lazyHolder: Lazy<DeepLinkHandler> = inject()

    /**
     * Set in onCreateView. Calling bindData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: GenericDialogFragmentLayoutBinding

    /**
     * Set in onAttach. onCancel and bindData depend on it.
     */
    private lateinit var genericDialogInterface: GenericDialogInterface

    final override fun onCancel(dialog: DialogInterface) {
        genericDialogInterface.onCancel()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is called in onCreate, so the rounded-corner style is in place before
        // onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // When the dialog is shown, it jumps straight to STATE_EXPANDED instead of stopping at
            // the peek height. If the sheet container isn't found, the state is left unchanged.
            setOnShowListener { shownDialog ->
                (shownDialog as BottomSheetDialog).findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it, because the fragment adds the returned root
        // itself.
        val view = inflater.inflate(R.layout.generic_dialog_fragment_layout, container, false)
        // Id of the view being looked up, reported when it is missing
        var id = R.id.gdflCloseBtn
        // Each lookup runs only if the one before it succeeded, and id tracks the current lookup.
        // For example, if gdflImage is missing, id still holds gdflImage when the throw is
        // reached.
        val closeBtn = ViewBindings.findChildViewById<View>(view, R.id.gdflCloseBtn) as ImageView?
        if (closeBtn != null) {
            val root = view as ConstraintLayout
            id = R.id.gdflDoneBtn
            val doneBtn = ViewBindings.findChildViewById<View>(view, R.id.gdflDoneBtn) as AppCompatButton?
            if (doneBtn != null) {
                id = R.id.gdflImage
                val image = ViewBindings.findChildViewById<View>(view, R.id.gdflImage) as ImageView?
                if (image != null) {
                    id = R.id.gdflSubTitle
                    val subTitle = ViewBindings.findChildViewById<View>(view, R.id.gdflSubTitle) as TextView?
                    if (subTitle != null) {
                        id = R.id.gdflTitle
                        val title = ViewBindings.findChildViewById<View>(view, R.id.gdflTitle) as TextView?
                        if (title != null) {
                            binding = GenericDialogFragmentLayoutBinding.bind(root)
                            return root
                        }
                    }
                }
            }
        }
        // This is reached only when one of the five views is missing. The resource name in the
        // message shows which one.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is chosen in this order: parent fragment first, then the activity, then
        // this fragment. The first match wins.
        genericDialogInterface = when {
            // Fragment
            parentFragment is GenericDialogInterface -> parentFragment as GenericDialogInterface
            // Activity
            context is GenericDialogInterface -> context
            // Dialog itself
            this is GenericDialogInterface -> this
            else -> throw ClassCastException("Nor parent fragment or activity are instances of GeneralDialogInterface")
        }
    }

    fun bindData(dialogData: GenericDialogData) {
        // The listener gets analyticsContext as soon as the data is bound, without any click.
        genericDialogInterface.onLinkClicked(dialogData.analyticsContext)
        // A non-dismissible dialog also hides its close button, so only the done button can close
        // it.
        isCancelable = dialogData.isDismissible
        binding.gdflCloseBtn.visibility = if (dialogData.isDismissible) View.VISIBLE else View.GONE
        binding.gdflCloseBtn.setSafeOnClickListener {
            dismiss()
        }
        binding.gdflDoneBtn.setSafeOnClickListener {
            // The dialog is dismissed before the listener receives the action.
            dismiss()
            genericDialogInterface.onDoneClicked(dialogData.action)
        }
        binding.gdflTitle.text = dialogData.title

        // A null body leaves the old text in place, but the line below hides the subtitle in that
        // case.
        dialogData.body?.let {
            binding.gdflSubTitle.text = it
        }
        binding.gdflSubTitle.visibility = if (dialogData.body != null) View.VISIBLE else View.GONE
        binding.gdflDoneBtn.text = dialogData.action.title
        val imageData = dialogData.imageData
        if (imageData != null) {
            // The image size comes from androidWidth and androidHeight, converted from dp to pixels, and
            // it is set before loading starts.
            binding.gdflImage.layoutParams = binding.gdflImage.layoutParams.apply {
                // For example, androidWidth 100 becomes 100 dp in pixels for the current screen
                // density.
                width = ScreenUtils.dpToPx(imageData.androidWidth, requireContext())
                height = ScreenUtils.dpToPx(imageData.androidHeight, requireContext())
            }
            imageLoaderLazy.value.loadNoTransform(
                imageData.imageUrl,
                binding.gdflImage
            )
            binding.gdflImage.visibility = View.VISIBLE
        } else {
            // Without image data, the image is removed from the layout, so it takes up no space.
            binding.gdflImage.visibility = View.GONE
        }
    }

    /**
     * What the dialog shows: title, optional body and image, the action on its done button, and
     * whether the user may dismiss it. analyticsContext is handed to the listener when shown.
     */
    data class GenericDialogData(
        val id: String,
        val title: String,
        val body: String?,
        val imageData: ImageData?,
        val action: Action,
        val isDismissible: Boolean,
        val analyticsContext: String
    )

    /**
     * Implemented by the parent fragment, the hosting activity or a subclass (see onAttach).
     */
    interface GenericDialogInterface {
        /**
         * Called when the dialog is cancelled through onCancel.
         */
        fun onCancel()

        /**
         * Receives analyticsContext from bindData.
         */
        fun onLinkClicked(link: String)

        /**
         * Receives the data's action after the done button has dismissed the dialog.
         */
        fun onDoneClicked(action: Action)
    }
}
