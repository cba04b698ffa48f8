/*
 * Works out the user's current country by matching country codes against a country list loaded
 * from the investment API. getCurrentCountry tries the SIM-derived code first. If that gives
 * nothing, it asks the country API, which is capped at one second and falls back to the device
 * locale on error. If the result is still empty, it tries the locale once more. Each source's code
 * is matched against the list, and a code with no match gives an empty Maybe, so the next source
 * is tried.
 */
package unnamed

import io.reactivex.Maybe
import android.content.Context
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Single

@Singleton
class CountryProvider @Inject constructor(
    private val context: Context,
    private val countriesApi: CountryApi,
    private val investmentApi: InvestmentApi
) : BaseRepository() {

    private fun findCountryByCode(
        countryCode: String,
        countriesList: List<PartnerDetails>
    ): PartnerDetails? {
        // The match ignores case, so "de" matches an entry coded "DE". The first matching entry
        // wins, and null means no entry matched.
        return countriesList.find {
            it.code.equals(
                other = countryCode,
                ignoreCase = true
            )
        }
    }

    private fun getCountryFromLocale(countriesList: List<PartnerDetails>): Maybe<PartnerDetails> {
        return Single.fromCallable { AndroidUtils.getCountryFromLocale(context) }
            .flatMapMaybe { countryCode ->
                if (countryCode.isBlank()) {
                    // A blank code skips the lookup, and the null falls through to Maybe.empty()
                    // below.
                    null
                } else {
                    findCountryByCode(
                        countryCode = countryCode,
                        countriesList = countriesList
                    )
                }?.let { Maybe.just(it) } ?: Maybe.empty()
            }
    }

    private fun getCountryFromSim(countriesList: List<PartnerDetails>): Maybe<PartnerDetails> {
        // orEmpty turns a null SIM country into an empty string, which the blank check then maps
        // to an empty Maybe.
        return Single.fromCallable { AndroidUtils.getUserCountry(context).orEmpty() }
            .flatMapMaybe { countryCode ->
                if (countryCode.isBlank()) {
                    null
                } else {
                    findCountryByCode(
                        countryCode = countryCode,
                        countriesList = countriesList
                    )
                }?.let { Maybe.just(it) } ?: Maybe.empty()
            }
    }

    private fun getCountryFromApi(countriesList: List<PartnerDetails>): Maybe<PartnerDetails> {
        return countriesApi.getCurrentCountry()
            .map {
                it.alpha2Code
            }
            .flatMapMaybe { countryCode ->
                findCountryByCode(
                    countryCode = countryCode,
                    countriesList = countriesList
                )?.let { Maybe.just(it) } ?: Maybe.empty()
            }
            .timeout(1, TimeUnit.SECONDS)
            .onErrorResumeNext(getCountryFromLocale(countriesList))
    }

    fun getCountryList(): Single<List<PartnerDetails>> {
        return investmentApi.countries
            .map { it.map { dto -> CountryMapper.map(dto) } }
            .cached("COUNTRY_LIST", -1)
    }

    fun getCurrentCountry(): Maybe<PartnerDetails> {
        return getCountryList()
            .flatMapMaybe { countriesList ->
                getCountryFromSim(countriesList)
                    .switchIfEmpty(getCountryFromApi(countriesList))
                    .switchIfEmpty(getCountryFromLocale(countriesList))
            }
    }
}
