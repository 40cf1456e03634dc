// Stand-in for Guava's ListenableFuture, the future type CameraX hands out: a Future that runs a
// listener on an executor once it is done.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
