package app.cachekey;

import coil.request.k_2;

public interface Keyer {
    /**
     * Derives a cache key for data; FileKeyer ignores options.
     */
    String key(Object data, k_2 options);
}
