/*
 * Shows a non-cancelable alert about a billing problem, with a title and message passed in as a
 * Parcelable argument. The host Activity must implement InteractionInterface: onAttach casts the
 * context to it, and the positive button calls it, while the negative button only dismisses. The
 * dialog view and each button press are reported to the injected analytics manager. getInstance
 * fills the arguments bundle that onCreateDialog reads.
 */
package com.bralador.bralador.fragments.billing

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import org.koin.android.ext.android.inject

class BillingWarningDialogFragment : DialogFragment() {

    private val analyticsManager: AnalyticsManager by inject()

    private lateinit var interactionInterface: InteractionInterface

    companion object {
        const val TAG = "BillingWarningDialogFragment"
        private const val DATA_KEY = "DATA"
        /**
         * Passes the input through the arguments bundle, which survives fragment recreation,
         * unlike constructor parameters.
         */
        fun getInstance(inputData: BillingWarningInputData): BillingWarningDialogFragment {
            val dialogFragment = BillingWarningDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(DATA_KEY, inputData)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Rethrows with a message naming the required interface, since the positive button
            // depends on this reference.
            interactionInterface = context as InteractionInterface
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    context.toString() + " must implement BillingWarningDialogFragment.InteractionInterface interface "
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        analyticsManager.sendAnalyticsEvent(AnalyticsEventType.Billing.Warning.ScreenViewed)
        // With no attached activity the let block yields null and the exception below is thrown;
        // missing arguments fall back to an empty title and message.
        val alertDialog = activity?.let {
            val title = arguments?.getParcelable<BillingWarningInputData>(DATA_KEY)
            val builder = AlertDialog.Builder(it)
                    .setTitle(title?.title ?: "")
                    .setMessage(title?.Message ?: "")
                    .setPositiveButton(R.string.payment_error_dialog_update) { _, _ ->
                        analyticsManager.sendAnalyticsEvent(AnalyticsEventType.Billing.Warning.UpdatePressed)
                        interactionInterface.onBillingWarningUpdateClick()
                    }
                    .setNegativeButton(R.string.payment_error_dialog_cancel) { _, _ ->
                        analyticsManager.sendAnalyticsEvent(AnalyticsEventType.Billing.Warning.CancelPressed)
                        dismiss()
                    }
            // Set on the fragment rather than the builder, so back presses and outside touches
            // don't close the dialog.
            isCancelable = false
            builder.create()
        }
        return alertDialog
                ?: throw IllegalStateException("Activity cannot be null")
    }

    interface InteractionInterface {
        fun onBillingWarningUpdateClick()
    }

    /**
     * Parcelable by hand: writeToParcel must write fields in the order createFromParcel reads
     * them.
     */
    data class BillingWarningInputData(val title: String, val Message: String) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(Message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BillingWarningInputData> {
            override fun createFromParcel(parcel: Parcel): BillingWarningInputData {
                // The non-null assertions hold because writeToParcel stores both non-null strings
                // in this order.
                return BillingWarningInputData(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<BillingWarningInputData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
