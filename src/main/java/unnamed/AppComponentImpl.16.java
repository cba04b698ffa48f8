package unnamed;
import android.app.DownloadManager;
import com.miralio.android.auth.presentation.lockscreen.fingerprint.FingerprintDialogFragment;
import com.miralio.android.auth.presentation.personalinfo.PersonalInfoFragment;
import com.miralio.investments.presentation.kyc.KycStatusFragment;
import com.miralio.investments.presentation.payments.confirmation.ConfirmationFragment;
import com.miralio.investments.presentation.payments.details.DetailsFragment;
import com.miralio.investments.presentation.payments.pdfpayment.PdfPaymentFragment;
import com.miralio.investments.presentation.payments.qrcode.QrCodeFragment;
import com.miralio.investments.presentation.payments.verification.VerificationFragment;
import com.miralio.investments.presentation.payments.webpayment.WebPaymentFragment;
import com.miralio.presentation.brick.InternetConnectionFragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.InstanceFactory;
import java.util.Map;

import javax.inject.Provider;

import unnamed.ConfirmationFragmentInjector.ConfirmationFragmentSubcomponent;
import unnamed.DetailsFragmentInjector.DetailsFragmentSubcomponent;
import unnamed.FingerprintDialogFragmentInjector.FingerprintDialogFragmentSubcomponent;
import unnamed.InternetConnectionFragmentInjector.InternetConnectionSubcomponent;
import unnamed.KycStatusFragmentInjector.KycStatusSubcomponent;
import unnamed.PaymentsComponentInjector.PaymentsSubcomponent;
import unnamed.PdfPaymentFragmentInjector.PdfPaymentSubcomponent;
import unnamed.PersonalInfoFragmentInjector.PersonalInfoFragmentSubcomponent;
import unnamed.QrCodeFragmentInjector.QrCodeFragmentSubcomponent;
import unnamed.VerificationFragmentInjector.VerificationFragmentSubcomponent;
import unnamed.WebPaymentFragmentInjector.WebPaymentFragmentSubcomponent;

/**
 * Holds the app-wide providers that each payment screen subcomponent reads when it builds its view
 * model map. The fields are public and mutable. Each one must be set before any subcomponent
 * builds a map or injects. The Guava map builder throws NullPointerException on a null value, and
 * the inject methods call get() on these fields.
 */
public final class AppComponentImpl implements AppComponent2 {
  public Provider<PartnershipModule2> partnershipViewModelProvider;

  public Provider<FilterViewModel> viewModelProvider5;

  public Provider<ConnectivityViewModel> viewModelProvider2;

  public Provider<KycPermissionsViewModel> viewModelProvider6;

  public Provider<TransactionsViewModel> viewModelProvider15;

  public Provider<InvestmentActionViewModel> viewModelProvider16;

  public Provider<InvestmentsViewModel> viewModelProvider14;

  public Provider<DepositViewModel> viewModelProvider4;

  public Provider<BootViewModel> viewModelProvider8;

  public Provider<AuthViewModel> viewModelProvider7;

  public Provider<PushDeepLinkViewModel> viewModelProvider3;

  public Provider<PortfolioViewModel> viewModelProvider9;

  public Provider<StateViewModel> viewModelProvider10;

  public Provider<InvestmentInvoiceViewModel> viewModelProvider11;

  public Provider<AppViewModel> viewModelProvider12;

  public Provider<HomeViewModel> viewModelProvider13;

  /**
   * Inside the payment subcomponents that declare their own viewModelProvider, the unqualified
   * name means their field, not this one. Reach this provider there only as
   * AppComponentImpl.this.viewModelProvider.
   */
  public Provider<AppsFlyerViewModel> viewModelProvider;

  public Provider<Navigator2> provideMainRouterProvider;

  public Provider<DownloadManager> provideDownloadManagerProvider;

  public Provider<InvoiceService> providePaymentsRepositoryProvider;

  public Provider<UserApi> provideUserRepositoryProvider;

  public Provider<AppPreferences3> appStateProvider;

  public Provider<ChatManager> chatProvider;

  public final class PersonalInfoFragmentSubcomponentImpl implements PersonalInfoFragmentSubcomponent {
    /**
     * The fragment is not stored. It matters only when inject is called with the instance to fill.
     */
    public PersonalInfoFragmentSubcomponentImpl(PersonalInfoFragment arg0) {
    }

