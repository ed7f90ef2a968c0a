// Stand-in for the ad-measurement SDK's view processor: describes a view as JSON and walks its children.
package com.b.a.a.a.d;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public class a_2 {

    // Receives each child view met by the walk.
    public interface a_3 {
        void a(View view, a_2 processor, JSONObject parentState);
    }

    public JSONObject a(View view) {
        return new JSONObject();
    }

    public void a(View view, JSONObject state, a_3 visitor, boolean isRoot) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) visitor.a(group.getChildAt(i), this, state);
    }
}
