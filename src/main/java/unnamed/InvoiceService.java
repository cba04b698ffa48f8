package unnamed;

import java.util.List;

public interface InvoiceService {
	h10<PaymentInvoice> createDepositInvoice(PaymentInvoice.AnalyticsEvent analyticsEvent);
	h10<PaymentInvoice> createWithdrawInvoice(PaymentInvoice.AnalyticsEvent analyticsEvent);
	h10<PaymentInvoice> getInvoiceDetails(long invoiceId);
	/**
	 * Deposit confirmation yields a DepositInvoice, unlike the other calls.
	 */
	h10<DepositInvoice> confirmDepositInvoice(long invoiceId);
	/**
	 * Withdrawal confirmation also needs the target account id.
	 */
	h10<PaymentInvoice> confirmWithdrawInvoice(long invoiceId, String accountId);
	h10<List<PaymentMethod>> getPaymentTypes(PaymentMethod.PaymentAccount paymentAccount, PaymentMethod.OperationType operationType);
	h10<List<PaymentMethodProperty>> getWithdrawProperties(PaymentMethodProperty.GroupAccountId accountId);
	h10<List<PaymentMethodProperty>> getDepositProperties(PaymentMethodProperty.GroupAccountId accountId);
	h10<Double> getMinDeposit();
	/**
	 * Both currencies are plain strings, so swapping the two arguments still compiles.
	 */
	h10<CurrencyRate> getExchangeRate(String quoteCurrency, String outCurrency);
}
