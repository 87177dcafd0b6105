/*
 * Runs one firmware-flash attempt as a connected-device foreground service. Callers use
 * startActiveFlash, which ensures the notification channel, creates a UUIDv4 token and sends it in
 * a START_ACTIVE_FLASH intent, and stopActiveFlash to end the service. onStartCommand accepts a
 * start only when the action matches, the token matches UUID_PATTERN and no different token is
 * already recorded. An accepted start posts an ongoing progress notification, enters the
 * foreground, takes the CPU wake lock and schedules watchdogTask on the main-thread handler.
 * flashAttemptToken, wakeLockHolder and the pending watchdog are shared state that onDestroy tears
 * down, passing a recorded token to attemptLost.
 */
package com.fendevex.androidfirmwareflash.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import com.fendevex.androidfirmwareflash.MainActivity;
import com.fendevex.androidfirmwareflash.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import unnamed.BleManager;
import unnamed.ComparisonUtils;
import unnamed.ExceptionThrower;
import unnamed.FlashLogger;
import unnamed.NotificationApi;
import unnamed.PermissionUtilsKt;
import unnamed.RegexFilter;
import unnamed.WatchdogTask;

public final class FlashForegroundService extends Service {
    /**
     * Accepts only the lowercase canonical form of a version-4 UUID: the third group must start
     * with 4 and the fourth with 8, 9, a or b, so a token from UUID.randomUUID().toString()
     * passes, while an uppercase token or one whose third group starts with 1 fails.
     */
    public static final RegexFilter UUID_PATTERN = new RegexFilter("^[0-9a-f]{8}-[0-9a-f]{4}-4[0-9a-f]{3}-[89ab][0-9a-f]{3}-[0-9a-f]{12}$");
    /**
     * Bound to the main looper, so watchdogTask runs on the main thread; onStartCommand and
     * onDestroy both remove its pending callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final WatchdogTask watchdogTask = new WatchdogTask(1, this);
    /**
     * Token of the attempt this service serves: null until the first valid start and cleared in
     * onDestroy; while it is set, a start carrying a different token is refused.
     */
    public String flashAttemptToken;
    /** Hears the token of an attempt whose service stopped while the attempt was still active (the execution guard). */
    public static volatile java.util.function.Consumer<String> attemptLost;
    // Outer holder wraps an inner holder whose payload is the CPU wake lock
    public BleManager wakeLockHolder;

    public FlashForegroundService() {
    }

