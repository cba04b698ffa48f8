/*
 * Groups a primary and a secondary repository in one holder whose two final fields are set only by
 * the constructor.
 */
package unnamed;

public class SessionDependencies {

    public final PrimaryRepository primaryRepository;

    public final SecondaryRepository secondaryRepository;

    public SessionDependencies(PrimaryRepository primaryRepository, SecondaryRepository secondaryRepository) {
        this.primaryRepository = primaryRepository;
        this.secondaryRepository = secondaryRepository;
    }

}
