package com.bralador.bralador.ui.aggregated_architecture.profile.utils

/**
 * Body of PUT /api/user/me. Its callers only hand it on to UserService.updateMyDetails and read no
 * field of it, so it declares none.
 */
class UserProfileDetails
