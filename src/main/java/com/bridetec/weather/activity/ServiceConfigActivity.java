/*
 * Settings screen for the wallpaper feature. It looks up its views by id, shows the stored enabled
 * flag in the checkbox, and only then attaches handlers. The checkbox saves the flag through
 * UserHelper and asks WallpaperHelper to update. The settings button asks WallpaperSettings to
 * start the wallpaper request under code 101, and the clear button clears the wallpaper and shows
 * a toast. The outcome of request 101 comes back through onActivityResult as a toast.
 */
package com.bridetec.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bridetec.weather.R;
import com.bridetec.widget.UserHelper;

import com.app.base.util.ToastHelper;
import core.weather.widget.WallpaperHelper;
import core.weather.widget.WallpaperSettings;

public class ServiceConfigActivity extends AppCompatActivity {

    public ImageView backButton;
    public CheckBox wallpaperCheckBox;
    public Button wallpaperSettingButton;
    public Button clearButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for request 101, including a cancel, shows the not-set
        // toast; other request codes are ignored.
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    ToastHelper.show(this, "动态壁纸设置完成");
                } else {
                    ToastHelper.show(this, "未设置");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_service_config);

        backButton = findViewById(R.id.action_return);
        wallpaperCheckBox = findViewById(R.id.wallpaper_status_checkbox);
        wallpaperSettingButton = findViewById(R.id.wallpaper_setting_btn);
        clearButton = findViewById(R.id.clear_btn);

        // Runs before the checked-change listener is attached, so loading the saved state here
        // neither writes it back nor triggers a wallpaper update.
        syncCheckBox();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wallpaperCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on every change after setup; each change stores the new flag first and
                // then runs the update with the fixed arguments true and 0.
                UserHelper.setWallpaperEnabled(getApplicationContext(), isChecked);
                WallpaperHelper.update(getApplicationContext(), true, 0);
            }
        });

        wallpaperSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity as well as the application context, so the result of the
                // request can come back to onActivityResult under code 101.
                WallpaperSettings.requestWallpaper(getApplicationContext(), ServiceConfigActivity.this, 101);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WallpaperSettings.clearWallpaper(getApplicationContext());
                ToastHelper.show(ServiceConfigActivity.this, "已清除");
            }
        });
    }


    /**
     * If called after onCreate with a different stored value, setChecked would fire the listener,
     * re-save the flag and trigger an update.
     */
    public final void syncCheckBox() {
        wallpaperCheckBox.setChecked(UserHelper.isWallpaperEnabled(getApplicationContext()));
    }


}
