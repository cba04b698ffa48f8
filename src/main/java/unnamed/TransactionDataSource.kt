/*
 * Pages transaction history into grouped list items for the Paging library, keyed by item offset.
 * loadInitial fetches from offset 0, clears the shared group set and reports a total count;
 * loadAfter fetches from the previous next key and advances it by the size of the returned page.
 * Both pass the same group set into TransactionListBinder.mapToGroups, so grouping carries across
 * pages of one source.
 */
package unnamed

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

class TransactionDataSource(val viewModel: TransactionsViewModel) :
    PageKeyedDataSource<Int, ListItem>() {

    /**
     * Keeps insertion order and lives as long as this source; loadInitial clears it.
     */
    private val groups = LinkedHashSet<TransactionGroupModel>()

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) {
        log("loadAfter: {}", params)
        val offset = params.key
        viewModel.getTransactions(offset) {
            // Next key is offset plus page size: offset 40 with 20 items gives 60.
            callback.onResult(TransactionListBinder.mapToGroups(it.data, groups), offset + it.data.size)
        }
    }

    /**
     * Never calls the callback, so no pages are loaded before the first one.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) {
        log("loadBefore: {}", params)
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ListItem>
    ) {
        viewModel.getTransactions(0) {
            groups.clear()
            callback.onResult(
                TransactionListBinder.mapToGroups(it.data, groups),
                0,
                // fixed large total count whenever the server reports any data
                if (it.total == 0) 0 else 100000,
                null,
                it.data.size
            )
            // Marks loading finished once the first page has been delivered.
            viewModel.dataLoadingLiveData.postValue(LoadState2.LOADED)
        }
    }

    class TransactionDataSourceFactory(
        val viewModel: TransactionsViewModel
    ) : DataSource.Factory<Int, ListItem>() {
        /**
         * Paging calls this for each new source, and each gets a fresh, empty group set.
         */
        override fun create(): DataSource<Int, ListItem> {
            return TransactionDataSource(viewModel)
        }
    }
}
