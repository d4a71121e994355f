/*
 * Two page states, each carrying an integer code.
 */
package com.dorvetec.mhqq.quaverix.app.enums

// 0=浏览历史  1=无数据
enum class PageStatus(val value: Int) {
    HISTORY(0),
    NO_DATA(1);

    /**
     * Returns the constant itself, not its Int code.
     */
    fun value(): PageStatus {
        return this
    }
}
