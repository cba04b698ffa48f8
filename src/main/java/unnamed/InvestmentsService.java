/*
 * Declares the investment operations as RxJava types. Single is used for one-shot reads and
 * actions, Completable for deletions that report only completion or failure, and Flowable for the
 * two streams of live updates. Alerts and limits each come as a set, update and delete trio, keyed
 * by investment id together with an alert or limit id.
 */
package unnamed;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Flowable;

public interface InvestmentsService {

    Single<PagedResult<Investment>> getAll(Investment.StatusFilter statusFilter);

    Single<Investment> getDetails(long id);

    Single<Long> withdraw(long id, float amount);

    Single<Investment.ActionStatus> getActionStatus(long id, String traceId);

    Single<Investment.ActionStatus> stop(Investment investment);

    Single<Investment.TopUpRequest> start(Investment.TopUpRequest topUpRequest);

    Single<Investment.TopUpRequest> topUp(Investment.TopUpRequest topUpRequest);

    /**
     * The ids parameter holds Investment objects, not numbers; the Flowable can emit many lists of
     * IncomeLive values over time.
     */
    Flowable<List<Investment.IncomeLive>> getChanges(Investment[] ids);

    Flowable<List<Trade.LiveTrade>> getOpenTradesChanges(long investmentId);

    Single<InvestmentStatsData> getProfitability(long id, InvestmentStatsData.MonthYearPair monthYear);

    Single<MonthlySummary> getDrawdown(long investmentId, MonthlySummary.MonthYearFilter monthYearFilter);

    Single<InvestmentAlert2> setInvestmentAlert(long id, double threshold, FeeType feeType, boolean isActive);

    Completable deleteInvestmentAlert(long id, long alertId);

    /**
     * Unlike setInvestmentAlert, threshold, feeType and isActive are object types here, so callers
     * may pass null for them.
     */
    Single<InvestmentAlert2> updateInvestmentAlert(long id, long alertId, Double threshold, FeeType feeType, Boolean isActive);

    Single<ProtectionLevel.Limit> setInvestmentLimit(long investmentId, ProtectionLevel.Limit limit);

    Completable deleteInvestmentLimit(long investmentId, long limitId);

    /**
     * Unlike deleteInvestmentLimit, this takes no separate limit id, only the Limit object.
     */
    Single<ProtectionLevel.Limit> updateInvestmentLimit(long investmentId, ProtectionLevel.Limit limit);

    Single<HistoryOrdersScrollable<Trade>> getCopyHistory(long investmentId, Trade.PageRequest pageRequest);

    Single<PagedResult<Trade>> getOpenTrades(long investmentId, Trade.PageRequest pageRequest);

    Single<AlertOptions> getInvestmentLimitsOptions(long id);

    Single<SymbolList> getPortfolioSymbols(long id);
}
