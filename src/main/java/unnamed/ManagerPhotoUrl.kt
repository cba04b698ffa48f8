package unnamed

/**
 * The address of the trader's photo; null when the trader has none.
 */
fun Manager.getPhotoUrl(): String? = photoUrl?.takeIf { it.isNotBlank() }
