/*
 * Declares asynchronous payment operations as RxJava Singles, each emitting one result or an
 * error: creating, reading and confirming deposit and withdrawal invoices, listing payment methods
 * and their properties per account, and fetching the minimum deposit and an exchange rate.
 */
package unnamed;

import java.util.List;
import io.reactivex.Single;

public interface InvoiceService {
	Single<PaymentInvoice> createDepositInvoice(PaymentInvoice.AnalyticsEvent analyticsEvent);
	Single<PaymentInvoice> createWithdrawInvoice(PaymentInvoice.AnalyticsEvent analyticsEvent);
	Single<PaymentInvoice> getInvoiceDetails(long invoiceId);
	Single<DepositInvoice> confirmDepositInvoice(long invoiceId);
	Single<PaymentInvoice> confirmWithdrawInvoice(long invoiceId, String accountId);
	Single<List<PaymentMethod>> getPaymentTypes(PaymentMethod.PaymentAccount paymentAccount, PaymentMethod.OperationType operationType);
	Single<List<PaymentMethodProperty>> getWithdrawProperties(PaymentMethodProperty.GroupAccountId accountId);
	Single<List<PaymentMethodProperty>> getDepositProperties(PaymentMethodProperty.GroupAccountId accountId);
	Single<Double> getMinDeposit();
	Single<CurrencyRate> getExchangeRate(String quoteCurrency, String outCurrency);
}
