/*
 * Creates the ChatContainerViewModel for the dependency graph by calling
 * ChatModule.provideViewModel with five dependencies: the Application, the department settings,
 * the remote feature config, the chat router and ChatModule's ChatConfigProvider. The constructor
 * and create only store the module and the providers. get() resolves all five and passes them
 * through the static provideViewModel, which rejects a null result.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatModule_ProvideViewModelFactory implements Factory<ChatContainerViewModel> {
  public final ChatModule module;
  public final Provider<Application> appProvider;
  public final Provider<DepartmentSettings> chatRepositoryProvider;
  public final Provider<FeatureConfig> remoteConfigApiProvider;
  public final Provider<Router> chatRouterProvider;
  /**
   * Supplies the nested ChatModule.ChatConfigProvider type, which is passed last to the module
   * method.
   */
  public final Provider<ChatModule.ChatConfigProvider> chatConfigProvider;

  public ChatModule_ProvideViewModelFactory(ChatModule module, Provider<Application> appProvider, Provider<DepartmentSettings> chatRepositoryProvider, Provider<FeatureConfig> remoteConfigApiProvider, Provider<Router> chatRouterProvider, Provider<ChatModule.ChatConfigProvider> chatConfigProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
    this.chatRouterProvider = chatRouterProvider;
    this.chatConfigProvider = chatConfigProvider;
  }

  @Override
  public ChatContainerViewModel get() {
    // Each call makes a new request to every provider and a fresh module call; this factory keeps
    // no ChatContainerViewModel.
    return provideViewModel(module, appProvider.get(), chatRepositoryProvider.get(), remoteConfigApiProvider.get(), chatRouterProvider.get(), chatConfigProvider.get());
  }

  public static ChatModule_ProvideViewModelFactory create(ChatModule module, Provider<Application> appProvider, Provider<DepartmentSettings> chatRepositoryProvider, Provider<FeatureConfig> remoteConfigApiProvider, Provider<Router> chatRouterProvider, Provider<ChatModule.ChatConfigProvider> chatConfigProvider) {
    return new ChatModule_ProvideViewModelFactory(module, appProvider, chatRepositoryProvider, remoteConfigApiProvider, chatRouterProvider, chatConfigProvider);
  }

  /**
   * Usable without a factory instance. The null check turns a null module result into a
   * NullPointerException with the message below.
   */
  public static ChatContainerViewModel provideViewModel(ChatModule instance, Application app, DepartmentSettings chatRepository, FeatureConfig remoteConfigApi, Router chatRouter, ChatModule.ChatConfigProvider chatConfig) {
    return Preconditions.checkNotNull(instance.provideViewModel(app, chatRepository, remoteConfigApi, chatRouter, chatConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
