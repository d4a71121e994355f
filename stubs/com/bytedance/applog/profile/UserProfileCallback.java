/*
 * Stand-in for ByteDance AppLog's UserProfileCallback (com.bytedance.applog.profile, no public
 * registry).
 */
package com.bytedance.applog.profile;

public interface UserProfileCallback {
    void onSuccess();

    void onFail(int code);
}
