/*
 * Marks a ComponentInstance as a chat component and adds no members.
 */
package unnamed;

public interface ChatComponent extends ComponentInstance {

}
