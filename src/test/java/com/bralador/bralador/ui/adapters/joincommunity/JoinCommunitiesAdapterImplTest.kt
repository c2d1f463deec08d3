package com.bralador.bralador.ui.adapters.joincommunity

import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The list diff compares the header with categories when a second list is submitted.
 */
class JoinCommunitiesAdapterImplTest {

    @Test
    fun headerAndCategoryAreNotTheSameItem() {
        val callback = JoinCommunitiesAdapterImpl.CategoriesUiDiffUtilCallback()
        val category = JoinCommunitiesAdapterImpl.CategoryUiItem("Sports", "c1", emptyList())

        assertFalse(callback.areItemsTheSame(JoinCommunitiesAdapterImpl.HeaderUiItem, category))
        assertFalse(callback.areItemsTheSame(category, JoinCommunitiesAdapterImpl.HeaderUiItem))
    }
}
