package androidx.room

import com.quaverix.mvvm.view.activity.ResumeOnTrueObserver

import events.SharedEvents

/**
 * Kind 0 turns a failure into a database-open error naming value. Every other kind removes value
 * as an observer.
 */
class b_2(value: Any?, kind: Int) : (Any?) -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val value: Any? = value

    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val cause = param as Throwable
                // Always throws and never returns; the original failure is kept as the cause.
                throw IllegalStateException(
                    com.tradplus.ads.mgr.interactive.a_2.n(
                        StringBuilder("Unable to open database '"),
                        value as String?,
                        "'. Was a proper path / name used in Room's database builder?"
                    ),
                    cause
                )
            }

            else -> {
                SharedEvents.liveData.removeObserver(value as ResumeOnTrueObserver)
                Unit
            }
        }
    }
}
