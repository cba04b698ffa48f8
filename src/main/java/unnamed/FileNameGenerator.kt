package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Names for files the app creates: a prefix and the time of creation.
 */
open class FileNameGenerator {

    companion object {
        fun buildUniqueName(prefix: String): String =
            prefix + "_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
    }
}
