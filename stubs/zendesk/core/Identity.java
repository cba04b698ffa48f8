// Stand-in for zendesk.core.Identity of the Zendesk SDK (not served by any registry): who the
// help-centre user is.
package zendesk.core;

public interface Identity {
}
