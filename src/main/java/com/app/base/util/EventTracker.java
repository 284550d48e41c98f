package com.app.base.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each event id in the order given.
 */
public class EventTracker {
    public static List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
