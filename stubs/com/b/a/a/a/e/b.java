// Stand-in for the ad-measurement SDK's JSON helpers.
package com.b.a.a.a.e;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class b {

    // Nothing to finish in this stand-in (the state is sent as it is).
    public static void a(JSONObject state) {
    }

    public static void a(JSONObject parent, JSONObject child) {
        JSONArray children = parent.optJSONArray("childViews");
        if (children == null) {
            children = new JSONArray();
            put(parent, "childViews", children);
        }
        children.put(child);
    }

    public static void a(JSONObject state, String id) {
        put(state, "adSessionId", id);
    }

    public static void a(JSONObject state, ArrayList<String> ids) {
        put(state, "isFriendlyObstructionFor", new JSONArray(ids));
    }

    private static void put(JSONObject state, String key, Object value) {
        try {
            state.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
