package unnamed;

/**
 * Returns the premier status for the given id as a Single.
 */
public interface PremierProgramApi {
    Single<PremierStatus> getPremierProgramProgress(String id);
}
