/*
 * Carries one string, in its text field, to event subscribers.
 */
package com.bramefen.event;

public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
