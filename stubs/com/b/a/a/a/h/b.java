// Stand-in for the ad-measurement SDK's state publisher: keeps the last state; sends nothing (no network).
package com.b.a.a.a.h;

import org.json.JSONObject;

import java.util.HashSet;

public class b {

    private final com.b.a.a.a.h.a.c queue;
    private JSONObject lastState;

    public b(com.b.a.a.a.h.a.c queue) {
        this.queue = queue;
    }

    // State of the sessions whose views are shown.
    public void a(JSONObject state, HashSet<String> sessionIds, double time) {
        lastState = state;
    }

    // State of the sessions whose views are hidden.
    public void b(JSONObject state, HashSet<String> sessionIds, double time) {
        lastState = state;
    }

    // Nothing shown: forget the last state.
    public void b() {
        lastState = null;
    }
}
