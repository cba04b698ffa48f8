/*
 * Retrofit service declaring the HTTP calls for investments, manager strategy accounts with their
 * feeds and statistics, push subscriptions, alerts, authentication and user data. Paths are
 * relative and resolve against the base URL of the Retrofit instance that builds the interface.
 * Each @QueryMap argument is a map whose entries become query parameters, and each @HeaderMap
 * argument supplies request headers. A Single emits the decoded body and fails on a non-2xx
 * status, except that a Single of Response, as in validateEmail, also emits for error statuses. A
 * Completable only reports success or failure.
 */
package unnamed;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.OPTIONS;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.Response;

public interface InvestmentApi {

    @GET(value = "v1/main_page/")
    Single<MainPageData> getMainPage(@QueryMap MainPageQuery mainPageQuery);

    /**
     * Lists investments one page at a time, with the InvestmentStatusQuery entries sent as the
     * filter parameters.
     */
    @GET(value = "v1/investment-management/investments/")
    Single<PagedList<InvestmentData>> getInvestments(@QueryMap InvestmentStatusQuery filter);

    /**
     * This shares its name with the single-account call below, and Java picks the overload by its
     * arguments, so this one returns a page of accounts rather than one account.
     */
    @GET(value = "v1/managers/accounts/")
    Single<PagedList<StrategyData>> getManagersAccounts(@QueryMap QueryFilterBuilder filter);

    /**
     * Reads accounts from the manager-specific route; the deprecation message points callers to
     * the filtered accounts list above.
     */
    @GET(value = "v1/managers/manager/accounts/")
    @kotlin.Deprecated(message = "use /managers/accounts with filter by manager_uid")
    Single<PagedList<StrategyData>> getMyStrategies(@QueryMap StrategiesQuery filter);

    /**
     * The id fills {account-id}, and the period filter entries are added to the URL as query
     * parameters.
     */
    @GET(value = "v1/managers/accounts/{account-id}/")
    Single<StrategyData> getManagersAccounts(@Path(value = "account-id") long accountId, @QueryMap PeriodFilterBuilder periodFilterBuilder);

    @GET(value = "v1/investment-management/investments/{investment-id}/")
    Single<InvestmentData> getInvestmentDetails(@Path(value = "investment-id") long investmentId);

    /**
     * Creates an investment; the AfcHeaders entries go out as request headers alongside the body.
     */
    @POST(value = "v1/investment-management/investments/")
    Single<StartInvestmentResponse> startInvestment(@Body StartInvestmentRequest startInvestmentRequest, @HeaderMap AfcHeaders afcHeaders);

    /**
     * Restart, stop and action-status share the ActionDataWrapper of InvestmentData.ActionStatus
     * result type, so their responses can be handled the same way.
     */
    @POST(value = "v1/investment-management/investments/{investment-id}/start/")
    Single<ActionDataWrapper<InvestmentData.ActionStatus>> restartInvestment(@Path(value = "investment-id") long investmentId, @Body StartInvestmentRequest startInvestmentRequest, @HeaderMap AfcHeaders afcHeaders);

    /**
     * Top-up reuses the start request body but, unlike start and restart, sends no header map.
     */
    @POST(value = "v1/investment-management/investments/{investment-id}/top-up/")
    Single<DataResponse<InvestmentData>> topUpInvestment(@Path(value = "investment-id") long investmentId, @Body StartInvestmentRequest startInvestmentRequest);

    /**
     * GET and POST share this messages path; the POST variant creates a message and returns no
     * body.
     */
    @GET(value = "v1/managers/accounts/{account-id}/messages/")
    Single<PagedList<FeedMessageData>> getFeedMessages(@Path(value = "account-id") long accountId, @QueryMap FeedMessagesQuery feedMessagesQuery);

    /**
     * Calls typed Completable declare no response body type, unlike the Single calls.
     */
    @POST(value = "v1/managers/accounts/{account-id}/messages/")
    Completable createFeedMessage(@Path(value = "account-id") long accountId, @Body SendFeedMessageRequest sendFeedMessageRequest);

    /**
     * Both path ids are required, so a message is always addressed within its account, and the
     * like request travels as the POST body.
     */
    @POST(value = "v1/managers/accounts/{account-id}/messages/{message-id}/like/")
    Single<MessageLikeData> likeFeedMessage(@Path(value = "account-id") long accountId, @Path(value = "message-id") long messageId, @Body LikeFeedRequest likeFeedRequest);

    @DELETE(value = "v1/managers/accounts/{account-id}/messages/{message-id}/")
    Completable deleteFeedMessage(@Path(value = "account-id") long accountId, @Path(value = "message-id") long messageId);

