package app.chat6

import app.chat.storage.ChatQuery
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Runs the query on the database read-only and outside of a transaction
suspend fun ChatDaoHolder.loadImage(imageId: String, imageSide: Int): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        com.bumptech.glide.d_2.K(
            chatDao.database,
            continuation,
            ChatQuery(imageId, if (imageSide == 0) 1 else 0),
            true,
            false
        )
    }
