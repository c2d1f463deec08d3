/*
 * An abstract base holding a crop's source and output Uris, error, crop points and rectangles,
 * rotation and sample size. It also provides a helper that turns the output Uri into a local file
 * path by copying its content into the app cache directory.
 */
package app.bralador.coroutine

import android.content.ContentResolver
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class CropSource(
    val originalUri: Uri?,
    val uri: Uri?,
    val error: Exception?,
    val cropPoints: FloatArray,
    val cropRect: Rect,
    val wholeImageRect: Rect,
    val degreesRotated: Int,
    val sampleSize: Int,
) {
    /**
     * Returns a local path for [uri], copying its content into a timestamped file in the cache directory
     * unless the path already starts with "file://".
     */
    fun copyToCacheFile(context: Context): String? {
        // A null uri gives null without touching the file system.
        return if (uri != null) {
            if (uri.path?.startsWith("file://") == true) {
                uri.path
            } else {
                var extension: String? = null
                // Content Uris get their extension from the resolver's MIME type. Any other Uri
                // takes it from the path, so "/x/photo.jpg" gives "jpg".
                if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    val mime = MimeTypeMap.getSingleton()
                    extension =
                        mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
                } else {
                    uri.path?.let {
                        extension =
                            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(it)).toString())
                    }
                }
                // The name has per-second resolution, so two copies made in the same second share
                // a file and the later one overwrites it. A null extension leaves a trailing dot.
                val newFile = "temp_file_${
                    SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale.getDefault()
                    ).format(Date())
                }.${extension ?: ""}"
                val tmpFile = File(context.cacheDir, newFile)
                tmpFile.createNewFile()
                var outStream: FileOutputStream? = null
                var inputStream: InputStream? = null
                try {
                    outStream = FileOutputStream(tmpFile)
                    inputStream = context.contentResolver.openInputStream(uri)
                    // A null stream leaves an empty file whose path is still returned.
                    if (inputStream != null) {
                        val buf = ByteArray(8192)
                        var len: Int
                        // Copies in 8192-byte chunks until read returns -1 at end of stream.
                        while (inputStream.read(buf).also { len = it } > 0) {
                            outStream.write(buf, 0, len)
                        }
                    }
                    outStream.flush()
                } catch (e: Exception) {
                    // Copy failures are printed and no path is returned.
                    e.printStackTrace()
                    return null
                } finally {
                    // Runs on both success and failure, so both streams are closed before
                    // returning.
                    inputStream?.close()
                    outStream?.close()
                }
                tmpFile.path
            }
        } else null
    }
}
