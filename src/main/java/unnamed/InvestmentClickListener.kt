package unnamed

/** Told which item of an investments list was tapped. */
interface InvestmentClickListener<T> {
    fun onItemClicked(item: T)
}
