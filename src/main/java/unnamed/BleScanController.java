/*
 * Builds a DeviceMonitor from the context and keeps an executor supplier, the application context
 * and a ProfileCache. close() does its work only once: it detaches the session, stops that
 * session's scan unless it was already stopped, calls onStopped, then clears the registry.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Owns at most one scan session at a time and releases it and the registry's entries on close.
 */
public final class BleScanController implements AutoCloseable {
    public final DeviceMonitor scanner;
    public final Supplier executor;
    public final Context appContext;
    public final ProfileCache registry;
    /**
     * Holds the current ScanSession or null; getAndSet in close() detaches it so it is stopped at
     * most once.
     */
    public final AtomicReference scanSession;
    public final AtomicBoolean closed;

    public BleScanController(Context context, ProfileCache profileCache) {
        DeviceMonitor monitor = new DeviceMonitor(context, 0);
        KeyStoreCacheConfig config = new KeyStoreCacheConfig(2);
        // Throws NullPointerException on a null context before any field is assigned.
        context.getClass();
        this.registry = profileCache;
        this.scanner = monitor;
        this.executor = config;
        this.appContext = context.getApplicationContext();
        this.scanSession = new AtomicReference<>();
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        if (!this.closed.compareAndSet(false, true)) {
            return;
        }
        ScanSession session = (ScanSession) this.scanSession.getAndSet(null);
        if (session != null) {
            if (session.stopped.compareAndSet(false, true)) {
                // Any failure from stopScan is swallowed, so onStopped and the registry clearing
                // still run.
                try {
                    session.scanner.stopScan(session.callback);
                } catch (Throwable ignored) {
                }
            }
            session.onStopped.invoke(null);
        }
        this.registry.clearAll();
    }
}
