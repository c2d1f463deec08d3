// Not compiled: waits in src/excluded/java.
//
// The else branch of ui.community.FeedMessageAction (the built feed's click handlers), moved
// verbatim: the community context click posts a ChatEvent.CommunityContextClicked through the
// view model's setEvents under a FeedExceptionHandler; ChatEvent, setEvents and
// FeedExceptionHandler are in no file, and the built feed's row shows no community context.
// The text goes back into FeedMessageAction's when (caseId) with its targets.
package ui.community

            else -> {
                val communityContextClickedData = input as CommunityContextClickedData
                val viewModel = fragment.viewModel
                // setEvents runs in a coroutine on viewModelScope, so it is cancelled with the
                // view model. Failures go to FeedExceptionHandler with id 2.
                viewModel.viewModelScope.launch(FeedExceptionHandler(viewModel, 2)) {
                    viewModel.setEvents(
                        ChatEvent.CommunityContextClicked(communityContextClickedData.callback, communityContextClickedData.context)
                    )
                }
                return
            }
