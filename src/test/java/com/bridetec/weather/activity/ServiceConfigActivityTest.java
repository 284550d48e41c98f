/*
 * Checks ServiceConfigActivity. The checkbox saves the wallpaper flag through UserHelper and
 * schedules an alarm. The setting button opens the live wallpaper chooser for LiveWallpaperService
 * and toasts its outcome. The clear button calls WallpaperManager.clear, and return finishes the
 * activity. ShadowWallpaper replaces WallpaperManager.clear so that it only counts calls.
 */
package com.bridetec.weather.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.CheckBox;

import com.bridetec.weather.R;
import com.bridetec.widget.LiveWallpaperService;
import com.bridetec.widget.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceConfigActivityTest.ShadowWallpaper.class)
public class ServiceConfigActivityTest {

    // Robolectric's WallpaperManager shadow needs a class SDK 35 lacks; this one counts clears
    @Implements(WallpaperManager.class)
    public static class ShadowWallpaper {
        /**
         * The counter is static and never reset, so the check for 1 holds only while this is the
         * single test that clicks clear.
         */
        static int clears;

        @Implementation
        protected void clear() { clears++; }
    }

    @Test
    public void toggleSetClearAndReturn() {
        ServiceConfigActivity activity = Robolectric.buildActivity(ServiceConfigActivity.class).setup().get();
        CheckBox box = activity.findViewById(R.id.wallpaper_status_checkbox);
        assertFalse(box.isChecked());
        box.performClick();
        assertTrue(UserHelper.isWallpaperEnabled(activity));
        // the update asks for a refresh now
        assertEquals(AlarmManager.RTC_WAKEUP, shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm().type);
        // A fresh activity starts with the box checked, which shows the flag was persisted, not
        // just held in the view.
        assertTrue(Robolectric.buildActivity(ServiceConfigActivity.class).setup().get().wallpaperCheckBox.isChecked());

        activity.findViewById(R.id.wallpaper_setting_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, LiveWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The same chooser request is answered twice, first OK and then cancelled, and each answer
        // shows its own toast.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals("动态壁纸设置完成", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals("未设置", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.clear_btn).performClick();
        assertEquals(1, ShadowWallpaper.clears);
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.action_return).performClick();
        assertTrue(activity.isFinishing());
    }
}
