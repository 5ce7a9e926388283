package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.TimeUnit;

/** Part of the ArcGIS Runtime stand-in: a future that holds its value from the start. */
public final class DoneFuture<V> implements ListenableFuture<V> {
    private final V value;

    public DoneFuture(V value) {
        this.value = value;
    }

    @Override
    public V get() {
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) {
        return value;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }
}
