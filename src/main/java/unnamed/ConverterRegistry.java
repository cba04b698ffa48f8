/*
 * Groups ResourceDecoder entries under string keys and finds those matching a requested input and
 * output class. Lookups visit keys in the order kept in orderedKeys and, within a key, entries in
 * registration order. Every method locks the instance, so registration, reordering and lookups
 * never interleave.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConverterRegistry {
    public final List<String> orderedKeys = new ArrayList<>();
    public final Map<String, List<ConverterEntry<?, ?>>> convertersByKey = new HashMap<>();

    public static class ConverterEntry<T, R> {
        public final Class<T> inputType;
        public final Class<R> outputType;
        public final ResourceDecoder<T, R> converter;

        public ConverterEntry(Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> converter) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }

        /**
         * The entry's input type must be a supertype of the requested input, and the requested
         * output a supertype of the entry's output: an InputStream-to-Bitmap entry matches a
         * request for FileInputStream to Object.
         */
        public boolean accepts(Class<?> inputClass, Class<?> outputClass) {
            return this.inputType.isAssignableFrom(inputClass) && outputClass.isAssignableFrom(this.outputType);
        }
    }

    public synchronized <T, R> void register(String key, ResourceDecoder<T, R> converter, Class<T> inputType, Class<R> outputType) {
        getOrCreateConverters(key).add(new ConverterEntry(inputType, outputType, converter));
    }

    /**
     * Appends the key to the order the first time it is seen, then returns the stored list,
     * creating an empty one if absent.
     */
    public final synchronized List<ConverterEntry<?, ?>> getOrCreateConverters(String key) {
        List<ConverterEntry<?, ?>> list;
        if (!this.orderedKeys.contains(key)) {
            this.orderedKeys.add(key);
        }
        list = this.convertersByKey.get(key);
        if (list == null) {
            list = new ArrayList<>();
            this.convertersByKey.put(key, list);
        }
        return list;
    }

    /**
     * Listed keys come first, followed by previously ordered keys the list omits, in their old
     * order: [a, b, c] with setOrder([c, x]) becomes [c, x, a, b].
     */
    public synchronized void setOrder(List<String> list) {
        ArrayList arrayList = new ArrayList(this.orderedKeys);
        this.orderedKeys.clear();
        for (String key : list) {
            this.orderedKeys.add(key);
        }
        for (String key : (List<String>) arrayList) {
            if (!list.contains(key)) {
                this.orderedKeys.add(key);
            }
        }
    }

    public synchronized <T, R> List<ResourceDecoder<T, R>> findConverters(Class<T> inputClass, Class<R> outputClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String key : this.orderedKeys) {
            List<ConverterEntry<?, ?>> list = this.convertersByKey.get(key);
            // Keys added to the order only through setOrder have no entry list, so they are
            // skipped.
            if (list != null) {
                for (ConverterEntry converterEntry : list) {
                    if (converterEntry.accepts(inputClass, outputClass)) {
                        arrayList.add(converterEntry.converter);
                    }
                }
            }
        }
        return arrayList;
    }

    public synchronized <T, R> List<Class<R>> findOutputClasses(Class<T> inputClass, Class<R> outputClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String key : this.orderedKeys) {
            List<ConverterEntry<?, ?>> list = this.convertersByKey.get(key);
            if (list != null) {
                for (ConverterEntry converterEntry : list) {
                    // Each matching output type appears once, at the position of its first match.
                    if (converterEntry.accepts(inputClass, outputClass) && !arrayList.contains(converterEntry.outputType)) {
                        arrayList.add(converterEntry.outputType);
                    }
                }
            }
        }
        return arrayList;
    }
}
