/*
 * Builds a cache key for a File from its path, adding ':' and its last-modified time when enabled,
 * so a changed file gets a new key.
 */
package app.cachekey;

import coil.request.Options;

import java.io.File;

public final class FileKeyer implements Keyer {

    // 是否包含文件的最后修改时间
    public final boolean includeLastModified;

    public FileKeyer(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @Override
    public final String key(Object data, Options options) {
        File file = (File) data;
        return includeLastModified ? file.getPath() + ':' + file.lastModified() : file.getPath();
    }
}
