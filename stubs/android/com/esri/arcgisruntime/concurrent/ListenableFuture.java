/*
 * The runtime's addDoneListener and removeDoneListener are absent in this stub, so callers can
 * only block on get.
 */
package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Stand-in for the ArcGIS Runtime SDK's ListenableFuture: the stand-in's futures are already complete. */
public interface ListenableFuture<V> extends Future<V> {
    @Override
    V get() throws InterruptedException, ExecutionException;
}
