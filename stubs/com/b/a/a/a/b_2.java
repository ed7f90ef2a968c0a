// Stand-in for the ad-measurement SDK's clock.
package com.b.a.a.a;

public class b_2 {

    // The time in milliseconds.
    public static double b() {
        return System.nanoTime() / 1000000.0;
    }
}
