/*
 * Shows a bottom sheet with a title and two buttons, edit and delete, and passes each tap to
 * whatever listener is set in callbacks. onCreate reads the title from the fragment arguments.
 * onCreateView inflates the layout and checks that every view the binding needs is present.
 * onViewCreated then fills in the title and wires both buttons, so binding must already be
 * assigned by the time it runs. While callbacks is null, taps on either button do nothing.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.my.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R

import app.util2.AppUtils

import errors.Failures

import databinding.EditDeleteChooserDialogBinding

import androidx.viewbinding.ViewBindings

import callbacks.BottomSheetListener

class EditDeleteChooserBottomSheetDialogFragment() : BottomSheetDialogFragment() {

    var title: String? = null
    /**
     * A plain field that is not saved in the arguments, so a fragment that is recreated starts
     * with it null until a caller assigns it again.
     */
    var callbacks: BottomSheetListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments bundle, title stays null, and the title view later shows no text.
            this.title = it.getString(ARG_TITLE)
        }
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogRoundedCorners
        )
    }

    lateinit var binding: EditDeleteChooserDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflatedLayout = inflater.inflate(R.layout.edit_delete_chooser_dialog_layout, container, false)
        // missingId is moved forward before each lookup, so on failure it holds the first absent
        // view. For example, if the root and edcDataLayout are found but edcDeleteFieldBtn is not,
        // the message names edcDeleteFieldBtn.
        var missingId = R.id.bottomSheetConstraintRootLayout
        if ((ViewBindings.findChildViewById(inflatedLayout, R.id.bottomSheetConstraintRootLayout) as FrameLayout?) != null) {
            missingId = R.id.edcDataLayout
            if ((ViewBindings.findChildViewById(inflatedLayout, R.id.edcDataLayout) as LinearLayout?) != null) {
                missingId = R.id.edcDeleteFieldBtn
                val deleteFieldBtn = ViewBindings.findChildViewById(inflatedLayout, R.id.edcDeleteFieldBtn) as TextView?
                if (deleteFieldBtn != null) {
                    missingId = R.id.edcEditFieldBtn
                    val editFieldBtn = ViewBindings.findChildViewById(inflatedLayout, R.id.edcEditFieldBtn) as TextView?
                    if (editFieldBtn != null) {
                        missingId = R.id.edcTitle
                        val titleView = ViewBindings.findChildViewById(inflatedLayout, R.id.edcTitle) as TextView?
                        if (titleView != null) {
                            // The inflated layout is both the root FrameLayout that the binding
                            // wraps and the view the fragment returns.
                            val root = inflatedLayout as FrameLayout
                            binding = EditDeleteChooserDialogBinding(root, deleteFieldBtn, editFieldBtn, titleView, 29)
                            return root
                        }
                    }
                }
            }
        }
        Failures.raise("Missing required view with ID: " + inflatedLayout.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.text = title

        AppUtils.setOnClickAction(binding.editFieldBtn) {
            callbacks?.editClicked()
        }

        AppUtils.setOnClickAction(binding.deleteFieldBtn) {
            callbacks?.deleteClicked()
        }
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
    }

}
