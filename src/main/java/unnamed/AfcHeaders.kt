package unnamed

/** Device-data headers sent with sign-in, registration, logout and investing (AfcHeadersProvider). */
class AfcHeaders : HashMap<String, String>()
