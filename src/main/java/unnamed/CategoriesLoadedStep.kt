package unnamed

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * The last step of the home categories load: the trading instruments of the instruments widget
 * come from the remote config (none when it has no list or cannot be read).
 */
class CategoriesLoadedStep(
    private val viewModel: HomeViewModel,
    private val data: HomeViewModel.CategoriesData
) : Function<MainPage, SingleSource<MainPage>> {

    override fun apply(page: MainPage): SingleSource<MainPage> =
        viewModel.remoteConfigApi.getTradingInstruments()
            .toSingle(emptyList())
            .onErrorReturnItem(emptyList())
            .map {
                data.instruments = it
                page
            }
}
