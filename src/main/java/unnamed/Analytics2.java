/*
 * Builds a property map from alternating key and value arguments and passes it, with the event
 * name, to each tracker in the shared static set.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Analytics2 {

    public static final Set<Tracker> trackers = new HashSet<>();

    public static void track(String event, Object... data) {

        // An odd count would leave a key without a value, so track("X", "a") throws before any
        // tracker is called.
        if (data.length % 2 != 0) {
            throw new IllegalArgumentException(
                    StringUtils2.start("Analytics Event Data is invalid. Please specify an even number of data arguments. Data: ")
                            .append(Arrays.toString(data))
                            .toString());
        }

        Map<String, Object> props = new HashMap<>();

        for (int i = 0; i < data.length; i += 2) {
            // Keys are taken through toString, so a null key throws, and a repeated key keeps its
            // last value.
            props.put(data[i].toString(), data[i + 1]);
        }

        for (SessionHolder tracker : (Set<SessionHolder>) (Set) trackers) {
            tracker.track(event, props);
        }
    }
}
