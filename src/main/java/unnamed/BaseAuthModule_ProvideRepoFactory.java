package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * Dagger factory for AppLockRepository. The building is done by the module; this class only
 * gathers the dependencies. Nothing is cached here: every get() resolves all providers again and
 * asks the module for a new result.
 */
public final class BaseAuthModule_ProvideRepoFactory implements Factory<AppLockRepository> {
    /**
     * The Module.
     */
    public final BaseAuthModule module;

    /**
     * The Storage provider.
     */
    public final Provider<PassCodeStorage> storageProvider;

    /**
     * The In memory storage api provider.
     */
    public final Provider<ForegroundTimeStorage> inMemoryStorageApiProvider;

    /**
     * The Encrypt helper provider.
     */
    public final Provider<DesEncryptor> encryptHelperProvider;

    /**
     * The Fingerprint utils provider.
     */
    public final Provider<FingerprintChecker> fingerprintUtilsProvider;

    /**
     * The Lock pin required period seconds provider.
     */
    public final Provider<Integer> lockPinRequiredPeriodSecondsProvider;

    /**
     * The Lock auth required period minutes provider.
     */
    public final Provider<Integer> lockAuthRequiredPeriodMinutesProvider;

    /**
     * The Api provider.
     */
    public final Provider<InvestmentApi> apiProvider;

    /**
     * The Afc headers provider.
     */
    public final Provider<Function0<AfcHeaders>> afcHeadersProvider;

    /**
     * Creates the factory.
     *
     * @param module module.
     * @param storageProvider storage provider.
     * @param inMemoryStorageApiProvider in memory storage api provider.
     * @param encryptHelperProvider encrypt helper provider.
     * @param fingerprintUtilsProvider fingerprint utils provider.
     * @param lockPinRequiredPeriodSecondsProvider lock pin required period seconds provider.
     * @param lockAuthRequiredPeriodMinutesProvider lock auth required period minutes provider.
     * @param apiProvider api provider.
     * @param afcHeadersProvider afc headers provider.
     */
    public BaseAuthModule_ProvideRepoFactory(final BaseAuthModule module, final Provider<PassCodeStorage> storageProvider,
            final Provider<ForegroundTimeStorage> inMemoryStorageApiProvider,
            final Provider<DesEncryptor> encryptHelperProvider,
            final Provider<FingerprintChecker> fingerprintUtilsProvider,
            final Provider<Integer> lockPinRequiredPeriodSecondsProvider,
            final Provider<Integer> lockAuthRequiredPeriodMinutesProvider, final Provider<InvestmentApi> apiProvider,
            final Provider<Function0<AfcHeaders>> afcHeadersProvider) {
        // Only the providers are stored; none is resolved until get() is called.
        this.module = module;
        this.storageProvider = storageProvider;
        this.inMemoryStorageApiProvider = inMemoryStorageApiProvider;
        this.encryptHelperProvider = encryptHelperProvider;
        this.fingerprintUtilsProvider = fingerprintUtilsProvider;
        this.lockPinRequiredPeriodSecondsProvider = lockPinRequiredPeriodSecondsProvider;
        this.lockAuthRequiredPeriodMinutesProvider = lockAuthRequiredPeriodMinutesProvider;
        this.apiProvider = apiProvider;
        this.afcHeadersProvider = afcHeadersProvider;
    }

    /**
     * Creates the factory.
     *
     * @param module module.
     * @param storageProvider storage provider.
     * @param inMemoryStorageApiProvider in memory storage api provider.
     * @param encryptHelperProvider encrypt helper provider.
     * @param fingerprintUtilsProvider fingerprint utils provider.
     * @param lockPinRequiredPeriodSecondsProvider lock pin required period seconds provider.
     * @param lockAuthRequiredPeriodMinutesProvider lock auth required period minutes provider.
     * @param apiProvider api provider.
     * @param afcHeadersProvider afc headers provider.
     * @return the factory.
     */
    public static BaseAuthModule_ProvideRepoFactory create(final BaseAuthModule module, final Provider<PassCodeStorage> storageProvider,
            final Provider<ForegroundTimeStorage> inMemoryStorageApiProvider,
            final Provider<DesEncryptor> encryptHelperProvider,
            final Provider<FingerprintChecker> fingerprintUtilsProvider,
            final Provider<Integer> lockPinRequiredPeriodSecondsProvider,
            final Provider<Integer> lockAuthRequiredPeriodMinutesProvider, final Provider<InvestmentApi> apiProvider,
            final Provider<Function0<AfcHeaders>> afcHeadersProvider) {
        // Static entry point with the same argument order as the constructor. Any reordering must
        // change both together.
        return new BaseAuthModule_ProvideRepoFactory(module, storageProvider, inMemoryStorageApiProvider, encryptHelperProvider,
                fingerprintUtilsProvider, lockPinRequiredPeriodSecondsProvider, lockAuthRequiredPeriodMinutesProvider,
                apiProvider, afcHeadersProvider);
    }

    /**
     * Provide repo app lock repository.
     *
     * @param module module.
     * @param storage storage.
     * @param inMemoryStorageApi in memory storage api.
     * @param encryptHelper encrypt helper.
     * @param fingerprintUtils fingerprint utils.
     * @param lockPinRequiredPeriodSeconds lock pin required period seconds.
     * @param lockAuthRequiredPeriodMinutes lock auth required period minutes.
     * @param api api.
     * @param afcHeaders afc headers.
     * @return the app lock repository.
     */
    public static AppLockRepository provideRepo(final BaseAuthModule module, final PassCodeStorage storage,
            final ForegroundTimeStorage inMemoryStorageApi, final DesEncryptor encryptHelper,
            final FingerprintChecker fingerprintUtils, final int lockPinRequiredPeriodSeconds,
            final int lockAuthRequiredPeriodMinutes, final InvestmentApi api,
            final Function0<AfcHeaders> afcHeaders) {
        // All construction logic lives in the module; this method only passes the arguments
        // through in order.
        final AppLockRepository repository = module.provideRepo(storage, inMemoryStorageApi, encryptHelper,
                fingerprintUtils, lockPinRequiredPeriodSeconds, lockAuthRequiredPeriodMinutes, api, afcHeaders);
        // A null from the module fails here with NullPointerException and this message, not later
        // at the point of use.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    /**
     * Gets the app lock repository.
     *
     * @return the app lock repository.
     */
    @Override
    public AppLockRepository get() {
        // Each Integer provider is unboxed with intValue, so a null from either period provider
        // throws NullPointerException. The seconds and minutes values are both int and sit next to
        // each other. Swapping them still compiles and silently mixes up the two periods.
        return provideRepo(this.module, this.storageProvider.get(), this.inMemoryStorageApiProvider.get(),
                this.encryptHelperProvider.get(), this.fingerprintUtilsProvider.get(),
                this.lockPinRequiredPeriodSecondsProvider.get().intValue(),
                this.lockAuthRequiredPeriodMinutesProvider.get().intValue(), this.apiProvider.get(),
                this.afcHeadersProvider.get());
    }
}
