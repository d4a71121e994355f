/*
 * Does two separate jobs through shared fields, picked by the constructor. With a dispatcher and
 * Context, it asks an IOpenID service for an OUID and signs the request with the SHA1 of the app's
 * first signature. With a database and app id, it reads raw event rows in rowid order and moves
 * lastRowId past every row it sees. The Object fields are cast for each job, so fetchOaid needs
 * the Context constructor and loadRawEventBatch needs a database constructor, or a
 * ClassCastException follows. asOpenIdInterface turns a binder into the IOpenID object that
 * fetchOaid expects.
 */
package app.oaid;

import app.ipc.IOpenID;
import app.ipc.RemoteProxyEight;
import app.ipc.RemoteStubEight;

import app.dispatch.TaggedDispatcher;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import app.util.Preconditions;

import com.bytedance.applog.log.LoggerImpl;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.z2_2;
import com.google.android.gms.measurement.internal.a1_2;
import com.google.android.gms.measurement.internal.l_2;
import com.google.android.gms.measurement.internal.n_2;
import com.google.android.gms.measurement.internal.v1;
import com.google.android.gms.measurement.internal.w0_2;

import app.text.PayJsonUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.event.EncryptorHolder;
import app.event.PackageUtils;

public final class OaidFetcher implements EncryptorHolder {

    // 数据源
    public final Object dataSource;

    // 上下文或应用ID
    public final Object contextOrAppId;
    // 最后行号，或开始获取的时间
    public long lastRowId;

    /**
     * The third argument goes into lastRowId and is later subtracted from the current time in the
     * finish log, so here it acts as a start time in milliseconds.
     */
    public OaidFetcher(TaggedDispatcher dispatcher, Context context, long defaultDisplayDensity) {
        this.dataSource = dispatcher;
        this.contextOrAppId = context;
        this.lastRowId = defaultDisplayDensity;
    }

