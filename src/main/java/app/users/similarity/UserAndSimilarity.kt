/*
 * Pairs a user with their similarity data, which may be absent.
 */
package app.users.similarity

import com.bralador.bralador.managers.server.users.models.SimilarityUser
import com.bralador.bralador.managers.server.users.models.User

data class UserAndSimilarity(val user: User, val similarity: SimilarityUser?)
