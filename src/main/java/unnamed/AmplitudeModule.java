/*
 * Dagger module that supplies one byte array as a singleton binding through a @Provides method.
 */
package unnamed;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class AmplitudeModule {

    @Singleton
    @Provides
    public final byte[] provideAmplitudeSkSuffix() {
        // Secret key suffix goes here
        return new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }
}
