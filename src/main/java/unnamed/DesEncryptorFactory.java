/*
 * Dagger factory that creates a new DesEncryptor on every get() call. The factory itself is a
 * single shared instance held in the InstanceHolder class.
 */
package unnamed;

import dagger.internal.Factory;

public final class DesEncryptorFactory implements Factory<DesEncryptor> {
  @Override
  public DesEncryptor get() {
    return newInstance();
  }

  public static DesEncryptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DesEncryptor newInstance() {
    return new DesEncryptor();
  }

  public static final class InstanceHolder {
    public static final DesEncryptorFactory INSTANCE = new DesEncryptorFactory();
  }
}
