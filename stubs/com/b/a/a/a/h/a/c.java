// Stand-in for the ad-measurement SDK's task queue that the state publisher (h.b) is built on.
package com.b.a.a.a.h.a;

public class c {
}
