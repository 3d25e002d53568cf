/*
 * Keeps one process-wide greenrobot EventBus, created on the first getInstance call, with
 * subscriber-exception logging, no-subscriber logging and NoSubscriberEvent posting all turned
 * off, so every caller posts to and subscribes on the same bus.
 */
package com.bravero.lqjs.utility.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusManager {
    private final EventBus eventBus;
    private static EventBusManager instance;

    // constructor
    private EventBusManager() {
        this.eventBus = EventBus.builder().logSubscriberExceptions(false).logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();
    }

    // double-checked locking singleton
    public static EventBusManager getInstance() {
        if (instance == null) {
            synchronized (EventBusManager.class) {
                if (instance == null) {
                    instance = new EventBusManager();
                }
            }
        }
        return instance;
    }

    public EventBus getEventBus(){
        return eventBus;
    }
}
