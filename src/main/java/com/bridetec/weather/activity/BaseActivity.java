/*
 * Base for the app's activities: setStatusBar, which AqiActivity and BrowserActivity call after
 * setContentView, lets content lay out under a bg_main-coloured status bar with dark icons.
 */
package com.bridetec.weather.activity;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bridetec.weather.R;

public class BaseActivity extends AppCompatActivity {

    public void setStatusBar() {
        // Dark status-bar icons need API 23 (M), so older devices keep the system's default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体颜色为深色
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg_main));  //设置状态栏颜色
        }
    }
}
