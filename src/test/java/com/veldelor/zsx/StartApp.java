package com.veldelor.zsx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import com.veldelor.zsx.host.GameHost;
import com.veldelor.zsx.utils.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the README says, with the game state that the setting zsx.game.state names,
 * and writes what the screen shows to target/screen.png: the overlay over a plain dark backdrop
 * that stands in for the game's screen, with the menu on top. Run it with -Dtest=StartApp;
 * `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1080dp-h720dp-mdpi")
public class StartApp {
    static final int WIDTH = 1080, HEIGHT = 720;

    /** Starts the launcher activity and the service that it starts, as the system would. */
    static FloatingModMenuService startService() {
        Start activity = Robolectric.buildActivity(Start.class).setup().get();
        Intent started = Shadows.shadowOf(activity).getNextStartedService();
        return Robolectric.buildService(FloatingModMenuService.class, started).create().get();
    }

    /** The overlay drawn into a bitmap of its own, as its window would be. */
    static Bitmap overlay(FloatingModMenuService service) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        service.overlay.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        service.overlay.layout(0, 0, WIDTH, HEIGHT);
        service.overlay.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Log.i("StartApp", "game state: " + System.getProperty(GameHost.STATE_SETTING));
        FloatingModMenuService service = startService();
        Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(0xFF1C2630);
        canvas.drawBitmap(overlay(service), 0, 0, null);
        service.menu.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        service.menu.layout(0, 0, service.menu.getMeasuredWidth(), service.menu.getMeasuredHeight());
        service.menu.draw(canvas);
        File file = new File("target/screen.png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The screen is in " + file);
    }
}
