package com.jalnezo.comm.widget.global.service;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener (notification access); unnamed.NotificationRebindIdleHandler toggles it
 * off and on to have the system bind it again.
 */
public class CommNotificationListenerService extends NotificationListenerService {
}
