/*
 * Supplies the constants of an enum type that also implements CountProvider.
 */
package unnamed;

public interface EnumValuesProvider<M extends Enum<M> & CountProvider> {

    M[] getValues();
}
