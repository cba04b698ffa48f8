/*
 * A Glide Key that wraps a G80 value; equality and hash codes come from the wrapped value, and
 * toString returns its field i. UriFactory.parse builds a fresh factory whose builder is filled
 * from the parsed value's parts, and build turns that builder's result into a new UriKey.
 */
package unnamed;

import com.bumptech.glide.load.Key;

public class UriKey implements Key {

    public G80 uri;

    public UriKey(G80 uri) {
        this.uri = uri;
    }

    public static UriKey of(G80 uri) {
        return new UriKey(uri);
    }

    @Override
    public boolean equals(Object o) {
        // uri must be non-null, since equals and hashCode call it directly.
        return o instanceof UriKey && uri.equals(((UriKey) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri.i;
    }

    public G80 getUri() {
        return uri;
    }

    public static class UriFactory implements KeyBuilder {

        public G80.a builder;

        public UriFactory() {
            this.builder = new G80.a();
        }

        public UriFactory(G80.a builder) {
            this.builder = builder;
        }

        public KeyBuilder parse(String url) {
            G80 temp = G80.e(url);
            UriKey key = UriKey.of(temp);
            // The result is a new factory: this factory's builder is neither read nor changed by
            // parse.
            UriFactory result = new UriFactory();
            result.builder.h(key.uri.a);
            result.builder.e(key.uri.f());
            result.builder.c(key.uri.b());
            result.builder.f(key.uri.d);
            result.builder.a(key.uri.e);
            // Each path segment is added separately, in the order the parsed value returns them.
            for (String segment : key.uri.d()) {
                result.builder.a(segment);
            }
            result.builder.d(key.uri.e());
            result.builder.b(key.uri.a());

            return result;
        }

        public Key build() {
            return new UriKey(builder.a());
        }
    }
}
