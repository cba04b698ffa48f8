/*
 * Members injector that takes an AuthManager and then a ChatManager from their providers. It
 * assigns them to the activity's loginManager and chat fields. create only wraps the two
 * providers, and the static inject methods set one field each for a caller that already has the
 * value.
 */
package unnamed;

import com.miralio.android.auth.presentation.login.LoginActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of LoginActivity.
 */
public final class LoginManagerFragment_MembersInjector implements MembersInjector<LoginActivity> {
  public final Provider<AuthManager> loginManagerProvider;
  public final Provider<ChatManager> chatProvider;

  public LoginManagerFragment_MembersInjector(Provider<AuthManager> loginManagerProvider, Provider<ChatManager> chatProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<AuthManager> loginManagerProvider, Provider<ChatManager> chatProvider) {
    return new LoginManagerFragment_MembersInjector(loginManagerProvider, chatProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The only state kept is the two providers; each injectMembers call asks them again.
    injectLoginManager(instance, loginManagerProvider.get());
    injectChat(instance, chatProvider.get());
  }

  public static void injectLoginManager(LoginActivity instance, AuthManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectChat(LoginActivity instance, ChatManager chat) {
    instance.chat = chat;
  }
}
