/*
 * Serves strategies from the trading API as paged lists and caches one MediatorLiveData per filter
 * id, which callers keep observing across reloads. getLiveData builds a LivePagedListBuilder over
 * a Factory, and every data source that Factory creates shares the caller's Filter object.
 * loadInitial either answers from rows and a total already held by that filter, or fetches the
 * first page and stores its rows and total there. loadAfter then fetches forward by moving the
 * filter's limit and offset, and no page before the first is ever loaded.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import kotlin.math.max

class StrategiesDataSource(
    val repository: TradingApi,
    var filter: Strategy.Filter
) : PageKeyedDataSource<Int, Strategy>() {

    companion object {
        /**
         * Maps a filter id to (current paged LiveData, mediator returned to callers); a reload
         * replaces only the first element, so callers keep the same mediator until clearCache
         * drops the entry.
         */
        private val dataSourceCache: HashMap<String, Pair<LiveData<PagedList<Strategy>>, MediatorLiveData<PagedList<Strategy>>>> = HashMap()

        fun clearCache() {
            dataSourceCache.clear()
        }

        fun getLiveData(
            repository: TradingApi,
            filter: Strategy.Filter,
            reload: Boolean = true,
            clearValue: Boolean = false,
            enablePlaceholders: Boolean = true
        ): LiveData<PagedList<Strategy>> {
            val id = filter.id
            // Stored rows set the page size: 35 items give a limit and page size of 35, so
            // loadInitial's full-page check on those rows can pass.
            if (filter.items != null && filter.items!!.isNotEmpty()) {
                filter.limit = filter.items!!.size
            }
            val pageSize = filter.limit
            var pair = dataSourceCache[id]
            Logger.log(this, "StrategiesApiDataSource: getLiveData: id={}, limit={}", id, pageSize)
            if (pair == null) {
                Logger.log(StrategiesDataSource::class.java, "create new datasource: {}", id)

                val modelLiveData = MediatorLiveData<PagedList<Strategy>>()

                val factory = Factory(repository, filter)
                val config = PagedList.Config.Builder()
                    .setInitialLoadSizeHint(pageSize)
                    .setPageSize(pageSize)
                    .setEnablePlaceholders(enablePlaceholders)
                    .build()
                val liveData = LivePagedListBuilder(factory, config)
                    .build()
                modelLiveData.addSource(liveData, InitialLiveDataPoster(modelLiveData))

                pair = liveData to modelLiveData
                dataSourceCache[id] = pair
            } else if (reload) {
                Logger.log(StrategiesDataSource::class.java, "reload datasource: {}", id)
                // Detaching stops the replaced PagedList from loading more pages.
                pair.first.value?.detach()
                // stop forwarding the previous source before a new one is attached
                pair.second.removeSource(pair.first)
                if (clearValue) {
                    // Posting null lets observers show an empty state; postValue delivers only the
                    // latest pending value, so the null is skipped if the new list is posted
                    // before it runs.
                    pair.second.postValue(null)
                }

                val factory = Factory(repository, filter)
                val config = PagedList.Config.Builder()
                    .setInitialLoadSizeHint(pageSize)
                    .setPageSize(pageSize)
                    .setEnablePlaceholders(enablePlaceholders)
                    .build()
                val liveData = LivePagedListBuilder(factory, config)
                    .build()

                pair.second.addSource(liveData, ReloadLiveDataPoster(pair.second))
                pair = liveData to pair.second
                dataSourceCache[id] = pair
            }
            return pair.second
        }

        /**
         * Relays each PagedList into the mediator with postValue, which delivers on the main
         * thread and keeps only the latest pending value.
         */
        class InitialLiveDataPoster(private val live: MediatorLiveData<PagedList<Strategy>>) : Observer<PagedList<Strategy>> {
            override fun onChanged(t: PagedList<Strategy>) {
                live.postValue(t)
            }
        }

        class ReloadLiveDataPoster(private val live: MediatorLiveData<PagedList<Strategy>>) : Observer<PagedList<Strategy>> {
            override fun onChanged(t: PagedList<Strategy>) {
                live.postValue(t)
            }
        }

    }

    /**
     * This is the same instance as filter, not a copy: loads write limit, offset, total and items
     * into the object that the Factory and the caller also hold.
     */
    private val strategyFilter = filter

    /**
     * Every source the paging library asks for, including those created after invalidation, gets
     * this same filter instance, so one source's writes are seen by the next.
     */
    class Factory(
        val repository: TradingApi,
        var filter: Strategy.Filter
    ) : DataSource.Factory<Int, Strategy>() {

        override fun create(): DataSource<Int, Strategy> = StrategiesDataSource(repository, filter)
    }

    /**
     * Only logs. Every loadInitial result has a null previous key, so no earlier page is
     * requested.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Strategy>) {
        Logger.log(this, "loadBefore: {}", params)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Strategy>) {
        strategyFilter.limit = params.requestedLoadSize
        strategyFilter.offset = params.key
        repository.getAll(strategyFilter.copy()).subscribe { yv, error ->

            Logger.log(this, "StrategiesApiDataSource: loadAfter: {}, {} -> {}", params,
                yv?.data?.size,
                error)

            // A null result, including one from a failed call, sends an empty page and a null key,
            // which ends paging.
            yv?.run {
                // The next key is the offset of the following page: offset 20 with 20 rows gives
                // 40. A short page ends paging, as in loadInitial.
                callback.onResult(yv.data, if (data.size < params.requestedLoadSize) null else strategyFilter.offset + data.size)
            } ?: callback.onResult(emptyList(), null)
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Strategy>) {
        strategyFilter.limit = params.requestedLoadSize
        strategyFilter.offset = 0

        // When the filter already holds both rows and a total, such as those stored by the fetch
        // path below, no request is made.
        val total = filter.totalWithoutExcluded()
        val items = filter.itemsWithoutExcluded()
        if (total != null && items != null) {
            Logger.log(this, "StrategiesApiDataSource: loadInitial: from placeholders {} -> {}", params, items.size)

            // A next key is given only for scrollable filters with a full page: offset 0,
            // requested 20, 20 rows gives key 20; 15 rows gives null.
            val key = if (filter.scrollable && items.size >= params.requestedLoadSize) {
                strategyFilter.offset + items.size
            } else {
                null
            }
            // Scrollable with 20 rows and a total of 57 reports 57, leaving 37 placeholders; the
            // max keeps the count at least offset plus rows, as the callback requires.
            val resultTotal = if (filter.scrollable) {
                max(strategyFilter.offset + items.size, total)
            } else {
                items.size
            }

            Logger.log(this, "StrategiesApiDataSource: loaded initial: count={}, total={}", items.size, resultTotal)
            callback.onResult(items, strategyFilter.offset, resultTotal, null, key)
        } else {
            repository.getAll(strategyFilter.copy())
                .map {
                    strategyFilter.total = it.total
                    strategyFilter.items = it.data
                    it
                }
                .subscribe { yv, _ ->
                    if (yv != null) {
                        val key = if (filter.scrollable && yv.data.size >= params.requestedLoadSize) {
                            strategyFilter.offset + yv.data.size
                        } else {
                            null
                        }
                        // limit equals requestedLoadSize here: limit 20, 20 rows and total 57
                        // report 57, while a 12-row page reports 12 whatever its total.
                        val total = if (filter.scrollable  && yv.data.size == strategyFilter.limit) {
                            max(strategyFilter.offset + yv.data.size, yv.total)
                        } else {
                            yv.data.size
                        }

                        Logger.log(this, "StrategiesApiDataSource: loaded initial: count={}, total={}", yv.data.size, total)
                        callback.onResult(
                            yv.data,
                            strategyFilter.offset,
                            total,
                            null,
                            key
                        )
                    } else {
                        // No response, with the error ignored, gives an empty list at position 0
                        // and no keys.
                        callback.onResult(emptyList(), 0, 0, null, null)
                    }
                }
        }
    }
}
