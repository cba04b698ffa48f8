/*
 * Holds a mutable name paired with an untyped value.
 */
package unnamed;

public class NameValuePair {

    public String name;

    public Object value;

    public NameValuePair(String name, Object value) {
        this.value = value;
        this.name = name;
    }
}
