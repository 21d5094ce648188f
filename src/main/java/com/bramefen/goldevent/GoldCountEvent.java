/*
 * Carries one integer, in its value field, to event subscribers.
 */
package com.bramefen.goldevent;

public class GoldCountEvent {
    public int value;
    public GoldCountEvent(int value) {
        this.value = value;
    }

}
