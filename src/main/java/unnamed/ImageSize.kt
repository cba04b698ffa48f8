package unnamed

/**
 * The sizes a profile photo is served in; the suffix goes before the extension of its address.
 * ORIGINAL asks for the photo as it was uploaded.
 */
enum class ImageSize(val suffix: String) {
    SMALL("_small"),
    MEDIUM("_medium"),
    LARGE("_large"),
    ORIGINAL("")
}
