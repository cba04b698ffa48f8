package unnamed

import android.app.Application
import javax.inject.Inject

/**
 * The pooled portfolio's closed (archived) investments, loaded and opened as the active ones are.
 */
class InvestmentsHistoryViewModel @Inject constructor(
    app: Application,
    repository: InvestmentsService,
    router: Navigator2,
) : InvestmentsActiveViewModel(app, repository, router, ReplicationStatus.ARCHIVE)
