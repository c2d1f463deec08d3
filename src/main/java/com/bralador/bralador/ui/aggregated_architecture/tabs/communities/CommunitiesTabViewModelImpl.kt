/*
 * Supplies the communities tab state. The layout state is set to Success at construction, since
 * nothing is loaded. Whether to show the mentors section is read from the config repository on
 * every call.
 */
package com.bralador.bralador.ui.aggregated_architecture.tabs.communities

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.viewModels.BaseViewModel

class CommunitiesTabViewModelImpl(
        private val configRepo: ConfigRepo,
        logger: Logger
) : BaseViewModel(), CommunitiesTabViewModel {

    private val logTag = "CommunitiesTabViewModelImpl"

    init {
        logger.d(logTag, "init CommunitiesTabViewModelImpl")
        _layoutState.value = LayoutState.Success
    }

    override fun shouldShowMentorsSection() =  configRepo.shouldShowMentorsSectionInCommunitiesTab()

}
