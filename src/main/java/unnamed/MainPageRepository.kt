/*
 * Fetches the main page with a query built from the given params and maps the API reply to a
 * MainPage.
 */
package unnamed

import io.reactivex.Single

class MainPageRepository(val api: InvestmentApi) : MainPageSource {
    override fun getMainPage(params: MainPageParams): Single<MainPage> {
        return api.getMainPage(MainPageQuery().apply(params))
            .map { Mapper.INSTANCE.map(it) }
    }
}
