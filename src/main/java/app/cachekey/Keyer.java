/*
 * Maps a data value and request Options to a cache key string.
 */
package app.cachekey;

import coil.request.Options;

public interface Keyer<T> {
    String key(T data, Options options);
}
