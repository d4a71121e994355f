/*
 * Runs one of several device checks chosen by kind: Huawei service packages, the Meizu open-id
 * provider, a stored flag, the heytap open-id package version, a persistent cdid, or, for any
 * other kind, a new OaidProvider. For most kinds objects[0] must be a Context; kind 4 needs an
 * IKVStore instead.
 */
package app.oaid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.applog.store.kv.IKVStore;

import java.util.UUID;

import app.event.ArgsTask;
import app.event.OaidProvider;
import app.event.PackageUtils;

public final class OaidProbeTask extends ArgsTask {

    public final int kind;

    public OaidProbeTask(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object[] objects) {
        switch (kind) {
            case 0:
                Context context = (Context) objects[0];
                // Any one of the three Huawei packages being installed is enough to return true.
                if (PackageUtils.isInstalled(context, "com.huawei.hwid")
                        || PackageUtils.isInstalled(context, "com.huawei.hwid.tv")
                        || PackageUtils.isInstalled(context, "com.huawei.hms")) {
                    return true;
                }
                return false;
            case 1:
                // Any failure while resolving the provider counts as absent.
                try {
                    Context context2 = (Context) objects[0];
                    PackageManager packageManager = context2.getPackageManager();
                    if (packageManager != null) {
                        ProviderInfo resolveContentProvider = packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0);
                        if (resolveContentProvider != null) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                } catch (Throwable ignored) {
                    return false;
                }
            case 2:
                // Comparing from the literal side means a null flag yields false.
                return "1".equals(BeanErrorHandler.readFlag());
            case 3:
                try {
                    PackageInfo pi = PackageUtils.getPackageInfo((Context) objects[0], 0, "com.heytap.openid");
                    if (pi == null) {
                        LoggerImpl.global().warn("Oaid#OnePlusOaidImpl pi == null ");
                        return false;
                    }

                    long versionCode;
                    // API 28 and above reads the long version code; older releases fall back to
                    // the int field.
                    if (Build.VERSION.SDK_INT >= 28) {
                        versionCode = pi.getLongVersionCode();
                    } else {
                        versionCode = pi.versionCode;
                    }
                    LoggerImpl.global().debug("Oaid#OnePlusOaidImpl versionCode -> " + versionCode);
                    // Any installed version of 1 or higher passes; a missing package or an
                    // exception returns false.
                    return versionCode >= 1;
                } catch (Throwable t) {
                    LoggerImpl.global().error(1, "Oaid#Get package:{} info failed", t, new Object[]{"com.heytap.openid"});
                    return false;
                }
            case 4:
                IKVStore param = (IKVStore) objects[0];
                String cdid = param.getString("cdid", "");
                // When no cdid is stored, a random UUID is generated and saved, so later calls
                // return the same value.
                if (TextUtils.isEmpty(cdid)) {
                    cdid = UUID.randomUUID().toString();
                    param.putString("cdid", cdid);
                }
                return cdid;
            default:
                return new OaidProvider((Context) objects[0]);
        }
    }
}
