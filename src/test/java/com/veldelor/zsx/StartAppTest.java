package com.veldelor.zsx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.veldelor.zsx.Draw.ESPView;
import com.veldelor.zsx.Draw.MainDraw;
import com.veldelor.zsx.host.GameHost;
import com.veldelor.zsx.utils.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Starts the app from its launcher and looks at what the overlay draws. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1080dp-h720dp-mdpi")
public class StartAppTest {
    private FloatingModMenuService service;

    @Before
    public void start() throws Exception {
        File state = File.createTempFile("state", ".txt");
        Files.write(state.toPath(), ("player Alpha 1 80 120 false 600 300 700 500 650 320 40 -60\n"
                + "player Bravo 2 50 60 true 800 250 860 420 830 265 -90 30\n"
                + "player Charlie 3 100 200 false -400 300 -300 500 -350 320 -150 10\n"
                + "item Medkit 15 900 600\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty(GameHost.STATE_SETTING, state.getPath());
        MainDraw.isDraw = true;
        FloatingModMenuService.自瞄开关 = false;
        Start.方框左右 = 0;
        Start activity = Robolectric.buildActivity(Start.class).setup().get();
        Intent started = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(FloatingModMenuService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(FloatingModMenuService.class, started).create().get();
    }

    private Bitmap screen() {
        return StartApp.overlay(service);
    }

    private static int white(Bitmap bitmap, int left, int top, int right, int bottom) {
        int count = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                count += bitmap.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        return count;
    }

    private static boolean drawn(Bitmap bitmap, int x, int y) {
        return (bitmap.getPixel(x, y) >>> 24) != 0;
    }

    @Test
    public void startShowsOverlayAndMenuDrawingTheGame() throws Exception {
        for (int i = 0; i < 200; i++) {
            assertTrue(ESPView.getRandColor().matches("#[0-9A-F]{6}"));
        }
        assertEquals(4, service.menu.getChildCount());
        Bitmap bitmap = screen();
        assertTrue("box edge", drawn(bitmap, 600, 400));
        assertTrue("radar ring", drawn(bitmap, 625, 305));
        assertTrue("off-screen enemy at the edge", drawn(bitmap, 40, 400));
        assertTrue("item", drawn(bitmap, 905, 595) || drawn(bitmap, 920, 594));
        assertNotEquals("team colours", bitmap.getPixel(600, 400), bitmap.getPixel(800, 350));
        // Alpha's bar spans 550..750 and 230..273: team number in its square, name right of it.
        assertTrue("team number", white(bitmap, 552, 232, 590, 272) > 5);
        assertTrue("name", white(bitmap, 592, 232, 750, 262) > 20);
    }

    @Test
    public void aimCircleFollowsRangeAndDrawSwitchClearsAll() {
        int cx = 540, cy = 360;
        assertTrue(!drawn(screen(), cx + 150, cy));
        service.aimSwitch.setChecked(true);
        service.rangeBar.setProgress(50);
        assertEquals(50, FloatingModMenuService.自瞄范围);
        Bitmap aim = screen();
        assertTrue(drawn(aim, cx + 200, cy));
        service.drawSwitch.setChecked(false);
        Bitmap off = screen();
        for (int x = 0; x < 1080; x += 7) {
            for (int y = 0; y < 720; y += 7) {
                assertEquals(0, off.getPixel(x, y) >>> 24);
            }
        }
    }

    @Test
    public void offsetMovesBoxes() {
        service.offsetBar.setProgress(130);
        assertEquals(30, Start.方框左右);
        Bitmap moved = screen();
        assertTrue(drawn(moved, 630, 400));
        assertNotEquals(moved.getPixel(600, 400), moved.getPixel(630, 400));
    }
}
