/*
 * Holds emptyText, a static string that is not final, so any code can reassign it.
 */
package com.jalmezo.plugin.task;

import kotlin.collections.EmptyList;

public abstract class TaskConstants {
    public static String emptyText = "";

    static {
        EmptyList list = EmptyList.INSTANCE;
    }
}
