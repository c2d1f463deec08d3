/*
 * Lists the progress states of a wellness survey. Each state holds drawable and color resource ids
 * for its check-in icon, progress icon, progress color and progress text color. A state goes into
 * a parcel as its constant name, and the CREATOR comes from ParcelCreator(9).
 */
package app.wellness.survey

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.R
import parcel.ParcelCreator

public enum class WellnessProgressStatus(val checkInStatusIcon: Int,
    val progressStatusIcon: Int = -1,
    val progressColor: Int,
    val progressTextColor: Int) : Parcelable {
    COMPLETE(R.drawable.ic_circle_checked_outlined, R.drawable.ic_checkmark_rounded, R.color.profile_wellness_survey_progress_success, R.color.profile_wellness_survey_progress_text_success),
    IMPROVED(R.drawable.ic_circle_checked_outlined, R.drawable.ic_arrow_up_rounded, R.color.profile_wellness_survey_progress_success, R.color.profile_wellness_survey_progress_text_success),
    DECREASED(R.drawable.ic_circle_checked_outlined, R.drawable.ic_arrow_down_rounded, R.color.profile_wellness_survey_progress_decreased, R.color.profile_wellness_survey_progress_text_decrease),
    UNCHANGED(R.drawable.ic_circle_checked_outlined, progressColor = R.color.neutral_300, progressTextColor = R.color.profile_wellness_survey_progress_text_no_change),
    MISSED(R.drawable.ic_circle_missed_outlined, R.drawable.ic_remove_rounded, R.color.profile_wellness_survey_progress_missed, R.color.profile_wellness_survey_progress_text_missed),
    PENDING(R.drawable.ic_circle_ongoing_outlined, progressColor = R.color.profile_wellness_survey_progress_pending, progressTextColor = R.color.profile_wellness_survey_progress_text_pending),
    /**
     * READY has exactly the same resources as PENDING.
     */
    READY(R.drawable.ic_circle_ongoing_outlined, progressColor = R.color.profile_wellness_survey_progress_pending, progressTextColor = R.color.profile_wellness_survey_progress_text_pending);

    public override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant's name is written, and no resource ids go into the parcel.
        dest.writeString(this.name)
    }

    public companion object {
        @JvmField
        public final val CREATOR: Parcelable.Creator<WellnessProgressStatus> = ParcelCreator(9) as Parcelable.Creator<WellnessProgressStatus>
    }
}
