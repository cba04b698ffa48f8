// Stand-in for the Salesforce service SDK's event group annotation (not served by any registry; the
// code names it EventGroup in this package): the group an analytics event is sent under.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventGroup {
    String groupId();
}
