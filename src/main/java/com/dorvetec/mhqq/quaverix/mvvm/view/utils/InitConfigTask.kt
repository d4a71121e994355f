/*
 * Looks up the user's location from a configured web page and stores it in UserSession before running
 * a callback. initConfigTask starts a CatalogAdapter built from the callback. Then, on the IO
 * dispatcher, it fetches the page at UserSession.config.ipRegular.url with Jsoup and applies the
 * country, province and city patterns to its HTML in turn. setIpInfo always follows, whether the
 * lookup succeeded, failed or was skipped, so the callback runs on the main thread in every case
 * once the CatalogAdapter has been cancelled.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import session.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

fun CoroutineScope.initConfigTask(action: () -> Unit) {
    val timer = CatalogAdapter(action).also {
        it.start()
    }
    launch(context = Dispatchers.IO) {
        var country: String? = null
        var province: String? = null
        var city: String? = null
        val ipRegular = UserSession.config.ipRegular
        if (ipRegular != null) {
            val url = ipRegular.url
            if (url != null) {
                try {
                    val source = Jsoup.connect(url).get().html()
                    var address: MutableList<String>
                    // Each step only runs when the previous pattern produced a first group
                    ipRegular.country?.let {
                        address = ArrayList()
                        it.toRegex().findAll(source).forEach { matchResult ->
                            address.addAll(matchResult.groupValues)
                        }
                        // address[1] is group 1 of the first match when the pattern has a group:
                        // the pattern (\w+) on "ab cd" gives [ab, ab, cd, cd], so the value is
                        // "ab".
                        if (address.size > 1) {
                            country = address[1]
                            ipRegular.prov
                        } else {
                            null
                        }
                    }?.let {
                        address = ArrayList()
                        it.toRegex().findAll(source).forEach { matchResult ->
                            address.addAll(matchResult.groupValues)
                        }
                        if (address.size > 1) {
                            province = address[1]
                            ipRegular.city
                        } else {
                            null
                        }
                    }?.let {
                        address = ArrayList()
                        it.toRegex().findAll(source).forEach { matchResult ->
                            address.addAll(matchResult.groupValues)
                        }
                        if (address.size > 1) {
                            city = address[1]
                        }
                    }
                } catch (e: Exception) {
                    // On any error, the fields not yet set stay null and are stored as null.
                    e.printStackTrace()
                }
            }
        }
        setIpInfo(this, timer, action, country, province, city)
    }
}

private fun setIpInfo(
    scope: CoroutineScope,
    timer: CatalogAdapter,
    action: () -> Unit,
    country: String?,
    province: String?,
    city: String?
) {
    UserSession.also {
        it.country = country
        it.prov = province
        it.city = city
    }
    // UserSession is written on the IO thread first; only the cancel and the callback move to Main.
    scope.launch(Dispatchers.Main) {
        timer.cancel()
        action()
    }
}
