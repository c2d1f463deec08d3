/*
 * Predicate that reports whether a bottom view type is set; any non-null value counts as true.
 */
package com.bralador.bralador.activities

import com.bralador.bralador.viewModels.GroupChatViewModel

object HasBottomViewType : (GroupChatViewModel.BottomViewType?) -> Boolean {

    override fun invoke(viewType: GroupChatViewModel.BottomViewType?): Boolean {
        return viewType != null
    }

}
