package com.bralador.bralador.repositories

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.service.ZenneNiaService

/**
 * Written again: the repository of live topics that the repos module registers. No screen of the
 * first commit reads it yet, so it holds only what the module hands it.
 */
class LiveTopicsRepo(
    private val zenneNiaService: ZenneNiaService,
    private val logger: Logger,
)
