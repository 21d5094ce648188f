/*
 * Payload-free event that ActivityApi.deleteRecord posts after a deletion succeeds.
 */
package com.bramefen.event;

public class RecordDeletedEvent {
    public RecordDeletedEvent() {
    }
}
