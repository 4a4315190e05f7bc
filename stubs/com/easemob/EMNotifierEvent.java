// Stand-in for the Easemob chat SDK (not served): one chat event and the message it carries.
package com.easemob;

public class EMNotifierEvent {

    public enum Event {
        /** A message arrived while the app was running. */
        EventNewMessage,
        /** A message that arrived before the app called EMChat.setAppInited(). */
        EventOfflineMessage
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    /** The EMMessage the event is about. */
    public Object getData() {
        return data;
    }
}
