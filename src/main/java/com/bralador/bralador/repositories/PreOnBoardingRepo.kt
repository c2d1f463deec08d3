/*
 * Declares the contract for pre-onboarding data. Registration data and client config are exposed
 * as SharedFlows, alongside methods to read or emit a default registration config, clear flow
 * state, look up a collaborator and approve an access code.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.bralador.ApproveAccessCodeRequest
import com.bralador.bralador.managers.server.bralador.ClientConfig
import com.bralador.bralador.managers.server.bralador.ClientConfigRegistrationData
import com.bralador.bralador.managers.server.bralador.DefaultRegistrationConfig
import com.bralador.bralador.managers.server.bralador.RegisterAccessCode
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator
import kotlinx.coroutines.flow.SharedFlow

interface PreOnBoardingRepo {

    /**
     * Read-only from outside; implementations decide when values are emitted.
     */
    val registrationData: SharedFlow<ClientConfigRegistrationData>
    fun onDynamicLinkCampaignUrlUpdated(dynamicLinkCampaignUrl: String?)

    fun getDefClientConfig(): DefaultRegistrationConfig?
    fun emitDefClientConfig(defaultRegistrationConfig: DefaultRegistrationConfig)
    fun clearSharedFlow()
    /**
     * Nullable result, so callers must handle the absent case.
     */
    fun getPerCollaboratorIfExist(): PerCollaborator?

    suspend fun getUpdateVersionAsync(): ClientConfig
    val clientConfigFlow: SharedFlow<ClientConfig>

    /**
     * Both the request body and the result may be null.
     */
    suspend fun approveAccessCode(body: ApproveAccessCodeRequest?): RegisterAccessCode?
}
