/*
 * Posts the interaction through the social feed service and returns the reply's room id, which may
 * be null.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.feed.SocialFeedInteractionRequest

suspend fun SocialFeedRepoImpl.makeInteractionRoomId(requestBody: SocialFeedInteractionRequest): String? {
  return socialFeedService.interact(requestBody).roomId
}
