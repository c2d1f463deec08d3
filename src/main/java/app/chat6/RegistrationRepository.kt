/*
 * Handles access-code registration and holds client registration and collaborator configuration
 * for synchronous reads. Both configurations live in shared flows with replay 1, so the latest
 * emitted value can be read from replayCache without collecting. The getters return null until
 * something has been emitted. approveAccessCode turns an unsuccessful HTTP response into a
 * RegisterAccessCode rather than throwing. logEvent records the event name in GeneralPreferences.
 */
package app.chat6

import app.api.ApiService
import com.bralador.bralador.managers.server.bralador.ApproveAccessCodeRequest
import com.bralador.bralador.managers.server.bralador.ClientConfig
import com.bralador.bralador.managers.server.bralador.ClientConfigRegistrationData
import com.bralador.bralador.managers.server.bralador.DefaultRegistrationConfig
import com.bralador.bralador.managers.server.bralador.RegisterAccessCode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.LogFacade
import parcel.PerCollaborator
import preferences.GeneralPreferences

class RegistrationRepository @Inject constructor(internal val api: ApiService,
                                                 private val generalPreferences: GeneralPreferences,
                                                 private val logger: LogFacade){
    private val scope = MainScope()
    /**
     * This flow is internal so code elsewhere in the module can emit into it. Its replay of 1
     * keeps just the newest configuration, and that is what getRegistrationConfig reads.
     */
    internal val registrationConfigFlow = MutableSharedFlow<ClientConfigRegistrationData?>(replay = 1)
    val registrationConfigState = registrationConfigFlow.asSharedFlow()

    private val collaboratorsConfigFlow = MutableSharedFlow<ClientConfig>(replay = 1)
    val collaboratorsConfigState = collaboratorsConfigFlow.asSharedFlow()


    /**
     * On success this returns body(), which can be null. On failure it returns a
     * RegisterAccessCode holding null, false and the HTTP message. Exceptions thrown by the call
     * itself are not caught.
     */
    suspend fun approveAccessCode(approveAccessCodeRequest: ApproveAccessCodeRequest): RegisterAccessCode? {
        val response = api.registerAccessCode(approveAccessCodeRequest)
        if (response.isSuccessful) {
            return response.body()
        }
        return RegisterAccessCode(null, false, response.message())
    }

        /**
         * firstOrNull gives null before the first emission, and also when null itself was emitted.
         */
        fun getRegistrationConfig(): DefaultRegistrationConfig? = registrationConfigFlow
        .replayCache
        .firstOrNull()
        ?.defaultRegistrationConfig

        /**
         * A PerCollaborator is built only when perCollaborator is non-null; otherwise the result
         * is null.
         */
        fun getCollaboratorsConfig(): PerCollaborator? = collaboratorsConfigState
        .replayCache
        .firstOrNull()
        ?.collaboratorsConfig?.perCollaborator
        ?.let { PerCollaborator(it) }



        /**
         * The event name is saved as the dynamic link campaign in preferences.
         */
        fun logEvent(eventName:String) {
        this.generalPreferences.setDynamicLinkCampaign(eventName)
        scope.launch(CoroutineExceptionHandler { _, _ -> }) {
        }
        }
}
