package buddy.api

import com.bralador.bralador.managers.server.buddyprogram.HelperDto
import com.bralador.bralador.network.response.ReviewsServerModel
import pu.r0_2
import app.headers.a_2
import app.headers.f_2
import app.headers.o_2
import app.headers.t_2

/**
 * API interface for BuddyProgram related operations.
 */
interface BuddyProgramApi {
    /**
     * Retrieves the user review.
     *
     * @param userId The id of the user.
     * @return The user review.
     */
    @f_2("/api/userReview/")
    suspend fun getUserReview(@t_2("userId") userId: String): ReviewsServerModel

    /**
     * Sends a request to make a user a helper
     *
     * @param helperDto The DataTransferObject containing the information of the user to become a helper.
     */
    @o_2("/api/buddyProgram/makeHelper")
    suspend fun makeHelper(@a_2 helperDto: HelperDto): r0_2<Unit>

    /**
     * Sends a request to remove a user from helpers
     *
     * @param helperDto The DataTransferObject containing the information of the user to remove from helpers.
     */
    @o_2("/api/buddyProgram/removeHelper")
    suspend fun removeHelper(@a_2 helperDto: HelperDto): r0_2<Unit>
}
