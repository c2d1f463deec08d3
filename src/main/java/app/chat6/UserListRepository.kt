package app.chat6

import app.network.api.UserApi

/**
 * The users list's repository, whose submitList (ListSubmitter) fetches users or their presence
 * through userService, the only member the first commit reads.
 */
class UserListRepository(val userService: UserApi)
