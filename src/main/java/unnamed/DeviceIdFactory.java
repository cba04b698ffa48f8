/*
 * Dagger factory for the device id String: get() pulls the current AppState from its provider and
 * passes it, with the held AnalyticsModule, to provideDeviceId. That method calls the module's own
 * provideDeviceId and throws a NullPointerException if it returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIdFactory implements Factory<String> {
    public final AnalyticsModule module;
    public final Provider<AppState> appStateProvider;

    public DeviceIdFactory(AnalyticsModule analyticsModule, Provider<AppState> provider) {
        this.module = analyticsModule;
        this.appStateProvider = provider;
    }

    public static DeviceIdFactory create(AnalyticsModule analyticsModule, Provider<AppState> provider) {
        return new DeviceIdFactory(analyticsModule, provider);
    }

    public static String provideDeviceId(AnalyticsModule analyticsModule, AppState appState) {
        return (String) Preconditions.checkNotNull(analyticsModule.provideDeviceId(appState), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public String get() {
        // The provider is asked again on every call, and nothing is cached here.
        return provideDeviceId(this.module, this.appStateProvider.get());
    }
}
