package unnamed

data class Country(val code: String, val title: String){

    companion object {
        /**
         * Placeholder with empty code and title, usable wherever a non-null Country is required.
         */
        val NULL = Country("", "")
        val CODE_DEFAULT = "TH"
    }
}
