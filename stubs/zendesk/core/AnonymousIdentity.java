// Stand-in for zendesk.core.AnonymousIdentity of the Zendesk SDK (not served by any registry): an
// identity known only by a name identifier (the app passes its device id).
package zendesk.core;

public class AnonymousIdentity implements Identity {

    private final String nameIdentifier;

    AnonymousIdentity(String nameIdentifier) {
        this.nameIdentifier = nameIdentifier;
    }

    public static class Builder {

        private String nameIdentifier;

        public Builder withNameIdentifier(String nameIdentifier) {
            this.nameIdentifier = nameIdentifier;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(nameIdentifier);
        }
    }
}
