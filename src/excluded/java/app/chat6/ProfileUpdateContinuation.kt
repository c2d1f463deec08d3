package app.chat6

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.bralador.bralador.network.request.MyBioRequestBody
import com.bralador.bralador.network.request.MyHelperIntroRequestBody

/**
 * Builds an [OptionalField] from the value (or null), updates the profile endpoint selected by [caseIndex] (0 = bio, else helper intro), caches the result and returns the API user.
 */
class ProfileUpdateContinuation(
    private val value: String?,
    private val profileRepo: UserRepository,
    private val caseIndex: Int,
) {

    suspend fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // Only null becomes an explicit null here; empty or blank text is sent as a value.
            val body = MyBioRequestBody(if (value != null) OptionalField.createWithValue(value) else OptionalField.createWithNull())
            profileRepo.remoteService.updateMyBio(body).also { profileRepo.saveUser(it) }
        }
        else -> {
            // Unlike the bio, blank intro text is sent as an explicit null.
            val body = MyHelperIntroRequestBody(if (value.isNullOrBlank()) OptionalField.createWithNull() else OptionalField.createWithValue(value))
            profileRepo.remoteService.updateMyHelperIntro(body).also { profileRepo.saveUser(it) }
        }
    }
}
