package unnamed

data class Country2(val code: String, val title: String){

    companion object {
        /**
         * Placeholder with empty code and title, usable wherever a non-null Country2 is required.
         */
        val NULL = Country2("", "")
        val CODE_DEFAULT = "TH"
    }
}
