package com.bralador.bralador.repositories

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.service.ZenneNiaService

/**
 * Written again: the [TopAudioRoomsRepo] the repos module registers, holding what the module hands it.
 */
class TopAudioRoomsRepoImpl(
    private val zenneNiaService: ZenneNiaService,
    private val logger: Logger,
) : TopAudioRoomsRepo
