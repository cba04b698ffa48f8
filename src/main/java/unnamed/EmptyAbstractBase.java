/*
 * Abstract class that implements StreamObserver and declares nothing of its own.
 */
package unnamed;

public abstract class EmptyAbstractBase implements StreamObserver {

}
