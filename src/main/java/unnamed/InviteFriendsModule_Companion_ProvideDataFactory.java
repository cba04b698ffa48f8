/*
 * Dagger factory that supplies a ProgramSource by asking the module's provideData method for one
 * built from the InviteFriendsFragment. get resolves the fragment provider on each call and passes
 * the fragment to the static provideData. That method calls the module and throws
 * NullPointerException if the result is null. create only stores the module and the provider.
 */
package unnamed;

import com.miralio.investments.presentation.invitefriends.InviteFriendsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InviteFriendsModule_Companion_ProvideDataFactory implements Factory<ProgramSource> {
  public final InviteFriendsModule module;
  public final Provider<InviteFriendsFragment> fragmentProvider;

  public InviteFriendsModule_Companion_ProvideDataFactory(InviteFriendsModule module, Provider<InviteFriendsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProgramSource get() {
    return provideData(module, fragmentProvider.get());
  }

  public static InviteFriendsModule_Companion_ProvideDataFactory create(InviteFriendsModule module, Provider<InviteFriendsFragment> fragmentProvider) {
    return new InviteFriendsModule_Companion_ProvideDataFactory(module, fragmentProvider);
  }

  public static ProgramSource provideData(InviteFriendsModule instance, InviteFriendsFragment fragment) {
    return Preconditions.checkNotNull(instance.provideData(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
