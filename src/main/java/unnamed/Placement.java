/*
 * Mutable alignment and offset pair, defaulting to LEFT and 0; copy returns a new instance with
 * the same two values.
 */
package unnamed;

public class Placement {

    public Alignment alignment;
    public int offset;

    public Placement() {
        alignment = Alignment.LEFT;
        offset = 0;
    }

    public static Placement copy(Placement a) {
        Placement b = new Placement();
        b.alignment = a.alignment;
        b.offset = a.offset;
        return b;
    }

}
