/*
 * Builds three kinds of message or item objects from an id and an ItemSpec, copying the spec's
 * content and options; only createNamed also takes text.
 */
package unnamed;

public class ItemFactory {
    public RichMessageRequest createNamed(int id, String text, ItemSpec itemSpec) {
        return new RichMessageRequest(id, text, itemSpec.content, itemSpec.options);
    }

    public RichMessageRequest2 createLinked(int id, ItemSpec itemSpec) {
        return new RichMessageRequest2(id, itemSpec.content, itemSpec.options);
    }

    public TypedItem createTyped(int id, ItemSpec itemSpec) {
        return new TypedItem(id, itemSpec.content, itemSpec.options);
    }
}
