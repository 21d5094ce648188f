/*
 * Payload-free event whose type alone signals subscribers; it holds no state.
 */
package com.bramefen.goldevent;

public class GoldRefreshEvent {
    public GoldRefreshEvent() {
    }
}
