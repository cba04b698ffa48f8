/*
 * Maps message content type aliases to their classes, starting with the two entries the
 * constructor registers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MessageContentTypeRegistry {
    public static final Logger2 log = LoggerFactory.getLogger(MessageContentTypeRegistry.class);
    public Map<String, Class> contentTypes = new HashMap<>();

    public MessageContentTypeRegistry() {
        // Register internal content types
        registerContentType("AsyncResult", AsyncResultContent.class);
        registerContentType("SwitchServer", ChatUrlHolder.class);
    }

    /**
     * Registering an alias that already exists replaces its class, since HashMap.put overwrites;
     * returns this so calls can be chained.
     */
    public MessageContentTypeRegistry registerContentType(String alias, Class contentClass) {
        contentTypes.put(alias, contentClass);
        log.log(1, "Registered LiveAgentMessage content type {} as class {}", new Object[]{alias, contentClass.getSimpleName()});
        return this;
    }
}
