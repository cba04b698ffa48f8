/*
 * Supplies the byte array from the module's provider method. The factory has no other dependency,
 * so create needs only the module.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmplitudeModule_ProvideAmplitudeSkSuffixFactory implements Factory<byte[]> {
  public final AmplitudeModule module;

  public AmplitudeModule_ProvideAmplitudeSkSuffixFactory(AmplitudeModule module) {
    this.module = module;
  }

  @Override
  public byte[] get() {
    return provideAmplitudeSkSuffix(module);
  }

  public static AmplitudeModule_ProvideAmplitudeSkSuffixFactory create(AmplitudeModule module) {
    return new AmplitudeModule_ProvideAmplitudeSkSuffixFactory(module);
  }

  public static byte[] provideAmplitudeSkSuffix(AmplitudeModule instance) {
    // Only null is checked here; the array's length and content are not.
    return Preconditions.checkNotNull(instance.provideAmplitudeSkSuffix(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