    @GET(value = "v1/managers/accounts/{account-id}/daily_stats/")
    Single<DailyStatsResponse> getAccountDailyStats(@Path(value = "account-id") long accountId, @QueryMap QueryBuilder queryBuilder);

    /**
     * The account and investment symbol calls return the same SymbolsData type from different
     * route families.
     */
    @GET(value = "v1/managers/accounts/{account-id}/stats/symbols/")
    Single<SymbolsData> getAccountSymbols(@Path(value = "account-id") long accountId);

    /**
     * Although the placeholder is named account-id, its value fills the investments segment of the
     * path.
     */
    @GET(value = "v1/investment-management/investments/{account-id}/stats/symbols/")
    Single<SymbolsData> getPortfolioSymbols(@Path(value = "account-id") long accountId);

    /**
     * Trade volume figures for the month and year given through the MonthYearRequestBuilder
     * entries.
     */
    @GET(value = "v1/managers/accounts/{account-id}/stats/investments/")
    Single<DataResponse<TradeVolumeResponse>> getAccountInvestments(@Path(value = "account-id") long accountId, @QueryMap MonthYearRequestBuilder monthYearRequestBuilder);

    @GET(value = "v1/managers/accounts/{account-id}/stats/drawdown/")
    Single<DataResponse<DrawdownReport>> getAccountDrawdown(@Path(value = "account-id") long accountId, @QueryMap HistoryFilterBuilder historyFilterBuilder);

    /**
     * Profitability and drawdown come in account and investment pairs that share their query and
     * response types.
     */
    @GET(value = "v1/managers/accounts/{account-id}/stats/profitability/")
    Single<DataResponse<ProfitabilityResponse>> getAccountProfitability(@Path(value = "account-id") long accountId, @QueryMap ProfitabilityQuery profitabilityQuery);

    @GET(value = "v1/investment-management/investments/{investment-id}/stats/profitability/")
    Single<DataResponse<ProfitabilityResponse>> getPortfolioProfitability(@Path(value = "investment-id") long investmentId, @QueryMap ProfitabilityQuery profitabilityQuery);

    @GET(value = "v1/investment-management/investments/{investment-id}/stats/drawdown/")
    Single<DataResponse<DrawdownReport>> getPortfolioDrawdown(@Path(value = "investment-id") long investmentId, @QueryMap HistoryFilterBuilder historyFilterBuilder);

    @GET(value = "v1/managers/accounts/{account-id}/get-bounds/")
    Single<DataResponse<StrategyData.Bounds>> getAccountBounds(@Path(value = "account-id") long accountId);

    /**
     * Open trades and trade history for an account use the same PagedQuery paging; the investment
     * variant below mirrors the open-trades call.
     */
    @GET(value = "v1/managers/accounts/{account-id}/open-trades/")
    Single<PagedList<TradeData>> getAccountOpenTrades(@Path(value = "account-id") long accountId, @QueryMap PagedQuery pagedQuery);

    @GET(value = "v1/managers/accounts/{account-id}/trade-history/")
    Single<PagedList<TradeData>> getAccountTradeHistory(@Path(value = "account-id") long accountId, @QueryMap PagedQuery pagedQuery);

    @GET(value = "v1/investment-management/investments/{investment-id}/open-trades/")
    Single<PagedList<TradeData>> getInvestmentOpenTrades(@Path(value = "investment-id") long investmentId, @QueryMap PagedQuery pagedQuery);

    @POST(value = "v1/user/device/")
    Completable registerPushToken(@Body PushTokenRequest pushTokenRequest);

    @GET(value = "v1/user/subscriptions/")
    Single<PushSubscriptionsResponse> getSubscriptions();

    @POST(value = "v1/user/subscriptions/")
    Completable saveSubscription(@Body PushSubscription pushSubscription);

    @POST(value = "v1/investment-management/investments/{investment_id}/subscriptions/")
    Single<PushTopicSubscriptionResponse> saveOrdersSubscription(@Path(value = "investment_id") long investmentId, @Body PushSubscription pushSubscription);

    @GET(value = "v1/investment-management/investments/{investment-id}/copy-history/")
    Single<HistoryOrdersResponse<TradeData>> getInvestmentCopyHistory(@Path(value = "investment-id") long investmentId, @QueryMap PagedQuery pagedQuery);

    @OPTIONS(value = "v1/investment-management/investments/{account-id}/alerts/")
    Single<AlertOptionsResponse> getInvestmentAlertOptions(@Path(value = "account-id") long accountId);

