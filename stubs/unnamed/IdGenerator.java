// Stand-in for the Salesforce Chat SDK's id generator (not served by any registry; the code names it
// IdGenerator in this package): a new random id each time, which DeviceIdStore keeps as the device id.
package unnamed;

import java.util.UUID;

public class IdGenerator {

    public UUID generate() {
        return UUID.randomUUID();
    }
}
