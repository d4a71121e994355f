/*
 * HostnameVerifier whose mode picks the check: mode 0 delegates to RetrofitUtils.verifyHostname,
 * and any other mode uses the default verifier of HttpsURLConnection.
 */
package com.melvitix.tools.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SslHostVerifier implements HostnameVerifier {
    public final int mode;

    public SslHostVerifier(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        switch (mode) {
            case 0:
                return RetrofitUtils.verifyHostname(hostname, session);
            default:
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
