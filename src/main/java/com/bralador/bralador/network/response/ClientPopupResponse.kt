/*
 * Server instruction describing one client popup, whose kind is given by the ClientPopupType in
 * type. Next to it sit optional payloads for the popup kinds, each defaulting to null in the
 * constructor. Only analyticsContext (nullable) and typeformScreen (non-null) must be passed
 * explicitly. The class is both Gson-mapped and Parcelable, so it can be parsed from a response
 * and then passed on through a Bundle or Intent.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable

import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions

import kotlinx.parcelize.Parcelize


import com.google.gson.annotations.SerializedName

@Parcelize
data class ClientPopupResponse(
    @SerializedName("type")
    val type: ClientPopupType,
    @SerializedName("updateJourney")
    val updateJourney: GenericDialogResponse? = null,
    @SerializedName("appQuestionnaire")
    val appQuestionnaire: AppQuestionnaireResponse? = null,
    @SerializedName("goalCheckupTracker")
    val goalCheckupTracker: DisplayOptions? = null,
    @SerializedName("evaluationSurveyInfo")
    val evaluationSurveyInfo: EvaluationSurveyInfo? = null,
    @SerializedName("humanaSurveyInfo")
    val humanaSurveyInfo: DisplayData? = null,
    @SerializedName("zipcode")
    val zipCode: ZipCode? = null,
    @SerializedName("helperEnrollAcknowledge")
    val helperEnrollAcknowledge: HelperEnrollAcknowledge? = null,
    @SerializedName("traineeEnrollAcknowledge")
    val traineeEnrollAcknowledge: TraineeEnrollAcknowledge? = null,
    @SerializedName("actionableDialog")
    val announcementDialog: GenericDialogResponse? = null,
    @SerializedName("analyticsContext")
    val analyticsContext: String?,
    @SerializedName("typeformScreen")
    val typeformScreen: TypeformScreenData
) : Parcelable
