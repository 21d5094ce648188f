/*
 * Carries one integer status value, unchanged, to event subscribers.
 */
package com.bramefen.event;

public class StatusEvent {
    public int status;

    public StatusEvent(int status) {
        this.status = status;
    }
}
