/*
 * Loads a page of room members via owner.userService, paged by offset and limit.
 */
package app.chat6

class UserListLoader(
    private val owner: UserRepository,
    private val userId: String,
    private val offset: Int,
    private val limit: Int,
) {
    suspend fun load(): Any? {
        return owner.userService.fetchRoomMembers(userId, offset, limit)
    }
}
