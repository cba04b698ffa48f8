/*
 * Creates an EmailValidator from a Context. get reads the context from its provider on each call
 * and passes it to newInstance, so every call builds a new validator. create only wraps the
 * provider and reads nothing.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmailValidator_Factory implements Factory<EmailValidator> {
  public final Provider<Context> contextProvider;

  public EmailValidator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EmailValidator get() {
    return newInstance(contextProvider.get());
  }

  public static EmailValidator_Factory create(Provider<Context> contextProvider) {
    return new EmailValidator_Factory(contextProvider);
  }

  public static EmailValidator newInstance(Context context) {
    return new EmailValidator(context);
  }
}
