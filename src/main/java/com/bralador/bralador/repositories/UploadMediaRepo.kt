/*
 * Contract for uploading a local file with Double progress reports, returning a nullable String.
 */
package com.bralador.bralador.repositories

interface UploadMediaRepo : BaseRepo {
    suspend fun uploadMedia(absolutePath: String, progressCallback: (Double) -> Unit): String?
}
