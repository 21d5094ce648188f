// Stand-in for the Umeng analytics SDK 9.x's MobclickAgent: only the members this app calls. Events
// are kept in memory, in the order they were sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    /**
     * One recorded event: its id, and a label or attribute map when one was given.
     */
    public static class Event {
        public final String id;
        public final String label;
        public final Map<String, Object> attributes;

        Event(String id, String label, Map<String, Object> attributes) {
            this.id = id;
            this.label = label;
            this.attributes = attributes;
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static PageMode pageMode = PageMode.AUTO;
    private static boolean catchUncaughtExceptions = true;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        // Only stored: nothing in this stub collects crashes, unlike the SDK, which does so while
        // this is on.
        catchUncaughtExceptions = enabled;
    }

    public static void onEvent(Context context, String eventId) {
        record(new Event(eventId, null, null));
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(new Event(eventId, label, null));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        record(new Event(eventId, null, map == null ? null : new HashMap<>(map)));
    }

    private static void record(Event event) {
        synchronized (events) {
            events.add(event);
        }
    }

    /**
     * getEvents and clearEvents exist only in this stub; the SDK has no such members.
     */
    public static List<Event> getEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    public static void clearEvents() {
        synchronized (events) {
            events.clear();
        }
    }
}
