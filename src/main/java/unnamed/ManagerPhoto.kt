package unnamed

/** The address of the trader's photo (Manager.getPhotoUrl), for callers that pass the trader. */
fun getPhotoUrl(manager: Manager): String? = manager.getPhotoUrl()
