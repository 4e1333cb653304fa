package com.ji.box.data;

/**
 * Events posted on the EventBus.
 */
public class EventClass {

    /**
     * Asks the list screen to reload: type 0 reloads the classes, any other type the entries of
     * the selected class.
     */
    public static class IndexDataEvent {
        /**
         * Subscribers read this as is; only 0 has a meaning of its own.
         */
        public int eventType;

        public IndexDataEvent(int eventType) {
            this.eventType = eventType;
        }
    }
}
