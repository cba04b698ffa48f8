/*
 * Declares the Retrofit GET endpoints for calendar events and news posts, each returning an RxJava
 * Single that makes the request when subscribed. Event lists and news post lists each have two
 * overloads, one adding a language path segment. Both take an optional query-parameter object that
 * is expanded into URL query parameters.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import io.reactivex.Single

interface CalendarNewsService {

    //////////////////////////////////
    // calendar methods
    //////////////////////////////////

    @GET("calendar/events/")
    fun getCalendarEvents(@QueryMap params: CalendarEvent.CalendarQueryParams = CalendarEvent.CalendarQueryParams()): Single<PagedList<CalendarEvent>>

    /**
     * Same query as the overload above but under a language segment, e.g. language "en" requests
     * calendar/events/en/.
     */
    @GET("calendar/events/{language}/")
    fun getCalendarEvents(@Path("language") language: String, @QueryMap params: CalendarEvent.CalendarQueryParams = CalendarEvent.CalendarQueryParams()): Single<PagedList<CalendarEvent>>

    @GET("calendar/countries/")
    fun getCalendarCountries(): Single<List<String>>
    @GET("calendar/currencies/")
    fun getCalendarCurrencies(): Single<List<String>>

    @GET("calendar/languages/")
    fun getCalendarLanguages(): Single<List<CalendarLang>>

    //////////////////////////////////
    // news methods
    //////////////////////////////////

    @GET("news/post/{language}/{id}/")
    fun getNewsPost(@Path("language") language: String, @Path("id") id: String): Single<NewsPost>

    /**
     * Kotlin callers may omit params, and a fresh default QueryParams is then sent.
     */
    @GET("news/post/")
    fun getNewsPosts(@QueryMap params: NewsPost.QueryParams = NewsPost.QueryParams()): Single<PagedList<NewsPost>>

    @GET("news/post/{language}/")
    fun getNewsPosts(@Path("language") language: String, @QueryMap params: NewsPost.QueryParams = NewsPost.QueryParams()): Single<PagedList<NewsPost>>

    @GET("news/languages/")
    fun getNewsLanguages(): Single<List<String>>

}
