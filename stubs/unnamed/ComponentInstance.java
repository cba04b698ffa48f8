// Stand-in for the Salesforce Chat SDK's component marker (not served by any registry; the code names
// it ComponentInstance in this package): the type that a chat component is.
package unnamed;

public interface ComponentInstance {
}
