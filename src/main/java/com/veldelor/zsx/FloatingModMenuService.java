package com.veldelor.zsx;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.veldelor.zsx.Draw.ESPView;
import com.veldelor.zsx.Draw.MainDraw;
import com.veldelor.zsx.utils.Start;

/**
 * Adds the ESPView overlay and a small floating menu over the screen.
 */
public class FloatingModMenuService extends Service {
    public static boolean 自瞄开关 = false;
    public static int 自瞄范围 = 0;

    public ESPView overlay;
    public LinearLayout menu;
    public CheckBox drawSwitch, aimSwitch;
    public SeekBar rangeBar, offsetBar;
    private WindowManager windowManager;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        overlay = new ESPView(this);
        windowManager.addView(overlay, params(ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN));

        menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(0xCC202020);
        drawSwitch = addSwitch("Draw", MainDraw.isDraw);
        drawSwitch.setOnCheckedChangeListener((button, checked) -> MainDraw.isDraw = checked);
        aimSwitch = addSwitch("Aim", 自瞄开关);
        aimSwitch.setOnCheckedChangeListener((button, checked) -> 自瞄开关 = checked);
        rangeBar = addBar(自瞄范围, progress -> 自瞄范围 = progress);
        offsetBar = addBar(Start.方框左右 + 100, progress -> Start.方框左右 = progress - 100);
        WindowManager.LayoutParams menuParams = params(ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        menuParams.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(menu, menuParams);
    }

    private static WindowManager.LayoutParams params(int size, int flags) {
        return new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, flags, PixelFormat.TRANSLUCENT);
    }

    private CheckBox addSwitch(String label, boolean checked) {
        CheckBox box = new CheckBox(this);
        box.setText(label);
        box.setTextColor(Color.WHITE);
        box.setChecked(checked);
        menu.addView(box);
        return box;
    }

    private interface ProgressSetter {
        void set(int progress);
    }

    private SeekBar addBar(int progress, final ProgressSetter setter) {
        SeekBar bar = new SeekBar(this);
        bar.setMax(200);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                setter.set(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        menu.addView(bar, new LinearLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    @Override
    public void onDestroy() {
        windowManager.removeView(menu);
        windowManager.removeView(overlay);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
