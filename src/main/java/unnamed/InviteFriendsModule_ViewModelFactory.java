/*
 * Dagger factory that builds a PartnerLinkViewModel by passing the module four dependencies: app
 * state, user API, URL repository and program source. On each get() call it pulls these from their
 * providers and calls the module's viewModel method. The static create and viewModel methods let
 * component code build the factory, or call the provision directly without one. A null result from
 * the module method is turned into a failure with the given message, instead of being returned.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ViewModelFactory implements Factory<PartnerLinkViewModel> {
    public final InviteFriendsModule module;

    public final Provider<AppState> stateProvider;

    public final Provider<UserApi> userRepositoryProvider;

    public final Provider<UrlsRepository> urlsRepositoryProvider;

    public final Provider<ProgramSource> sourceProvider;

    public InviteFriendsModule_ViewModelFactory(
            InviteFriendsModule module,
            Provider<AppState> stateProvider,
            Provider<UserApi> userRepositoryProvider,
            Provider<UrlsRepository> urlsRepositoryProvider,
            Provider<ProgramSource> sourceProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.urlsRepositoryProvider = urlsRepositoryProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public PartnerLinkViewModel get() {
        // Every call resolves all four providers again. Whether the same instances come back
        // depends on how those providers are scoped.
        return viewModel(
                module,
                stateProvider.get(),
                userRepositoryProvider.get(),
                urlsRepositoryProvider.get(),
                sourceProvider.get());
    }

    public static InviteFriendsModule_ViewModelFactory create(
            InviteFriendsModule module,
            Provider<AppState> stateProvider,
            Provider<UserApi> userRepositoryProvider,
            Provider<UrlsRepository> urlsRepositoryProvider,
            Provider<ProgramSource> sourceProvider) {
        return new InviteFriendsModule_ViewModelFactory(
                module,
                stateProvider,
                userRepositoryProvider,
                urlsRepositoryProvider,
                sourceProvider);
    }

    public static PartnerLinkViewModel viewModel(
            InviteFriendsModule module,
            AppState state,
            UserApi userRepository,
            UrlsRepository urlsRepository,
            ProgramSource source) {
        // The module method is declared non-null, so checkNotNull fails here rather than letting a
        // null view model reach the caller.
        return Preconditions.checkNotNull(
                module.viewModel(
                        state,
                        userRepository,
                        urlsRepository,
                        source),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
