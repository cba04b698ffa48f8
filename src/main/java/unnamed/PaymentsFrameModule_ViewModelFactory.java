/*
 * Builds a PaymentFrameViewModel by pulling a value from each of the six providers and passing
 * them to PaymentsFrameModule.viewModel. The static viewModel method does the call and rejects a
 * null result, and get wires the stored module and providers into it. create is a static
 * alternative to the constructor.
 */
package unnamed;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsFrameModule_ViewModelFactory implements Factory<PaymentFrameViewModel> {
   public final PaymentsFrameModule module;
   public final Provider<Navigator2> routerProvider;
   public final Provider<AppState> stateProvider;
   public final Provider<PaymentMethod.OperationType> typeProvider;
   public final Provider<UserApi> userRepositoryProvider;
   public final Provider<DeviceIdProvider> deviceUtilsProvider;
   public final Provider<DownloadManager> downloadManagerProvider;

   public PaymentsFrameModule_ViewModelFactory(
      PaymentsFrameModule module,
      Provider<Navigator2> routerProvider,
      Provider<AppState> stateProvider,
      Provider<PaymentMethod.OperationType> typeProvider,
      Provider<UserApi> userRepositoryProvider,
      Provider<DeviceIdProvider> deviceUtilsProvider,
      Provider<DownloadManager> downloadManagerProvider
   ) {
      this.module = module;
      this.routerProvider = routerProvider;
      this.stateProvider = stateProvider;
      this.typeProvider = typeProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.deviceUtilsProvider = deviceUtilsProvider;
      this.downloadManagerProvider = downloadManagerProvider;
   }

   public static PaymentsFrameModule_ViewModelFactory create(
      PaymentsFrameModule module,
      Provider<Navigator2> routerProvider,
      Provider<AppState> stateProvider,
      Provider<PaymentMethod.OperationType> typeProvider,
      Provider<UserApi> userRepositoryProvider,
      Provider<DeviceIdProvider> deviceUtilsProvider,
      Provider<DownloadManager> downloadManagerProvider
   ) {
      return new PaymentsFrameModule_ViewModelFactory(
         module, routerProvider, stateProvider, typeProvider, userRepositoryProvider, deviceUtilsProvider, downloadManagerProvider
      );
   }

   /**
    * Delegates to the module's viewModel method with the arguments in the same order. A null
    * result throws a NullPointerException carrying the given message.
    */
   public static PaymentFrameViewModel viewModel(
      PaymentsFrameModule paymentsFrameModule,
      Navigator2 router,
      AppState state,
      PaymentMethod.OperationType type,
      UserApi userRepository,
      DeviceIdProvider deviceUtils,
      DownloadManager downloadManager
   ) {
      PaymentFrameViewModel viewModel =
         paymentsFrameModule.viewModel(router, state, type, userRepository, deviceUtils, downloadManager);
      Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
      return viewModel;
   }

   @Override
   public PaymentFrameViewModel get() {
      // Each call reads every provider again and asks the module for a new view model.
      return viewModel(
         this.module,
         this.routerProvider.get(),
         this.stateProvider.get(),
         this.typeProvider.get(),
         this.userRepositoryProvider.get(),
         this.deviceUtilsProvider.get(),
         this.downloadManagerProvider.get()
      );
   }
}