    /**
     * Updating sends InvestmentAlertRequest2 while creating below sends InvestmentAlertRequest;
     * both return an InvestmentAlert.
     */
    @PUT(value = "v1/investment-management/investments/{account-id}/alerts/{alert-id}/")
    Single<InvestmentAlert> updateInvestmentAlert(@Path(value = "account-id") long accountId, @Path(value = "alert-id") long alertId, @Body InvestmentAlertRequest2 investmentAlertRequest);

    @POST(value = "v1/investment-management/investments/{account-id}/alerts/")
    Single<InvestmentAlert> setInvestmentAlert(@Path(value = "account-id") long accountId, @Body InvestmentAlertRequest investmentAlertRequest);

    @DELETE(value = "v1/investment-management/investments/{account-id}/alerts/{alert-id}/")
    Completable deleteInvestmentAlert(@Path(value = "account-id") long accountId, @Path(value = "alert-id") long alertId);

    /**
     * The amount goes in the query string, not a body, so with Retrofit's default string
     * conversion 25.5f is sent as amount=25.5.
     */
    @POST(value = "v1/investment-management/investments/{investment-id}/withdraw/")
    Single<DataResponse<InvestmentIdData>> withdrawInvestment(@Path(value = "investment-id") long investmentId, @Query(value = "amount") float amount);

    @POST(value = "v1/investment-management/investments/{investment-id}/stop/")
    Single<ActionDataWrapper<InvestmentData.ActionStatus>> stopInvestment(@Path(value = "investment-id") long investmentId, @Body StopInvestmentRequest stopInvestmentRequest);

    /**
     * The action_uid is a String, unlike the numeric ids, and selects one action of the
     * investment.
     */
    @GET(value = "v1/investment-management/investments/{investment-id}/action_status/{action_uid}/")
    Single<ActionDataWrapper<InvestmentData.ActionStatus>> getInvestmentActionStatus(@Path(value = "investment-id") long investmentId, @Path(value = "action_uid") String actionUid);

    /**
     * Starred accounts are exchanged as lists of numeric ids; the POST below sends the request
     * body and gets a list back.
     */
    @GET(value = "v1/managers/accounts/starred/")
    Single<DataResponse<List<Long>>> getStarred();

    @POST(value = "v1/managers/accounts/starred/")
    Single<DataResponse<List<Long>>> syncStarred(@Body SyncStarredAccountsRequest syncStarredAccountsRequest);

    /**
     * Two methods hit the same partner-link path: this one adds query entries from
     * StrategyLinkRequest, and the next sends none.
     */
    @GET(value = "v1/user/get-partner-link/")
    Single<PartnerLink> getStrategyPartnerLink(@QueryMap StrategyLinkRequest strategyPartnerQuery);

    @GET(value = "v1/user/get-partner-link/")
    Single<PartnerLink> getPartnerLink();

    @GET(value = "v1/investment-management/investments/balance/")
    Single<DataResponse<BalanceData>> getUserBalance();

    @GET(value = "v1/managers/accounts/filter-params/")
    Single<FiltersData> getAccountFilterParams();

    /**
     * Unlike most calls here, countries come back as a bare list rather than wrapped in
     * DataResponse.
     */
    @GET(value = "v1/investment-management/countries/")
    Single<List<Country>> getCountries();

    @GET(value = "v1/user/transactions/")
    Single<PagedList<Transaction>> getTransactions(@QueryMap TransactionsQuery transactionsQuery);

    @GET(value = "v1/user/partner-accounts/")
    Single<DataResponse<List<AccountData>>> getPartnerAccounts();

    @GET(value = "v1/user/accounts/")
    Single<DataResponse<List<AccountData>>> getUserAccounts();

    /**
     * Settings, email validation, auth, registration and the profile use v2 routes, while logout
     * stays on v1.
     */
    @GET(value = "v2/application/settings/")
    Single<DataResponse<SettingsData>> getApplicationSettings();

    /**
     * Response<Void> means the response carries no typed payload.
     */
    @POST(value = "v2/registration/validate-email/")
    Single<Response<Void>> validateEmail(@Body EmailValidationRequest emailValidationRequest);

    @POST(value = "v2/auth/")
    Single<OAuthTokenResponse> auth(@Body OAuthTokenRequest oAuthTokenRequest, @HeaderMap AfcHeaders afcHeaders);

    @POST(value = "v2/registration/")
    Single<OAuthTokenResponse> registration(@Body OAuthRegistrationRequest oAuthRegistrationRequest, @HeaderMap AfcHeaders afcHeaders);

    /**
     * Logout deletes the token resource and carries the same header map as auth and registration.
     */
    @DELETE(value = "v1/auth/token/")
    Completable logout(@HeaderMap AfcHeaders afcHeaders);

    @GET(value = "v2/user/profile/")
    Single<UserData> getUserData();
}
