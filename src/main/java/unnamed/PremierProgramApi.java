/*
 * Declares a one-shot reactive lookup of PremierStatus for an id.
 */
package unnamed;

import io.reactivex.Single;

public interface PremierProgramApi {
    Single<PremierStatus> getPremierProgramProgress(String id);
}
