/*
 * Contract for pushing a category's community list into its row adapter.
 */
package com.bralador.bralador.ui.adapters.joincommunity

interface JoinCommunityCategoryAdapter {

    fun notifyChanges(data: List<JoinCommunitiesAdapterImpl.CategoryCommunitiesUiItem>)
}
