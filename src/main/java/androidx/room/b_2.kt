/*
 * Function object whose kind picks the action: kind 0 turns a throwable into an
 * IllegalStateException naming the database, and any other kind removes the stored observer from
 * UserSession.seTaskDone.
 */
package androidx.room

import com.quaverix.mvvm.view.activity.ResumeOnTrueObserver

import session.UserSession

class b_2(value: Any?, kind: Int) : (Any?) -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val value: Any? = value

    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val cause = param as Throwable
                // Never returns normally. value is the database name and the given throwable
                // becomes the cause, so the name "app.db" gives "Unable to open database 'app.db'.
                // ...".
                throw IllegalStateException(
                    StringBuilder("Unable to open database '").append(
                        value as String?
                    ).append("'. Was a proper path / name used in Room's database builder?").toString(),
                    cause
                )
            }

            else -> {
                UserSession.seTaskDone.removeObserver(value as ResumeOnTrueObserver)
                Unit
            }
        }
    }
}
