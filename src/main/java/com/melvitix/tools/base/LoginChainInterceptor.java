/*
 * OkHttp interceptor that hands each request chain to the logging interceptor held by the
 * LoginInterceptor singleton and returns that interceptor's response.
 */
package com.melvitix.tools.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class LoginChainInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return LoginInterceptor.INSTANCE.getLoggingInterceptor().intercept(chain);
    }
}
