/*
 * Dagger factory that builds a new CountryListPresenter on each get call, taking the
 * CountryProvider from its provider at that moment. newInstance is the static form for a value
 * that is already resolved, and create wraps a provider in a new factory.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryListPresenter_Factory implements Factory<CountryListPresenter> {
    public final Provider<CountryProvider> countryRepositoryProvider;

    public CountryListPresenter_Factory(Provider<CountryProvider> countryRepositoryProvider) {
        this.countryRepositoryProvider = countryRepositoryProvider;
    }

    public static CountryListPresenter_Factory create(Provider<CountryProvider> provider) {
        return new CountryListPresenter_Factory(provider);
    }

    public static CountryListPresenter newInstance(CountryProvider countryRepository) {
        return new CountryListPresenter(countryRepository);
    }

    @Override
    public CountryListPresenter get() {
        return newInstance(countryRepositoryProvider.get());
    }
}
