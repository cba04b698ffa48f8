/*
 * Provides a shared INSTANCE of a NavControllerTagHolder tagged "poison_pill".
 */
package unnamed;

public final class PoisonPill extends NavControllerTagHolder {
    public static final PoisonPill INSTANCE = new PoisonPill();

    public PoisonPill() {
        super("poison_pill");
    }
}
