/*
 * Stand-in for Flexbox (com.google.android:flexbox) for the support RecyclerView, which no
 * registry here serves (the served one is built on androidx): only the calls this project makes.
 */
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
