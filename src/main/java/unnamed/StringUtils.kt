package unnamed

import java.io.File

private val uuidRegex = Regex("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})")

fun String?.isFileExists(): Boolean {
    return this?.run { File(this).exists() } ?: false
}

fun String.substringAfterLast(delimiter: String, missingDelimiterValue: String = this): String {
    val index = lastIndexOf(delimiter)
    // The delimiter is left out of the result: "a/b.txt" with "/" gives "b.txt".
    return if (index == -1) missingDelimiterValue else substring(index + delimiter.length, length)
}

fun String.toDashedUUID(): String {
    return replace(uuidRegex, "$1-$2-$3-$4-$5")
}
