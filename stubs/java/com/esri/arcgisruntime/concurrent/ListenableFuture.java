/*
 * Stand-in for ArcGIS Runtime for Android (com.esri.arcgisruntime), which no registry here serves:
 * only the calls this project makes. A future whose done listeners run on the
 * main thread.
 */
package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addDoneListener(Runnable listener);
}