    /**
     * Returns the OUID string, or null when the callback is null, no signature is found or hashing
     * fails; exceptions from transact, or those reported in the reply, propagate to the caller.
     */
    @Override
    public Object fetchOaid(Object callback) throws RemoteException {
        Context context = (Context) contextOrAppId;
        IOpenID openID = (IOpenID) callback;
        String result = null;
        if (openID != null) {
            // 构建签名：取应用第一个签名的 SHA1 十六进制串
            Signature[] signatures;
            try {
                PackageInfo info = PackageUtils.getPackageInfo(context, 64, context.getPackageName());
                if (info != null) {
                    signatures = info.signatures;
                } else {
                    signatures = null;
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, "getPackageInfo failed", e, new Object[0]);
                signatures = null;
            }
            String sign;
            // Without a signature, sign stays null and the remote call below is skipped.
            if (signatures != null && signatures.length > 0) {
                byte[] signatureBytes = signatures[0].toByteArray();
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        byte[] hash = digest.digest(signatureBytes);
                        StringBuilder builder = new StringBuilder();
                        for (byte value : hash) {
                            // Each byte is masked to 0..255 and ORed with 0x100 so the hex string
                            // always has three digits; the substring drops the leading 1 and keeps
                            // two. For example, 0x0a gives 0x10a, "10a", then "0a".
                            builder.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3));
                        }
                        sign = builder.toString();
                    } else {
                        sign = null;
                    }
                } catch (Throwable e) {
                    LoggerImpl.global().error(1, "Sign package info failed", e, new Object[0]);
                    sign = null;
                }
            } else {
                sign = null;
            }
            LoggerImpl.global().debug(PayJsonUtils.concat("Oaid#OnePlusOaidImpl fetchResult sign -> ", sign));
            // The binder call is made only when a non-empty signature exists; otherwise the method
            // returns null.
            if (!TextUtils.isEmpty(sign)) {
                LoggerImpl.global().debug(PayJsonUtils.newBuilder("Oaid#OnePlusOaidImpl fetchResult finish -> ").append(System.currentTimeMillis() - lastRowId).toString());
                String packageName = context.getPackageName();

                // A remote binder must have been wrapped by asOpenIdInterface, since only a
                // RemoteProxyEight exposes the binder used below.
                RemoteProxyEight proxy = (RemoteProxyEight) openID;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The remote side reads fields in this order: interface token, package name,
                    // signature, then the "OUID" kind.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(sign);
                    data.writeString("OUID");
                    // 开始拉取OUID
                    proxy.remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // Both parcels are recycled in finally, even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
        return result;
    }

    /**
     * Returns the next batch of this app's raw events after lastRowId, as l_2 entries built from
     * each row's columns. Rows whose blob fails to parse are logged and skipped.
     */
    public List loadRawEventBatch() {
        n_2 database = (n_2) this.dataSource;
        ArrayList events = new ArrayList();
        List result = events;
        String appId = (String) this.contextOrAppId;
        // With lastRowId at -1, the condition rowid > -1 admits every row of the app.
        String[] selectionArgs = new String[]{appId, String.valueOf(this.lastRowId)};
        Cursor cursor = null;
        try {
            cursor = database.h0().query("raw_events",
                    new String[]{"rowid", "name", "timestamp", "metadata_fingerprint", "data", "realtime"},
                    "app_id = ? and rowid > ?",
                    selectionArgs, null, null, "rowid", "1000");
            if (cursor.moveToFirst()) {
                do {
                    long rowId = cursor.getLong(0);
                    long fingerprint = cursor.getLong(3);
                    boolean realtime = cursor.getLong(5) == 1;
                    byte[] blob = cursor.getBlob(4);
                    // lastRowId advances before parsing, so a row that fails to parse is not read
                    // again on the next call.
                    if (rowId > this.lastRowId) {
                        this.lastRowId = rowId;
                    }
                    d5_2 builder;
                    try {
                        builder = (z2_2) a1_2.d0(a3_2.z(), blob);
                    } catch (IOException e) {
                        w0_2 log = ((v1) database.b).f;
                        v1.l(log);
                        log.g.c(w0_2.y(appId), "Data loss. Failed to merge raw event. appId", e);
                        // In a do-while, continue jumps to the moveToNext condition, so the loop
                        // goes on with the next row.
                        continue;
                    }
                    String name = cursor.getString(1);
                    if (name == null) {
                        name = "";
                    }
                    builder.b();
                    ((a3_2) builder.b).F(name);
                    long timestamp = cursor.getLong(2);
                    builder.b();
                    ((a3_2) builder.b).G(timestamp);
                    events.add(new l_2(rowId, fingerprint, realtime, (a3_2) builder.e()));
                } while (cursor.moveToNext());
            } else {
                // An empty result returns the shared immutable empty list rather than the new
                // ArrayList.
                result = Collections.EMPTY_LIST;
            }
        } catch (SQLiteException e) {
            w0_2 log = ((v1) database.b).f;
            v1.l(log);
            log.g.c(w0_2.y(appId), "Data loss. Error querying raw events batch. appId", e);
        } finally {
            // The cursor is still null if the query threw before assignment.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns null for a null binder, the in-process IOpenID when the binder is local, and
     * otherwise a RemoteProxyEight that wraps the binder for cross-process calls.
     */
    @Override
    public Object asOpenIdInterface(IBinder iBinder) {
        int i = RemoteStubEight.NO_TRANSACTION;
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
        if (localInterface != null && localInterface instanceof IOpenID) {
            return (IOpenID) localInterface;
        }
        // 跨进程时包装为远程代理
        RemoteProxyEight proxy = new RemoteProxyEight();
        proxy.remote = iBinder;
        return proxy;
    }

    /**
     * Starting at -1 makes the first batch begin with the lowest rowid.
     */
    public OaidFetcher(n_2 database, String appId) {
        this.dataSource = database;
        Preconditions.checkNotEmpty(appId);
        this.contextOrAppId = appId;
        this.lastRowId = -1L;
    }

    /**
     * lastRowId is seeded from a lookup of this app's newest rowid with a timestamp before the
     * given one, with -1L also passed to the lookup.
     */
    public OaidFetcher(n_2 database, String appId, long timestamp) {
        this.dataSource = database;
        Preconditions.checkNotEmpty(appId);
        this.contextOrAppId = appId;
        this.lastRowId = database.N("select rowid from raw_events where app_id = ? and timestamp < ? order by rowid desc limit 1", new String[]{appId, String.valueOf(timestamp)}, -1L);
    }
}
