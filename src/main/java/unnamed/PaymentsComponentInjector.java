package unnamed;

import dagger.Subcomponent;

public abstract class PaymentsComponentInjector {

    /**
     * Parent scope of the payment screens (web, PDF and QR payment, details, confirmation,
     * verification); it injects nothing itself.
     */
    @Subcomponent
    public interface PaymentsSubcomponent {
    }
}
