package unnamed

/** Country list bottom sheet driven by CountryListPresenter. */
interface CountryPickerView : BaseView {

    fun showCountryList(countryList: List<PartnerDetails>)

    fun showLoadCountryListWaiting()

    fun hideLoadCountryListWaiting()
}
