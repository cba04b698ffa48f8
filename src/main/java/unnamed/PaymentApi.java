/*
 * Retrofit interface for the payment endpoints; each call returns a Single that emits one parsed
 * response or an error. Deposit and withdrawal each have a GET for properties, a POST that creates
 * an invoice, and a POST that confirms an invoice by id.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface PaymentApi {
@GET("groups/")
Single<List<PaymentMethodData>> getPaymentsList(@QueryMap PaymentParamsBuilder paymentQueryBuilder);

@GET("invoice/deposit/")
Single<PaymentPropertiesData> getDepositProperties(@QueryMap FilterQueryBuilder query);

@GET("invoice/withdrawal/")
Single<PaymentPropertiesData> getWithdrawProperties(@QueryMap FilterQueryBuilder query);

/**
 * The Map body is serialized by the configured converter.
 */
@POST("invoice/deposit/")
Single<PaymentInvoiceData> createDepositInvoice(@QueryMap GroupEntityQuery query, @Body() Map<String, Object> body);

@POST("invoice/withdrawal/")
Single<PaymentInvoiceData> createWithdrawInvoice(@QueryMap GroupEntityQuery query, @Body() Map<String, Object> body);

/**
 * The long id is written into the {id} path segment.
 */
@GET("invoice/{id}/")
Single<PaymentInvoiceData> getInvoiceDetails(@Path(value = "id") long invoiceId);

@POST("invoice/{id}/deposit/confirm/")
Single<DepositConfirmationData> confirmDepositInvoice(@Path(value = "id") long invoiceId);

@POST("invoice/{id}/withdrawal/confirm/")
Single<ConfirmWithdrawalResponse> confirmWithdrawInvoice(@Path(value = "id") long invoiceId, @Body() WithdrawalConfirmationRequest data);

@POST("exchange/convert/")
Single<ExchangeCurrencyResponse> convertCurrency(@Body() ExchangeCurrencyRequest data);
}
