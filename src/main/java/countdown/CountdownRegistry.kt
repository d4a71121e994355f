package countdown

import com.jalmezo.plugin.task.UpdateScheduler

/**
 * The running countdowns of the watch-time tasks, by their progress key "<id>_<user>_<date>".
 * Each countdown reports its ticks to listener.
 */
class CountdownRegistry {
    val timers = LinkedHashMap<String, UpdateScheduler>()
    var listener: Function2<Any?, Any?, Any?>? = null
}
