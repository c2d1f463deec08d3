package com.bralador.bralador.ui.aggregated_architecture.profile.other

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.MyUserRepo

/** The signed-in user, under the name the profile screen reads it by. */
val MyUserRepo.userLiveData: LiveData<User?>
    get() = myUser
