/*
 * Builds one shared component per call, chosen by kind: 0 gives an image memory cache sized at 25
 * percent by Coil's builder, 1 a disk image cache in the image_cache folder under the app cache
 * directory, and any other value an OkHttp client. Each call builds a new instance, so callers
 * must keep the result if they want to share it.
 */
package app.network

import android.os.StatFs

import app.util.RangeUtils

import coil.disk.DiskCache
import coil.memory.MemoryCache

import com.melvitix.tools.base.LoginInterceptor

import com.dorvetec.mhqq.quaverix.app.App

import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

class AppComponentFactory(private val app: App, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> MemoryCache.Builder(app).maxSizePercent(0.25).build()
            1 -> {
                val fileSystem = FileSystem.SYSTEM
                val dispatcher = Dispatchers.IO
                val path: Path? = app.cacheDir.resolve("image_cache").toOkioPath()
                if (path == null) {
                    throw IllegalStateException("directory == null")
                }
                var maxSize: Long
                // Percentage-based sizing is disabled, so the fixed size below is used.
                if (0.0 > 0.0) {
                    maxSize = 10485760L
                    try {
                        val directory = path.toFile()
                        directory.mkdir()
                        val stats = StatFs(directory.absolutePath)
                        // This branch would size the cache as a fraction of the volume's total
                        // bytes, clamped to 10 MiB to 250 MiB; with the fraction 0.0 the product
                        // is 0 and the clamp returns 10485760.
                        maxSize = RangeUtils.coerceInRange(
                            (0.0 * stats.blockCountLong * stats.blockSizeLong).toLong(),
                            10485760L,
                            262144000L
                        )
                    } catch (e: Exception) {
                        // Keep the minimum size when the file system stats can't be read.
                    }
                } else {
                    // 536870912 bytes is 512 MiB, the size every disk cache gets because the
                    // percentage branch never runs.
                    maxSize = 536870912L
                }
                DiskCache.Builder().directory(path).fileSystem(fileSystem).cleanupDispatcher(dispatcher).maxSizeBytes(maxSize).build()
            }
            else -> {
                // Application interceptors run in the order added, so the logging interceptor sees
                // the request after HeaderInterceptor has added its headers.
                OkHttpClient.Builder()
                    .addInterceptor(HeaderInterceptor(app))
                    .addInterceptor(LoginInterceptor.loggingInterceptor)
                    .build()
            }
        }
    }
}
