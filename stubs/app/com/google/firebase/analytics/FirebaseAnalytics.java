// Stand-in for Firebase Analytics, which no registry here serves. Nothing is sent anywhere:
// logEvent records each event in memory, and a test reads them through getLoggedEvents().
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static final List<Event> loggedEvents = new ArrayList<>();

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(new Event(name, params == null ? null : new Bundle(params)));
        }
    }

    /** Test hook: every event logged so far, oldest first. The list is live; a test may clear it. */
    public static List<Event> getLoggedEvents() {
        return loggedEvents;
    }

    /** One logged event: its name and a copy of its parameters. */
    public static final class Event {

        private final String name;
        private final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        public String getName() {
            return name;
        }

        public Bundle getParams() {
            return params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }
}
