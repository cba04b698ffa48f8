package unnamed

import com.miralio.investments.R
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * A step of the home categories load: names the favourites category in the user's language and
 * records the user's country, which picks the banners shown to them.
 */
class CategoriesLabelStep(
    private val viewModel: HomeViewModel,
    private val data: HomeViewModel.CategoriesData
) : Function<MainPage, SingleSource<MainPage>> {

    override fun apply(page: MainPage): SingleSource<MainPage> = Single.fromCallable {
        data.starred.name = viewModel.string(R.string.portfolio_status_category_favorites).toString()
        data.userCountryCode = viewModel.state.authUser.country
        page
    }
}
