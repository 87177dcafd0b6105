/*
 * Drives FlashForegroundService under Robolectric through one flash attempt. startActiveFlash
 * returns a token and queues a start intent. The test builds the service from that intent,
 * delivers the start command, and checks the wake lock, the foreground notification id and
 * channel, and the stored token. A second start with a fresh random token must leave the first
 * token, the lock and the running service as they were. stopActiveFlash followed by destroy must
 * release the lock.
 */
package com.fendevex.androidfirmwareflash.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

/** A flash attempt's start holds notification 4101 and the wake lock; a second token is refused and the attempt's service keeps running; stop releases. */
@RunWith(RobolectricTestRunner.class)
public class FlashServiceTest {
    @Test
    public void oneAttemptHoldsTheForegroundAndWakeLock() {
        Application app = RuntimeEnvironment.getApplication();
        String token = FlashForegroundService.startActiveFlash(app);
        Intent start = shadowOf(app).getNextStartedService();
        ServiceController<FlashForegroundService> controller = Robolectric.buildService(FlashForegroundService.class, start).create();
        FlashForegroundService service = controller.get();
        controller.startCommand(0, 1);
        // The wake lock is looked up only after the start command has been delivered, since it is
        // checked as held from that point on.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        assertEquals(4101, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("firmware_flash", shadowOf(service).getLastForegroundNotification().getChannelId());
        assertEquals(token, service.flashAttemptToken);

        // This reuses the first start intent with a different token, and the service must keep the
        // attempt that already holds the foreground.
        controller.withIntent(new Intent(start).putExtra("flash_attempt_token", java.util.UUID.randomUUID().toString())).startCommand(0, 2);
        assertEquals(token, service.flashAttemptToken);
        assertTrue(lock.isHeld());
        assertFalse(shadowOf(service).isStoppedBySelf());

        FlashForegroundService.stopActiveFlash(app);
        controller.destroy();
        assertFalse(lock.isHeld());
    }
}
