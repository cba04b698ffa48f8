/*
 * Creates a new PersonalInfoPresenter on every get(). create() returns one shared factory from
 * InstanceHolder.
 */
package unnamed;

import dagger.internal.Factory;

public final class PersonalInfoPresenterFactory implements Factory<PersonalInfoPresenter> {
    @Override
    public PersonalInfoPresenter get() {
        return newInstance();
    }

    public static PersonalInfoPresenterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PersonalInfoPresenter newInstance() {
        return new PersonalInfoPresenter();
    }

    /**
     * The JVM initializes this holder on the first read of INSTANCE, and class initialization runs
     * only once across threads.
     */
    public static final class InstanceHolder {
        public static final PersonalInfoPresenterFactory INSTANCE = new PersonalInfoPresenterFactory();
    }
}
