package app.chat6

// 0 fetches the users' presence, any other action fetches the users by slugs
suspend fun UserListRepository.submitList(list: ArrayList<String>, submitAction: Int) =
    if (submitAction == 0) {
        userService.fetchUsersPresence(list)
    } else {
        // Any nonzero action, including negatives, fetches by slugs.
        userService.fetchUsersBySlugs(list)
    }
