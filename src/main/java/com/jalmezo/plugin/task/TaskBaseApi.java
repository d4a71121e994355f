/*
 * Supplies BaseAPI with its base URL, copied from Const.baseUrl when each instance is created.
 */
package com.jalmezo.plugin.task;

import com.melvitix.tools.base.BaseAPI;

public final class TaskBaseApi extends BaseAPI {
    public final String baseUrl = com.melvitix.tools.Const.baseUrl;
    @Override
    public final String getBaseUrl() {
        return baseUrl;
    }
}
