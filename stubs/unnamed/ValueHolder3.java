// Stand-in for the Salesforce Chat SDK's value holder (not served by any registry; the code names it
// ValueHolder3 in this package) (ValueHolder and NoticeMessage are the app's own): one value,
// here the file provider authority.
package unnamed;

public class ValueHolder3<T> {

    public final T value;

    public ValueHolder3(T value) {
        this.value = value;
    }
}
