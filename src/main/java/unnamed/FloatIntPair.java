/*
 * Mutable holder that pairs a float value with an int count.
 */
package unnamed;

public class FloatIntPair
{
    public float value;
    public int count;
}
