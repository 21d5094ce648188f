/*
 * Carries one string payload, in its data field, to event subscribers.
 */
package com.bramefen.event;

public class DataEvent {
    public String data;

    public DataEvent(String text) {
        this.data = text;
    }
}
