// Stand-in for the ad-measurement processor factory: b() gives the view processor.
package com.startapp.android.publish.adsCommon.k;

public class a_2 {

    private final com.b.a.a.a.d.a_2 processor = new com.b.a.a.a.d.a_2();

    public com.b.a.a.a.d.a_2 b() {
        return processor;
    }
}
