// Stand-in for the ad-measurement view tracker: no ad view is ever registered (no ads), so every view is plain.
package com.startapp.android.publish.adsCommon.n;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

public class a_2 {

    private final HashSet<String> shownSessions = new HashSet<>();
    private final HashSet<String> hiddenSessions = new HashSet<>();

    // Sessions with a shown ad view.
    public HashSet<String> a() {
        return shownSessions;
    }

    // Sessions with a hidden ad view.
    public HashSet<String> b() {
        return hiddenSessions;
    }

    // Prepares a pass (nothing registered to look at).
    public void c() {
    }

    // Ends a pass.
    public void d() {
        shownSessions.clear();
        hiddenSessions.clear();
    }

    // A view's ad session was recorded.
    public void e() {
    }

    // The ad session id of the view, or null.
    public String a(View view) {
        return null;
    }

    // The sessions the view obstructs, or null.
    public ArrayList<String> b(View view) {
        return null;
    }

    // The view's kind: every view is measured as a plain view.
    public int c(View view) {
        return com.b.a.a.a.h.c.a;
    }
}
