/*
 * Fills DetailsFragment's chat, mainViewModel and transactionViewModel fields from three
 * providers. injectMembers asks each provider once, in that order, and hands each value to a
 * static setter. The static setters also let other injection code set a single field on its own.
 * The fields are written directly, so they stay unset until injection runs.
 */
package unnamed;

import com.miralio.investments.presentation.payments.details.DetailsFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of DetailsFragment.
 */
public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  public final Provider<ChatManager> chatProvider;
  public final Provider<PortfolioViewModel> mainViewModelProvider;
  public final Provider<TransactionsViewModel> transactionViewModelProvider;

  public DetailsFragment_MembersInjector(Provider<ChatManager> chatProvider, Provider<PortfolioViewModel> mainViewModelProvider, Provider<TransactionsViewModel> transactionViewModelProvider) {
    this.chatProvider = chatProvider;
    this.mainViewModelProvider = mainViewModelProvider;
    this.transactionViewModelProvider = transactionViewModelProvider;
  }

  public static MembersInjector<DetailsFragment> create(Provider<ChatManager> chatProvider, Provider<PortfolioViewModel> mainViewModelProvider, Provider<TransactionsViewModel> transactionViewModelProvider) {
    return new DetailsFragment_MembersInjector(chatProvider, mainViewModelProvider, transactionViewModelProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // Each injection asks the providers afresh, so whether two fragments share a view model
    // depends on how the providers are scoped.
    injectChat(instance, chatProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectTransactionViewModel(instance, transactionViewModelProvider.get());
  }

  /**
   * Overwrites any earlier value without a check.
   */
  public static void injectChat(DetailsFragment instance, ChatManager chat) {
    instance.chat = chat;
  }

  public static void injectMainViewModel(DetailsFragment instance, PortfolioViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  public static void injectTransactionViewModel(DetailsFragment instance, TransactionsViewModel transactionViewModel) {
    instance.transactionViewModel = transactionViewModel;
  }
}