    /**
     * The return value allows chaining. inject discards it because the fragment is changed in
     * place.
     */
    @CanIgnoreReturnValue
    private PersonalInfoFragment injectPersonalInfoFragment(PersonalInfoFragment instance) {
      // A new presenter is built on every injection, so two fragments never share one.
      BaseFragment_MembersInjector.injectPresenter(instance, new PersonalInfoPresenter());
      BaseFragment_MembersInjector.injectBtnGotIt(instance, getNamedString());
      return instance;
    }

    @Override
    public void inject(PersonalInfoFragment arg0) {
      injectPersonalInfoFragment(arg0);
    }
  }

  public final class PersonalInfoFragmentSubcomponentBuilder implements PersonalInfoFragmentSubcomponent.Factory {
    @Override
    public PersonalInfoFragmentSubcomponent create(PersonalInfoFragment arg0) {
      // A null fragment fails here with NullPointerException, so no subcomponent is ever created
      // for null.
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new PersonalInfoFragmentSubcomponentImpl(arg0);
    }
  }

  public final class FingerprintDialogFragmentSubcomponentImpl implements FingerprintDialogFragmentSubcomponent {
    /**
     * The fragment is not stored. The presenter is created at injection time.
     */
    public FingerprintDialogFragmentSubcomponentImpl(FingerprintDialogFragment arg0) {
    }

    private FingerprintPresenter getFingerprintPresenter() {
      // get() runs for each presenter created, so each injection reads the provider anew.
      return new FingerprintPresenter(provideRepoProvider.get());
    }

    @CanIgnoreReturnValue
    private FingerprintDialogFragment injectFingerprintDialogFragment(FingerprintDialogFragment instance) {
      FingerprintUi_MembersInjector.injectPresenter(instance, getFingerprintPresenter());
      return instance;
    }

    @Override
    public void inject(FingerprintDialogFragment arg0) {
      injectFingerprintDialogFragment(arg0);
    }
  }

  public final class FingerprintDialogFragmentSubcomponentBuilder implements FingerprintDialogFragmentSubcomponent.Factory {
    @Override
    public FingerprintDialogFragmentSubcomponent create(FingerprintDialogFragment arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new FingerprintDialogFragmentSubcomponentImpl(arg0);
    }
  }

  public final class KycStatusFragmentSubcomponentImpl implements KycStatusSubcomponent {
    /**
     * The fragment is not stored. Only the view model factory is injected.
     */
    public KycStatusFragmentSubcomponentImpl(KycStatusFragment arg0) {
    }

    @CanIgnoreReturnValue
    private KycStatusFragment injectKycStatusFragment(KycStatusFragment instance) {
      FragmentViewModelInjector_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(KycStatusFragment arg0) {
      injectKycStatusFragment(arg0);
    }
  }

  public final class KycStatusFragmentSubcomponentBuilder implements KycStatusSubcomponent.Factory {
    @Override
    public KycStatusSubcomponent create(KycStatusFragment arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new KycStatusFragmentSubcomponentImpl(arg0);
    }
  }

  public final class InternetConnectionFragmentSubcomponentImpl implements InternetConnectionSubcomponent {
    /**
     * The fragment is not stored. Only the view model factory is injected.
     */
    public InternetConnectionFragmentSubcomponentImpl(InternetConnectionFragment arg0) {
    }

    @CanIgnoreReturnValue
    private InternetConnectionFragment injectInternetConnectionFragment(
        InternetConnectionFragment instance) {
      FragmentViewModelInjector_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(InternetConnectionFragment arg0) {
      injectInternetConnectionFragment(arg0);
    }
  }

