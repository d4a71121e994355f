/*
 * Reads phone contacts, lists installed packages and store apps, finds the current process name,
 * picks a store package from the device brand, installs an APK and opens apps or store pages
 * through intents. Each member is a stateless function on one object that takes a Context when it
 * needs system services. A package name from getStorePackageName or getInstalledMarketPkgs can be
 * handed to skipStore to pin its intent to that store, and openApp calls isInstall before starting
 * anything.
 */
package com.melvitix.tools.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.melvitix.tools.bean.Contact
import java.io.File
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.Locale

object AppUtils {

    private const val HUAWEI_PACKAGE_NAME = "com.huawei.appmarket"
    private const val XIAOMI_PACKAGE_NAME = "com.xiaomi.market"
    private const val OPPO_PACKAGE_NAME = "com.heytap.market"
    private const val VIVO_PACKAGE_NAME = "com.bbk.appstore"


    /**
     * Returns one Contact per phone-data row, so a person with two numbers gives two entries; the
     * query needs the contacts read permission, and a null cursor gives an empty list.
     */
    fun getContact(context: Context): List<Contact> {
        val list = mutableListOf<Contact>()
        val resolver = context.contentResolver
        //联系人的Uri
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        //指定获取NUm这一列数据data1
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )
        val cursor = resolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns are read by position in projection order: 0 is the contact id, 1 the
                // number, 2 the display name.
                val id = cursor.getInt(0)
                //联系人名字
                val name = cursor.getString(2)
                var number = cursor.getString(1)
                // Strips spaces, hyphens and every "+86" occurrence, e.g. "+86 123-4567" becomes
                // "1234567".
                number = number.replace(" ", "").replace("-", "").replace("+86", "")
                list.add(Contact().apply {
                    this.name = name
                    phone = number
                })
            }
            cursor.close()
        }
        return list
    }

    /**
     * 获取已安装应用商店集合(可能不准)
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun getInstalledMarketPkgs(context: Context): List<String> {
        val marketPackages: MutableList<String> = ArrayList()

        //通过查看应用详情给知道的应用市场跳转地址
        val marketUri = Uri.parse("market://details?id=")
        val marketIntent = Intent()
        marketIntent.action = Intent.ACTION_VIEW
        marketIntent.addCategory(Intent.CATEGORY_DEFAULT)
        marketIntent.data = marketUri
        val resolveInfos: List<ResolveInfo> =
            context.packageManager.queryIntentActivities(marketIntent, 0)
        if (resolveInfos.isNotEmpty()) {
            // An app with several matching activities is added once per activity, so duplicates
            // are possible; empty package names are dropped.
            for (info in resolveInfos) {
                var marketPackageName = ""
                try {
                    val activityInfo = info.activityInfo
                    marketPackageName = activityInfo.packageName
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                if (!TextUtils.isEmpty(marketPackageName)) {
                    marketPackages.add(marketPackageName)
                }
            }
        }
        return marketPackages
    }

    /**
     * 获取所有已安装应用
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun getInstalledPackages(context: Context): List<PackageInfo> {
        return context.packageManager.getInstalledPackages(0)
    }

    /**
     * Matches this process's pid against the running-process list; returns null when no entry
     * matches.
     */
    fun getProcessName(context: Context): String? {
        var processName: String? = null
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val list = am.runningAppProcesses
        for (info in list) {
            if (info.pid == Process.myPid()) {
                processName = info.processName
                break
            }
        }
        return processName
    }

    /**
     * 获取到应用商店包名
     * 1. 如果有该品牌应用商店，返回应用商店包名
     * 2. 其他，返回null
     */
    fun getStorePackageName(): String? {
        // Locale.ROOT keeps the uppercase conversion independent of the device language; unlisted
        // brands give null.
        return when (Build.BRAND.uppercase(Locale.ROOT)) {
            "XIAOMI", "BLACKSHARK" -> XIAOMI_PACKAGE_NAME
            "OPPO", "ONEPLUS", "REALME" -> OPPO_PACKAGE_NAME
            "VIVO", "IQOO" -> VIVO_PACKAGE_NAME
            "HUAWEI", "HONOR" -> HUAWEI_PACKAGE_NAME
            "REDMI" -> XIAOMI_PACKAGE_NAME
            else -> null
        }
    }


    fun install(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uri = FileProvider.getUriForFile(
                context, context.packageName + ".fileprovider", file
            )
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities in CATEGORY_DEFAULT, the ones startActivity can
     * resolve for an implicit intent.
     */
    fun isInstall(context: Context, intent: Intent): Boolean {
        return context.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        ).isNotEmpty()
    }

    /**
     * Returns 1 when any of the four package names has a launch intent, otherwise 0.
     */
    fun isInstalledFeiShu(context: Context): Int {
        val lark1 = isInstalledV2(context, "com.larksuite.suite")
        val lark2 = isInstalledV2(context, "com.ss.android.lark")
        val ding = isInstalledV2(context, "com.alibaba.android.rimet")
        val weChat = isInstalledV2(context, "com.tencent.wework")
        return if (lark1 || lark2 || ding || weChat) 1 else 0
    }

    fun isInstalledV2(context: Context, packagerName: String): Boolean {
        // A non-null launch intent means the package is installed with a launcher activity;
        // packages hidden by package visibility rules read as absent.
        return null != context.packageManager.getLaunchIntentForPackage(packagerName)
    }

    @Throws(URISyntaxException::class)
    fun openApp(context: Context, scheme: String): Boolean {
        // URI_INTENT_SCHEME parses "intent:" URIs with their extras; a malformed string throws
        // URISyntaxException to the caller.
        val intent: Intent = Intent.parseUri(scheme, Intent.URI_INTENT_SCHEME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing component and selector and adding BROWSABLE leaves only browsable activities as
        // targets, not an explicit component named in the URI.
        intent.component = null
        intent.selector = null
        val isInstall = isInstall(context, intent)
        if (isInstall) {
            context.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * 跳转到应用商店
     *
     * 需要传入之前动态获取好的商店包名
     */
    fun skipStore(context: Context, pkgName: String? = null) {
        try {
            // Opens this app's own details page; a set pkgName limits handling to that store,
            // while null or blank lets the system choose.
            val uri = Uri.parse("market://details?id=" + context.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!pkgName.isNullOrBlank()) {
                intent.setPackage(pkgName)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
