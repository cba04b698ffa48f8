/*
 * Supplies a new, empty ArrayList each time a Glide factory pool asks for one.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;

public class ArrayListFactory implements FactoryPools.Factory<Object> {
    @Override
    public Object create() {
        return new ArrayList<Object>();
    }
}
