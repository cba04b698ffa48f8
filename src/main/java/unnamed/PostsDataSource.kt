package unnamed

class PostsDataSource(
    val viewModel: TraderFeedViewModel
) : Q7<Int, StrategyPostModel>() {

    override fun loadAfter(
        params: Q7.f<Int>,
        callback: Q7.a<Int, StrategyPostModel>
    ) {
        // The key in params.a is passed to the view model, and the index it returns is handed back
        // with the loaded posts.
        viewModel.getPosts(params.a) { posts, index, _ ->
            callback.a(posts, index)
        }
    }

    override fun loadInitial(
        params: Q7.e<Int>,
        callback: Q7.c<Int, StrategyPostModel>
    ) {
        // The first page always starts at key 0, and the total count lets the list size itself up
        // front.
        viewModel.getPosts(0) { posts, index, totalCount ->
            callback.a(posts, 0, totalCount, null, index)
        }
    }

    override fun loadBefore(
        params: Q7.f<Int>,
        callback: Q7.a<Int, StrategyPostModel>
    ) {
        // do nothing
    }

    class PostsDataSourceFactory(
        val viewModel: TraderFeedViewModel
    ): O7.b<Int, StrategyPostModel>() {
        override fun create(): O7<Int, StrategyPostModel> {
            return PostsDataSource(viewModel)
        }
    }
}
