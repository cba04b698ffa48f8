/*
 * Saves, loads and deletes PNG bitmaps as files in the app's private files directory, addressed
 * only by file name. Saving and deleting turn any exception into null or false. Loading returns
 * null when no regular file of that name exists.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream

object BitmapStorage {

    fun saveBitmapToInternalStorage(context: Context, bitmap: Bitmap, fileName: String): String? {

        try {

            context.openFileOutput(fileName, Context.MODE_PRIVATE).use { fos ->

                return if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    // On success this returns the files directory path, not the full file path, so
                    // callers keep the file name to load or delete it later.
                    context.filesDir.absolutePath

                } else {
                    null // compression failed
                }
            }
        } catch (e: Exception) {
            return null
        }

    }

    fun deleteBitmapFromInternalStorage(context: Context, fileName: String): Boolean {

        return try {

            val root = File(context.filesDir, fileName)
            root.delete()

        } catch (e: Exception) {
            false

        }

    }

    fun getBitmapFromInternalStorage(context: Context, fileName: String): Bitmap? {

        var bitmap: Bitmap? = null
        val root = File(context.filesDir, fileName)
        // A missing path or a directory with that name gives null without opening a stream.
        if (root.exists() && root.isFile) {

            val inputStream = FileInputStream(root)
            bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        }

        return bitmap

    }
}
