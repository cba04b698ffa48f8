/*
 * Builds a Payload from an ItemSpec's id and name plus the given event list.
 */
package unnamed;

import java.util.List;

public class PayloadFactory {

    public Payload create(ItemSpec itemSpec, List<BaseEvent> events) {
        return new Payload(itemSpec.id, itemSpec.name, events);
    }

}
