package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * A step of the home categories load: the balance that came with the main page is shown at once,
 * before the balance stream sends its own.
 */
class CategoriesPersistStep(private val viewModel: HomeViewModel) : Function<MainPage, SingleSource<MainPage>> {

    override fun apply(page: MainPage): SingleSource<MainPage> = Single.fromCallable {
        page.balance?.let { viewModel.balanceLiveData.postValue(it) }
        page
    }
}
