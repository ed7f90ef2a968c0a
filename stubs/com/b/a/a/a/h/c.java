// Stand-in for the ad-measurement SDK's view kinds: a = the root view, c = a view not to measure.
package com.b.a.a.a.h;

public class c {
    public static final int a = 0;
    public static final int c = 2;
}
