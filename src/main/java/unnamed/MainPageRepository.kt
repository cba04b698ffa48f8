package unnamed

class MainPageRepository(val api: InvestmentApi) : MainPageSource {
    override fun getMainPage(params: MainPageParams): h10<MainPage> {
        return api.getMainPage(query = FilterQuery().apply(filters = params))
            .f(Mapper.INSTANCE::map)
    }
}
