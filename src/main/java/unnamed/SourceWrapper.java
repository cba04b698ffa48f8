/*
 * Pairs a Placement with an int index; wrap leaves the index at zero.
 */
package unnamed;

public class SourceWrapper {
	public Placement source;
	public int index;

	public static SourceWrapper wrap(Placement source) {
		SourceWrapper instance = new SourceWrapper();
		instance.source = source;
		return instance;
	}
}
