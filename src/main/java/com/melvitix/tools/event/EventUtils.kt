package com.melvitix.tools.event

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus: screens and dialogs register while they live and receive each posted
 * BaseEvent in their @Subscribe methods.
 */
object EventUtils {
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    fun post(event: Any) = EventBus.getDefault().post(event)
}
