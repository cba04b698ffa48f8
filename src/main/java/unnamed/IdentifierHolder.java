/*
 * Holds one string value, fixed at construction through a final field.
 */
package unnamed;

public class IdentifierHolder {

    public final String value;

    public IdentifierHolder(String value) {
        this.value = value;
    }
}
