package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taptap.sdk.TapLoginHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher does, with no instance or signed-in TapTap user left by an earlier
 * test (Robolectric keeps static state between tests), and reads what the stand-ins logged.
 */
abstract class GameTest {

    static AppActivity start() throws Exception {
        clear(TTAdManagerHoder.class, "instance");
        clear(TapLoginHelper.class, "accessToken");
        clear(TapLoginHelper.class, "profile");
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static Object field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
