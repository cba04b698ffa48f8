package unnamed;

import dagger.Subcomponent;

public abstract class MainBindingModule {

    /**
     * Parent scope of the investment details, strategies, about-trader and strategy detail
     * screens; it injects nothing itself.
     */
    @Subcomponent
    public interface MainSubcomponent {
    }
}
