/*
 * Loads client config and registration data from BraladorService on the IO dispatcher and
 * republishes each through a shared flow that replays its latest value. Later synchronous reads
 * such as getDefClientConfig and getPerCollaboratorIfExist take that cached value and return null
 * until something has been emitted. Registration data can also be replaced locally by
 * emitDefClientConfig or dropped by clearSharedFlow.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.bralador.ApproveAccessCodeRequest
import com.bralador.bralador.managers.server.bralador.ClientConfig
import com.bralador.bralador.managers.server.bralador.ClientConfigRegistrationData
import com.bralador.bralador.managers.server.bralador.DefaultRegistrationConfig
import com.bralador.bralador.managers.server.bralador.RegisterAccessCode
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.utils.logTag
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreOnBoardingRepoImpl(
    private val braladorService: BraladorService,
    val sharedPrefsUtils: SharedPrefsUtils,
    val logger: Logger
) : PreOnBoardingRepo {

    /**
     * Launches from onDynamicLinkCampaignUrlUpdated and emitDefClientConfig run here on the main
     * dispatcher, and nothing in this class cancels this scope.
     */
    private val uiScope: CoroutineScope = MainScope()

    /**
     * A replay of 1 keeps the latest registration data so that getDefClientConfig can read it
     * without collecting.
     */
    private val _registrationData = MutableSharedFlow<ClientConfigRegistrationData>(replay = 1)
    override val registrationData: SharedFlow<ClientConfigRegistrationData> =
        _registrationData.asSharedFlow()


    private val _clientConfigFlow = MutableSharedFlow<ClientConfig>(replay = 1)
    override val clientConfigFlow: SharedFlow<ClientConfig> =
        _clientConfigFlow.asSharedFlow()


    /**
     * The fetched config is pushed into clientConfigFlow before it is returned. Errors from the
     * service reach the caller.
     */
    override suspend fun getUpdateVersionAsync(): ClientConfig {
        return withContext(Dispatchers.IO) {
            braladorService.clientConfigAsync().also {
                emiClientConfig(it)
            }
        }
    }

    private fun emiClientConfig(clientConfig: ClientConfig) {
        // tryEmit does not suspend, so it can run inside the IO block, and its Boolean result is
        // ignored here.
        _clientConfigFlow.tryEmit(clientConfig)
    }

    /**
     * Null targetLink is passed to the service unchanged.
     */
    private suspend fun getRegistrationData(targetLink: String?) {
        withContext(Dispatchers.IO) {
            val data = braladorService.getConfigRegistrationDataAsync(targetLink)
            _registrationData.emit(data)
        }
    }

    /**
     * The URL is saved before the fetch starts, so it persists even if the fetch fails. A failure
     * is only logged by the handler.
     */
    override fun onDynamicLinkCampaignUrlUpdated(dynamicLinkCampaignUrl: String?) {
        sharedPrefsUtils.setDynamicLinkCampaignUrl(dynamicLinkCampaignUrl)
        uiScope.launch(
            CoroutineExceptionHandler { _, exception ->
                logger.e(logTag, "Error getting Registration Data", exception)
            }
        ) {
            getRegistrationData(dynamicLinkCampaignUrl)
        }
    }

    /**
     * Returns null if no config has been emitted yet or it carries no perCollaborator value.
     */
    override fun getPerCollaboratorIfExist(): PerCollaborator? {
        val clientConfigFlowCache = clientConfigFlow.replayCache.firstOrNull()?.collaboratorsConfig
        val perCollaborator = clientConfigFlowCache?.perCollaborator

        return perCollaborator?.let {
            PerCollaborator(it)
        } ?: null
    }

    /**
     * Only the registration cache is reset, so getDefClientConfig returns null afterwards while
     * clientConfigFlow keeps its value.
     */
    override fun clearSharedFlow() {
        this._registrationData.resetReplayCache()
    }

    override fun getDefClientConfig(): DefaultRegistrationConfig? {
        return registrationData.replayCache.firstOrNull()?.defaultRegistrationConfig
    }

    /**
     * Replaces the cached registration data with one holding just this default config and null in
     * its second field.
     */
    override fun emitDefClientConfig(defaultRegistrationConfig: DefaultRegistrationConfig) {
        uiScope.launch(
            CoroutineExceptionHandler { _, exception ->
                logger.e(logTag, "Error update Registration Data", exception)
            }
        ) {
            _registrationData.emit(
                ClientConfigRegistrationData(
                    defaultRegistrationConfig,
                    null
                )
            )
        }
    }

    /**
     * Runs on the caller's dispatcher. A non-successful response becomes RegisterAccessCode with
     * false and the HTTP message, and a successful one may still yield a null body.
     */
    override suspend fun approveAccessCode(body: ApproveAccessCodeRequest?): RegisterAccessCode? {
        val response = braladorService.approveAccessCode(body)
        return if (response.isSuccessful) {
            response.body()
        } else {
            RegisterAccessCode(null, false, response.message())
        }
    }
}
