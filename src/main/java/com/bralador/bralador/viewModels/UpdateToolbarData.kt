/*
 * Rebuilds the toolbar data from the chat room manager's view of the current chat room together
 * with the other user's flags.
 */
package com.bralador.bralador.viewModels

fun PersonalChatViewModelImpl.updateToolbarData() {
    val title = chatRoomManager.getTitle(chatRoom)
    val imageUrl = chatRoomManager.getImageUrl(chatRoom)
    val indicatorVisibility = chatRoomManager.getOnlineIndicatorVisibility(chatRoom)
    // The chat room manager's values are read before publishing, so a single new ToolbarData value
    // replaces the old one.
    toolbarData.value = PersonalChatViewModel.ToolbarData(
        title,
        imageUrl,
        otherUser.isFlagged,
        otherUser.collaborationUserType,
        indicatorVisibility,
        chatRoomManager.getBuddyHelperLabelStyle(chatRoom),
    )
}