    /** Creates the flash notification's channel when missing. */
    public static void ensureNotificationChannel(Context context) {
        // Idempotent: an existing channel with this id is kept as it is, so calling this before
        // every start costs only a lookup.
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager.getNotificationChannel("firmware_flash") == null) {
            manager.createNotificationChannel(new NotificationChannel("firmware_flash", "固件刷写", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /** Starts the service for one flash attempt; returns the attempt's token (a lowercase UUIDv4). */
    public static String startActiveFlash(Context context) {
        // The channel must exist before onStartCommand builds its notification on channel
        // firmware_flash.
        ensureNotificationChannel(context);
        String token = UUID.randomUUID().toString();
        Intent intent = new Intent(context, FlashForegroundService.class)
                .setAction("com.fendevex.androidfirmwareflash.action.START_ACTIVE_FLASH")
                .putExtra("flash_attempt_token", token);
        // Android expects a service started this way to call startForeground promptly, which
        // onStartCommand does only for a valid start.
        context.startForegroundService(intent);
        return token;
    }

    /** Stops the service once the attempt has ended. */
    public static void stopActiveFlash(Context context) {
        // stopService ends the service however many starts it received, and onDestroy then logs
        // the stop and passes any recorded token to attemptLost.
        context.stopService(new Intent(context, FlashForegroundService.class));
    }

    @java.lang.Override
    public final IBinder onBind(Intent intent) {
        // Binding is refused, so the service is driven only by start and stop intents.
        return null;
    }

    /**
     * Returns whether the CPU wake lock is held after the call. The first call creates the lock,
     * stores it in wakeLockHolder and acquires it; later calls reuse the stored lock and acquire
     * only if it is not already held.
     */
    public final boolean acquireCpuWakeLock() {
        var wakeLockHolder = this.wakeLockHolder;
        if (wakeLockHolder == null) {
            var wakeLock = getSystemService(PowerManager.class).newWakeLock(
                    1,
                    getPackageName() + ":firmware-flash"
            );
            // Not reference-counted, so repeated acquire calls do not stack and a single release
            // frees the lock, which is what onDestroy and the failure path in onStartCommand each
            // do once.
            wakeLock.setReferenceCounted(false);
            wakeLockHolder = new BleManager(13, new BleManager(2, wakeLock));
            this.wakeLockHolder = wakeLockHolder;
            if (!wakeLock.isHeld()) {
                // Acquired without a timeout, so the lock stays held until an explicit release.
                wakeLock.acquire();
            }
            return wakeLock.isHeld();
        }
        var wakeLock = (PowerManager.WakeLock) ((BleManager) wakeLockHolder.payload).payload;
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        return wakeLock.isHeld();
    }

    @java.lang.Override
    public final void onCreate() {
        super.onCreate();
        PermissionUtilsKt.requireAccess(this);
    }

    @java.lang.Override
    public final void onDestroy() {
        // Removed first so the watchdog cannot run while the token and wake lock are being
        // cleared.
        this.handler.removeCallbacks(this.watchdogTask);
        var token = this.flashAttemptToken;
        if (token != null) {
            FlashLogger.logEvent(token, "Flash foreground service stopped");
            // The listener is read once into a local, so a concurrent reassignment of the volatile
            // field cannot change it between the null check and the call.
            var lost = attemptLost;
            if (lost != null) {
                lost.accept(token);
            }
        }
        this.flashAttemptToken = null;
        var wakeLockHolder = this.wakeLockHolder;
        if (wakeLockHolder != null) {
            var wakeLock = (PowerManager.WakeLock) ((BleManager) wakeLockHolder.payload).payload;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
        this.wakeLockHolder = null;
        super.onDestroy();
    }

    @java.lang.Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String token;
        WatchdogTask watchdogTask;
        RegexFilter uuidPattern;
        watchdogTask = this.watchdogTask;
        var handler = this.handler;
        if (intent != null) {
            token = intent.getStringExtra("flash_attempt_token");
        } else {
            token = null;
        }
        // started is true only when an intent exists and its action equals the one set by
        // startActiveFlash; a null intent counts as an invalid start.
        boolean started = ComparisonUtils.areEqual(intent != null ? intent.getAction() : null, "com.fendevex.androidfirmwareflash.action.START_ACTIVE_FLASH");
        uuidPattern = UUID_PATTERN;
        if (started && token != null) {
            if (uuidPattern.matches2(token)) {
                var current = this.flashAttemptToken;
                // For example, a first start with token A records A; a repeated start with A
                // passes and rebuilds the notification and watchdog; a start with B while A is
                // recorded is refused.
                if (current == null || current.equals(token)) {
                    this.flashAttemptToken = token;
                } else {
                    if (token != null) FlashLogger.logEvent(token, "Invalid flash service start");
                    // The service is not stopped: this start is the most recent request, so
                    // stopSelfResult would stop the active attempt's service too.
                    return 2;
                }
                // Tapping the notification opens MainActivity; FLAG_ACTIVITY_SINGLE_TOP reuses an
                // instance already on top instead of stacking another.
                var pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 201326592);
                var actions = new ArrayList();
                var invisibleActions = new ArrayList();
                var carActions = new ArrayList();
                Notification notification = new Notification();
                notification.when = System.currentTimeMillis();
                notification.audioStreamType = -1;
                var people = new ArrayList();
                notification.icon = R.drawable.ic_flash_notification;
                CharSequence title = getString(R.string.flash_notification_title);
                // Both texts are capped at 5120 characters: a 6000-character title keeps its first
                // 5120 characters, while a 40-character one is unchanged.
                if (title != null && title.length() > 5120) {
                    title = title.subSequence(0, 5120);
                }
                CharSequence body = getString(R.string.flash_notification_body);
                if (body != null && body.length() > 5120) {
                    body = body.subSequence(0, 5120);
                }
                // These flags are read back below into setOngoing and setOnlyAlertOnce, so the
                // notification is ongoing and alerts only once across updates.
                notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE;
                Bundle extras = new Bundle();
                Notification.Builder builder = new Notification.Builder(this, "firmware_flash");
                // setProgress with indeterminate set to true shows a bar with no fixed position,
                // so the maximum 100 and progress 0 are not shown as a percentage.
                builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0).setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0).setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(notification.defaults).setContentTitle(title).setContentText(body).setContentInfo(null).setContentIntent(pendingIntent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0).setNumber(0).setProgress(100, 0, true);
                builder.setLargeIcon((Icon) null);
                builder.setSubText(null).setUsesChronometer(false).setPriority(0);
                Iterator actionIterator = actions.iterator();
                if (actionIterator.hasNext()) {
                    actionIterator.next();
                    ExceptionThrower.throwClassCast();
                    return 0;
                }
                builder.setShowWhen(true);
                builder.setLocalOnly(false);
                builder.setGroup(null);
                builder.setSortKey(null);
                builder.setGroupSummary(false);
                builder.setCategory("progress");
                builder.setColor(0);
                builder.setVisibility(0);
                builder.setPublicVersion(null);
                builder.setSound(notification.sound, notification.audioAttributes);
                if (!people.isEmpty()) {
                    for (Object person : people) {
                        builder.addPerson((String) person);
                    }
                }
                Bundle builderExtras;
                if (carActions.size() > 0) {
                    builderExtras = new Bundle();
                    Bundle carExtensions = builderExtras.getBundle("android.car.EXTENSIONS");
                    if (carExtensions == null) {
                        carExtensions = new Bundle();
                    }
                    Bundle carExtensions2 = new Bundle(carExtensions);
                    Bundle carExtensionsActions = new Bundle();
                    if (carActions.size() > 0) {
                        Integer.toString(0);
                        if (carActions.get(0) == null) {
                            new Bundle();
                            throw null;
                        }
                        ExceptionThrower.throwClassCast();
                        return 0;
                    }
                    carExtensions.putBundle("invisible_actions", carExtensionsActions);
                    carExtensions2.putBundle("invisible_actions", carExtensionsActions);
                    builderExtras.putBundle("android.car.EXTENSIONS", carExtensions);
                    extras.putBundle("android.car.EXTENSIONS", carExtensions2);
                } else {
                    builderExtras = null;
                }
                builder.setExtras(builderExtras);
                builder.setRemoteInputHistory((CharSequence[]) null);
                builder.setBadgeIconType(0);
                builder.setSettingsText(null);
                builder.setShortcutId(null);
                builder.setTimeoutAfter(0L);
                builder.setGroupAlertBehavior(0);
                // The channel id is a non-empty literal, so this always runs, clearing
                // per-notification sound, defaults, lights and vibration and leaving alerting to
                // the low-importance channel.
                if (!TextUtils.isEmpty("firmware_flash")) {
                    builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                }
                Iterator invisibleActionIterator = invisibleActions.iterator();
                if (invisibleActionIterator.hasNext()) {
                    invisibleActionIterator.next();
                    ExceptionThrower.throwClassCast();
                    return 0;
                }
                builder.setAllowSystemGeneratedContextualActions(true);
                builder.setBubbleMetadata(null);
                if (Build.VERSION.SDK_INT >= 36) {
                    NotificationApi.applyForegroundPolicy(builder);
                }
                Notification builtNotification = builder.build();
                // The manifest must declare the matching foregroundServiceType, or startForeground
                // throws and the catch block below undoes this start.
                var serviceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE;
                try {
                    if (Build.VERSION.SDK_INT >= 34) {
                        // The fixed id 4101 means each accepted start replaces the same
                        // notification rather than adding another.
                        startForeground(4101, builtNotification, serviceType);
                    } else {
                        startForeground(4101, builtNotification, serviceType);
                    }
                    // A false result is turned into an exception so the catch block tears down the
                    // foreground state exactly as it would for a startForeground failure.
                    if (!acquireCpuWakeLock())
                        throw new IllegalStateException("CPU wake lock was not acquired");
                    FlashLogger.logStart(token);
                    handler.removeCallbacks(watchdogTask);
                    // The pending watchdog is removed before reposting, so a repeated start with
                    // the same token restarts the one-second delay instead of queuing a second
                    // run.
                    handler.postDelayed(watchdogTask, 1000L);
                    return 2;
                } catch (Exception exception) {
                    // Undoes this start's side effects: the wake lock is released and forgotten,
                    // the notification is removed and a stop is requested. flashAttemptToken stays
                    // set, so if the service is then destroyed, onDestroy logs the stop and passes
                    // the token to attemptLost.
                    FlashLogger.logEvent(token, "Foreground service or CPU lease failed");
                    var wakeLockHolder = this.wakeLockHolder;
                    if (wakeLockHolder != null) {
                        var wakeLock = (PowerManager.WakeLock) ((BleManager) wakeLockHolder.payload).payload;
                        if (wakeLock.isHeld()) wakeLock.release();
                    }
                    this.wakeLockHolder = null;
                    stopForeground(STOP_FOREGROUND_REMOVE);
                    // stopSelfResult stops the service only when startId is the most recent start,
                    // so a newer start already delivered is not cut off.
                    stopSelfResult(startId);
                    return 2;
                }
            }
        }
        // Reached for a missing intent, a wrong action, a null token or a token failing
        // UUID_PATTERN; a token, when present, is logged so the failed start stays traceable.
        if (token != null) {
            FlashLogger.logEvent(token, "Invalid flash service start");
        }
        stopSelfResult(startId);
        return 2;
    }
}
