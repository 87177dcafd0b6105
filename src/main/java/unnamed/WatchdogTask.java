package unnamed;

import com.fendevex.androidfirmwareflash.service.FlashForegroundService;

/**
 * Merged task; kind 1 is the flash service's watchdog: every second while an attempt is active it
 * makes sure the CPU wake lock is still held, and stops the service when it cannot be.
 */
public final class WatchdogTask implements Runnable {
    public final int kind;
    public final Object owner;

    public WatchdogTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        FlashForegroundService service = (FlashForegroundService) owner;
        String token = service.flashAttemptToken;
        if (token == null) return;
        if (!service.acquireCpuWakeLock()) {
            FlashLogger.logEvent(token, "CPU wake lock lost");
            service.stopSelf();
            return;
        }
        service.handler.postDelayed(this, 1000L);
    }
}
