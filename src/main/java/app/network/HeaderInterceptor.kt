/*
 * Adds a fixed set of app, device, session and location headers to every request made through the
 * client, then passes the request down the OkHttp chain and returns its response unchanged.
 */
package app.network

import session.UserSession

import com.dorvetec.mhqq.quaverix.app.App

import java.io.IOException
import java.net.URLEncoder

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val app: App) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept and the new value goes out as a second entry.
        var request = chain.request().newBuilder()
        // Each app.header value goes through toString, so a null field is sent as the text null
        // rather than failing.
        request = request.addHeader("applicationId", app.header.applicationId.toString())
        request = request.addHeader("versionCode", app.header.versionCode.toString())
        request = request.addHeader("versionName", app.header.versionName.toString())
        request = request.addHeader("brand", app.header.brand.toString())
        request = request.addHeader("model", app.header.model.toString())
        request = request.addHeader("release", app.header.release.toString())
        request = request.addHeader("channel", app.header.channel.toString())
        request = request.addHeader("os", app.header.os.toString())
        request = request.addHeader("md5", app.header.md5.toString())
        request = request.addHeader("token", UserSession.token)
        request = request.addHeader("isAuditor", UserSession.isAuditor.toString())
        request = request.addHeader("deviceid", UserSession.deviceSsid)
        // The language header is the fixed value in for every request, whatever the device locale.
        request = request.addHeader("language", "in")
        request = request.addHeader("appName", app.header.appName.toString())
        request = request.addHeader("casualToken", UserSession.casualToken.toString())
        request = request.addHeader("installReferrer", UserSession.installReferrer)
        request = request.addHeader("SEChannelId", UserSession.seRes.seChannelId.toString())
        // OkHttp rejects non-ASCII characters in header values, so the channel name is URL-encoded
        // as UTF-8 first; the encoder also turns spaces into plus signs.
        request =
            request.addHeader(
                "SEChannelName",
                URLEncoder.encode(UserSession.seRes.seChannelName.toString(), "UTF-8")
            )
        request = request.addHeader("seDistinctId", UserSession.seDistinctId)
        request = request.addHeader("afStatus", UserSession.afStatus)
        request = request.addHeader("afMessage", UserSession.afMessage)
        request = request.addHeader("afUID", UserSession.afUid)
        request = request.addHeader("seGaid", UserSession.gaid)
        request = request.addHeader("androidID", UserSession.androidId)
        // A missing location becomes an empty string before encoding, so the header is still sent,
        // with an empty value.
        request =
            request.addHeader(
                "country",
                URLEncoder.encode(UserSession.country.orEmpty(), "UTF-8")
            )
        // For example, a city of São Paulo is sent as S%C3%A3o+Paulo.
        request =
            request.addHeader("city", URLEncoder.encode(UserSession.city.orEmpty(), "UTF-8"))
        request =
            request.addHeader("prov", URLEncoder.encode(UserSession.prov.orEmpty(), "UTF-8"))
        return chain.proceed(request.build())
    }
}
