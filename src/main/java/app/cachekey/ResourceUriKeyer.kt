package app.cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class ResourceUriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        // Resources can resolve differently in night mode, so light and dark results are cached
        // under separate keys. Other schemes are keyed by the URI alone.
        return if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            data.toString()
        } else {
            // Resource URIs get the current night-mode bits appended to the key
            data.toString() + '-' + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        }
    }
}
