/*
 * Dagger factory that builds a CalendarViewModel through SearchModule.viewModel, taking an
 * AppState, a Navigator2 and a NewsRepository from their providers each time get() is called. The
 * static viewModel method does the module call and the null check, so get() and generated
 * components share one path. Any reuse of the view model depends on the module or the providers,
 * not on this factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ViewModelFactory implements Factory<CalendarViewModel> {
    
    public final SearchModule module;
    public final javax.inject.Provider<AppState> stateProvider;
    /**
     * Supplies the Navigator2 that is passed as the module's router argument.
     */
    public final javax.inject.Provider<Navigator2> routerProvider;
    public final javax.inject.Provider<NewsRepository> newsRepositoryProvider;

    public SearchModule_ViewModelFactory(SearchModule module, javax.inject.Provider<AppState> stateProvider, javax.inject.Provider<Navigator2> routerProvider, javax.inject.Provider<NewsRepository> newsRepositoryProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.routerProvider = routerProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
    }

    public static SearchModule_ViewModelFactory create(SearchModule module, javax.inject.Provider<AppState> stateProvider, javax.inject.Provider<Navigator2> routerProvider, javax.inject.Provider<NewsRepository> newsRepositoryProvider) {
        return new SearchModule_ViewModelFactory(module, stateProvider, routerProvider, newsRepositoryProvider);
    }

    public static CalendarViewModel viewModel(SearchModule module, AppState state, Navigator2 router, NewsRepository newsRepository) {
        CalendarViewModel viewModel = module.viewModel(state, router, newsRepository);
        // Throws a NullPointerException with this message if the module returns null, since the
        // provision is not marked nullable.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    @Override
    public CalendarViewModel get() {
        // Providers are queried in order: state, router, then news repository, matching the
        // module's parameter order.
        return viewModel(this.module, (AppState)this.stateProvider.get(), (Navigator2)this.routerProvider.get(), (NewsRepository)this.newsRepositoryProvider.get());
    }
}
