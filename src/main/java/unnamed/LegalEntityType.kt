package unnamed

/** The legal entity that serves the user's account; its code goes into payment analytics. */
enum class LegalEntityType(val entityCode: Int) {
    VC(1)
}
