package unnamed;

import java.util.ArrayList;

public class ArrayListFactory implements PoolFactories.PoolFactory {
    @Override
    public Object create() {
        // Each call returns a new, empty ArrayList.
        return new ArrayList<Object>();
    }
}
