/*
 * Pairs a comment ID with its optional per-type reaction counts.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.dto

import com.bralador.bralador.managers.server.chat.models.ReactionCountByType

data class ReactionToUser(val commentId: String, val reactionCountByType: ReactionCountByType?)
