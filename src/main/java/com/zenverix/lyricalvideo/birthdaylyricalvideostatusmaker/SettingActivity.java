/*
 * Shows a single toggle for all-caps lyrics, backed by the ALL_CAPS flag in CapsSettings. Tapping
 * the row flips the flag, clears VideoEditActivity.saveComplete and redraws the toggle icon from
 * the stored value.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.CapsSettings;
import com.BaseActivity;

public class SettingActivity extends BaseActivity {

    public ImageView backButton;
    public RelativeLayout relativeLayout;
    public CapsSettings capsSettings;
    public ImageView capsImg;

	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_cap);
        capsSettings = new CapsSettings(this);
        relativeLayout = this.findViewById(R.id.lay1);
        backButton = this.findViewById(R.id.dBack);
        capsImg = this.findViewById(R.id.img_all_cap);
        updateToggleIcon();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                VideoEditActivity.saveComplete = false;
                // The new value is the opposite of what isAllCaps reports. commit() writes it
                // before updateToggleIcon reads it back.
                if (capsSettings.isAllCaps()) {
                    capsSettings.editor.putBoolean("ALL_CAPS", false).commit();
                } else {
                    capsSettings.editor.putBoolean("ALL_CAPS", true).commit();
                }
                updateToggleIcon();
            }
        });

	}
    /**
     * Reads the flag on every call instead of caching it, so the icon always follows the stored
     * value.
     */
    public void updateToggleIcon() {
        if (capsSettings.isAllCaps()) {
            capsImg.setImageResource(R.drawable.toggle1_on);
        } else {
            capsImg.setImageResource(R.drawable.toggle1_off);
        }
    }

	public void onBackPressed() {
		backPressedDispatcher.onBackPressed();
	}

}