  public final class InternetConnectionFragmentSubcomponentBuilder implements InternetConnectionSubcomponent.Factory {
    @Override
    public InternetConnectionSubcomponent create(InternetConnectionFragment arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new InternetConnectionFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Nests the builders and implementations for the payment screens. Every screen entry map repeats
   * the app-wide view model entries from the enclosing component.
   */
  public final class PaymentsSubcomponentImpl implements PaymentsSubcomponent {
    public final class WebPaymentFragmentSubcomponentBuilder implements WebPaymentFragmentSubcomponent.Factory {
      @Override
      public WebPaymentFragmentSubcomponent create(WebPaymentFragment arg0) {
        // Rejects a null fragment before anything is built. Otherwise InstanceFactory would be
        // handed null later in initialize.
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A new module instance is made for every fragment, so no module state is shared between
        // two payment screens.
        return new WebPaymentFragmentSubcomponentImpl(new WebPaymentModule(), arg0);
      }
    }

    public final class PdfPaymentFragmentSubcomponentBuilder implements PdfPaymentSubcomponent.Factory {
      @Override
      public PdfPaymentSubcomponent create(PdfPaymentFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A new module per fragment, as with the web payment builder.
        return new PdfPaymentFragmentSubcomponentImpl(new PdfPaymentModule(), arg0);
      }
    }

    public final class QrCodeFragmentSubcomponentBuilder implements QrCodeFragmentSubcomponent.Factory {
      @Override
      public QrCodeFragmentSubcomponent create(QrCodeFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A new QrPaymentNavArgs per fragment, passed as the module of the subcomponent.
        return new QrCodeFragmentSubcomponentImpl(new QrPaymentNavArgs(), arg0);
      }
    }

    /**
     * Implements the Builder interface rather than Factory, but its create method behaves like the
     * other builders: it rejects null and makes a new module.
     */
    public final class DetailsFragmentSubcomponentBuilder implements DetailsFragmentSubcomponent.Builder {
      @Override
      public DetailsFragmentSubcomponent create(DetailsFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A new module per fragment.
        return new DetailsFragmentSubcomponentImpl(new DetailsModule(), arg0);
      }
    }

    public final class ConfirmationFragmentSubcomponentBuilder implements ConfirmationFragmentSubcomponent.Factory {
      @Override
      public ConfirmationFragmentSubcomponent create(ConfirmationFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A new module per fragment.
        return new ConfirmationFragmentSubcomponentImpl(new ConfirmationModule(), arg0);
      }
    }

    public final class VerificationFragmentSubcomponentBuilder implements VerificationFragmentSubcomponent.Factory {
      @Override
      public VerificationFragmentSubcomponent create(VerificationFragment arg0) {
        if (arg0 == null) {
          throw new NullPointerException();
        }
        // A new module per fragment.
        return new VerificationFragmentSubcomponentImpl(new VerificationModule(), arg0);
      }
    }

    /**
     * Each create call on the builder yields a new instance, so the providers built in initialize
     * belong to one fragment only.
     */
    public final class WebPaymentFragmentSubcomponentImpl implements WebPaymentFragmentSubcomponent {
      public Provider<WebPaymentData> provideDataProvider;

      public Provider<WebPaymentFragment> fragmentProvider;

      public Provider<WebPaymentViewModel> viewModelProvider;

      /**
       * The providers are created once here. Later calls to inject reuse them but build a fresh
       * map each time.
       */
      public WebPaymentFragmentSubcomponentImpl(WebPaymentModule module,
          WebPaymentFragment fragment) {
        initialize(module,fragment);
      }

      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Expected size 18 means the 17 shared view model entries plus this screen's own entry.
        // ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key, so this
        // screen's view model class must not also appear among the shared keys. The raw Provider
        // casts bypass generic checking, so a mismatch between a key class and its provider
        // compiles without error. Here the unqualified viewModelProvider is this subcomponent's
        // field, which shadows the outer field of the same name. The outer one is reached only
        // through AppComponentImpl.this.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(WebPaymentViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The order is required. The data provider wraps fragmentProvider, and the view model
       * provider wraps provideDataProvider. Moving a line up would pass a null field into the
       * factory call.
       */
      private void initialize(final WebPaymentModule module, final WebPaymentFragment fragment) {
        this.fragmentProvider = InstanceFactory.create(fragment);
        this.provideDataProvider = WebPaymentDataFactory.create(module, fragmentProvider);
        // Of the payment view models, only this one also receives the download manager provider.
        this.viewModelProvider = WebPaymentViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.providePaymentsRepositoryProvider, AppComponentImpl.this.provideDownloadManagerProvider, AppComponentImpl.this.provideMainRouterProvider, provideDataProvider);
      }

      @CanIgnoreReturnValue
      private WebPaymentFragment injectWebPaymentFragment(WebPaymentFragment instance) {
        // Each call builds a new map and a new factory, so every injection gets its own factory
        // instance. The view model factory is set before the chat.
        FragmentViewModelInjector_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // get() runs once per injection. The fragment keeps whatever instance the provider returns
        // at that moment.
        WebPaymentFragment_MembersInjector.injectChat(instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      @Override
      public void inject(WebPaymentFragment arg0) {
        injectWebPaymentFragment(arg0);
      }
    }

    public final class PdfPaymentFragmentSubcomponentImpl implements PdfPaymentSubcomponent {
      public Provider<PdfPaymentData> provideDataProvider;

      public Provider<PdfPaymentFragment> fragmentProvider;

      public Provider<PaymentDownloadViewModel> viewModelProvider;

      public PdfPaymentFragmentSubcomponentImpl(PdfPaymentModule module,
          PdfPaymentFragment fragment) {
        initialize(module,fragment);
      }

      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 17 shared entries plus the download view model, which is 18 keys. Adding a shared
        // entry means raising the expected size in every copy of this map.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(PaymentDownloadViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Same ordering rule as the other screens: fragment, then data, then view model.
       */
      private void initialize(final PdfPaymentModule module, final PdfPaymentFragment fragment) {
        this.fragmentProvider = InstanceFactory.create(fragment);
        this.provideDataProvider = PdfPaymentDataFactory.create(module, fragmentProvider);
        // This view model takes no payments repository or router, only app state, the download
        // manager and the screen data.
        this.viewModelProvider = PaymentDownloadViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.provideDownloadManagerProvider, provideDataProvider);
      }

      @CanIgnoreReturnValue
      private PdfPaymentFragment injectPdfPaymentFragment(PdfPaymentFragment instance) {
        FragmentViewModelInjector_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The chat is read from the app-wide provider at injection time, after the factory is set.
        PdfPaymentFragment_MembersInjector.injectChat(instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      @Override
      public void inject(PdfPaymentFragment arg0) {
        injectPdfPaymentFragment(arg0);
      }
    }

    public final class QrCodeFragmentSubcomponentImpl implements QrCodeFragmentSubcomponent {
      public Provider<QrCodeData> provideDataProvider;

      public Provider<QrCodeFragment> fragmentProvider;

      public Provider<QrCodeViewModel> viewModelProvider;

      /**
       * The module parameter is a QrPaymentNavArgs instance. The same object is passed to both the
       * data factory and the view model factory.
       */
      public QrCodeFragmentSubcomponentImpl(QrPaymentNavArgs module, QrCodeFragment fragment) {
        initialize(module,fragment);
      }

      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 17 shared entries plus the QR code view model. The unqualified viewModelProvider is
        // the local field.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(QrCodeViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Fragment first, then data, then view model. Each step reads the field set just before it.
       */
      private void initialize(final QrPaymentNavArgs module, final QrCodeFragment fragment) {
        this.fragmentProvider = InstanceFactory.create(fragment);
        this.provideDataProvider = QrCodeDataFactory.create(module, fragmentProvider);
        this.viewModelProvider = QrCodeViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.providePaymentsRepositoryProvider, AppComponentImpl.this.provideMainRouterProvider, provideDataProvider);
      }

      @CanIgnoreReturnValue
      private QrCodeFragment injectQrCodeFragment(QrCodeFragment instance) {
        FragmentViewModelInjector_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The chat is read from the app-wide provider at injection time, after the factory is set.
        QrCodeFragment_MembersInjector.injectChat(instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      @Override
      public void inject(QrCodeFragment arg0) {
        injectQrCodeFragment(arg0);
      }
    }

    public final class DetailsFragmentSubcomponentImpl implements DetailsFragmentSubcomponent {
      public Provider<DetailsData> provideDataProvider;

      public Provider<DetailsFragment> fragmentProvider;

      public Provider<PaymentDetailViewModel> viewModelProvider;

      public DetailsFragmentSubcomponentImpl(DetailsModule module, DetailsFragment fragment) {
        initialize(module,fragment);
      }

      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 17 shared entries plus the detail view model. The unqualified viewModelProvider is
        // the local field.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(PaymentDetailViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Fragment first, then data, then view model. Each step reads the field set just before it.
       */
      private void initialize(final DetailsModule module, final DetailsFragment fragment) {
        this.fragmentProvider = InstanceFactory.create(fragment);
        this.provideDataProvider = DetailsDataFactory.create(module, fragmentProvider);
        this.viewModelProvider = ViewModelFactory11.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.providePaymentsRepositoryProvider, AppComponentImpl.this.provideMainRouterProvider, provideDataProvider);
      }

      @CanIgnoreReturnValue
      private DetailsFragment injectDetailsFragment(DetailsFragment instance) {
        FragmentViewModelInjector_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The chat is injected after the factory and before the two shared view models.
        DetailsFragment_MembersInjector.injectChat(instance, AppComponentImpl.this.chatProvider.get());
        // Besides the map-based factory, this fragment receives two shared view models directly.
        // They are taken from the same app-wide providers that the map lists under
        // PortfolioViewModel and TransactionsViewModel.
        DetailsFragment_MembersInjector.injectMainViewModel(instance, AppComponentImpl.this.viewModelProvider9.get());
        // Called after the chat and the main view model are injected. All four members are set
        // before inject returns.
        DetailsFragment_MembersInjector.injectTransactionViewModel(instance, AppComponentImpl.this.viewModelProvider15.get());
        return instance;
      }

      @Override
      public void inject(DetailsFragment arg0) {
        injectDetailsFragment(arg0);
      }
    }

    public final class ConfirmationFragmentSubcomponentImpl implements ConfirmationFragmentSubcomponent {
      public Provider<ConfirmationData> provideDataProvider;

      public Provider<ConfirmationFragment> fragmentProvider;

      public Provider<DepositConfirmationViewModel> viewModelProvider;

      public ConfirmationFragmentSubcomponentImpl(ConfirmationModule module,
          ConfirmationFragment fragment) {
        initialize(module,fragment);
      }

      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 17 shared entries plus the confirmation view model. The unqualified
        // viewModelProvider is the local field.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(DepositConfirmationViewModel.class, (Provider) viewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Fragment first, then data, then view model. Each step reads the field set just before it.
       */
      private void initialize(final ConfirmationModule module, final ConfirmationFragment fragment) {
        this.fragmentProvider = InstanceFactory.create(fragment);
        this.provideDataProvider = ConfirmationDataFactory.create(module, fragmentProvider);
        this.viewModelProvider = DepositConfirmationViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.providePaymentsRepositoryProvider, AppComponentImpl.this.provideMainRouterProvider, provideDataProvider);
      }

      @CanIgnoreReturnValue
      private ConfirmationFragment injectConfirmationFragment(ConfirmationFragment instance) {
        FragmentViewModelInjector_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The chat is read from the app-wide provider at injection time.
        ConfirmationFragment_MembersInjector.injectChat(instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      @Override
      public void inject(ConfirmationFragment arg0) {
        injectConfirmationFragment(arg0);
      }
    }

    public final class VerificationFragmentSubcomponentImpl implements VerificationFragmentSubcomponent {
      public Provider<VerificationData> provideDataProvider;

      public Provider<VerificationFragment> fragmentProvider;

      /**
       * This field is named provideViewModelProvider, not viewModelProvider. An unqualified
       * viewModelProvider in this class would therefore resolve to the outer app-wide provider,
       * not to this screen's view model.
       */
      public Provider<VerifyCodeViewModel> provideViewModelProvider;

      public VerificationFragmentSubcomponentImpl(VerificationModule module,
          VerificationFragment fragment) {
        initialize(module,fragment);
      }

      private Map<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Same 17 shared entries plus the verification view model, which is 18 keys. A duplicate
        // key makes build() throw.
        return ImmutableMap.<Class<? extends ViewModelBinding>, Provider<ViewModelBinding>>builderWithExpectedSize(18).put(PushDeepLinkViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider3).put(ConnectivityViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider2).put(DepositViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider4).put(FilterViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider5).put(KycPermissionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider6).put(AuthViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider7).put(BootViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider8).put(PortfolioViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider9).put(StateViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider10).put(InvestmentInvoiceViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider11).put(AppViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider12).put(HomeViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider13).put(InvestmentsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider14).put(TransactionsViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider15).put(InvestmentActionViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider16).put(AppsFlyerViewModel.class, (Provider) AppComponentImpl.this.viewModelProvider).put(PartnershipModule2.class, (Provider) AppComponentImpl.this.partnershipViewModelProvider).put(VerifyCodeViewModel.class, (Provider) provideViewModelProvider).build();
      }

      private ViewModelFactory9 getViewModelFactory() {
        return new ViewModelFactory9(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Fragment first, then data, then view model. Each step reads the field set just before it.
       */
      private void initialize(final VerificationModule module, final VerificationFragment fragment) {
        this.fragmentProvider = InstanceFactory.create(fragment);
        this.provideDataProvider = VerificationDataFactory.create(module, fragmentProvider);
        // Unlike the other payment screens, this view model also receives the user repository
        // provider.
        this.provideViewModelProvider = ViewModelFactory.create(module, AppComponentImpl.this.appStateProvider, AppComponentImpl.this.provideUserRepositoryProvider, AppComponentImpl.this.providePaymentsRepositoryProvider, AppComponentImpl.this.provideMainRouterProvider, provideDataProvider);
      }

      @CanIgnoreReturnValue
      private VerificationFragment injectVerificationFragment(VerificationFragment instance) {
        FragmentViewModelInjector_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // The chat is read from the app-wide provider at injection time.
        VerificationFragment_MembersInjector.injectChat(instance, AppComponentImpl.this.chatProvider.get());
        return instance;
      }

      @Override
      public void inject(VerificationFragment arg0) {
        injectVerificationFragment(arg0);
      }
    }
  }
}
