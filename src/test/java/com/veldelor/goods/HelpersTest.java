package com.veldelor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldelor.goods.utils.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The dialogs and helpers of com.veldelor.goods and com.veldelor.zsx, each pair side by side. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-xhdpi")
public class HelpersTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static View content(AlertDialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void dialogsShowTextHideCancelAndReportClicks() {
        final List<Integer> clicks = new ArrayList<>();
        DialogInterface.OnClickListener record = (d, which) -> clicks.add(which);
        AlertDialog[] full = {
                Alert.showDialog(activity, "Title", "Body", "No", "Yes", true, record, record),
                com.veldelor.zsx.Alert.showDialog(activity, "Title", "Body", "No", "Yes", true, record, record)};
        for (AlertDialog dialog : full) {
            View root = content(dialog);
            assertEquals("Title", ((TextView) root.findViewById(R.id.tv_alert_title)).getText().toString());
            assertEquals("Body", ((TextView) root.findViewById(R.id.tv_alert_content)).getText().toString());
            root.findViewById(R.id.btn_alert_cancel).performClick();
            root.findViewById(R.id.btn_alert_ok).performClick();
        }
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE,
                DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), clicks);
        AlertDialog[] bare = {
                Alert.showDialog(activity, "", null, "", "", false, record, record),
                com.veldelor.zsx.Alert.showDialog(activity, null, "", null, null, false, record, record)};
        String[] defaults = {"decodeString366", "getDefaultButtonText"};
        for (int i = 0; i < 2; i++) {
            View root = content(bare[i]);
            assertEquals(View.GONE, root.findViewById(R.id.tv_alert_title).getVisibility());
            assertEquals(View.GONE, root.findViewById(R.id.btn_alert_cancel).getVisibility());
            assertEquals(View.GONE, root.findViewById(R.id.v_alert_line).getVisibility());
            assertEquals(defaults[i], ((Button) root.findViewById(R.id.btn_alert_ok)).getText().toString());
            assertEquals(Utils.dip2px(activity, 300), bare[i].getWindow().getAttributes().width);
        }
    }

    @Test
    public void miscellaneousStartsIntents() {
        assertTrue(Miscellaneous.加入群聊(activity, "123"));
        assertEquals("getQqGroupPrefix123", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(com.veldelor.zsx.Miscellaneous.加入群聊(activity, "123"));
        assertEquals("getGroupChatUriPrefix123", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(Miscellaneous.联系QQ(activity, "9"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(com.veldelor.zsx.Miscellaneous.联系QQ(activity, "9"));
        assertEquals("getContactQqUriPrefix9", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(Miscellaneous.邮箱反馈(activity, "a@b.c", "a@b.c", "S", "C"));
        assertTrue(com.veldelor.zsx.Miscellaneous.邮箱反馈(activity, "a@b.c", "d@e.f", "S", "C"));
        for (int i = 0; i < 2; i++) {
            Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:a@b.c", mail.getDataString());
            assertEquals("S", mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("C", mail.getStringExtra(Intent.EXTRA_TEXT));
        }
        Miscellaneous.返回桌面(activity);
        com.veldelor.zsx.Miscellaneous.返回桌面(activity);
        for (int i = 0; i < 2; i++) {
            assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        }
        Miscellaneous.打开MIUI性能模式(activity);
        assertNotNull(shadowOf(activity).getNextStartedActivity().getComponent());
        com.veldelor.zsx.Miscellaneous.打开MIUI性能模式(activity);
        assertEquals("getMiuiPerformancePackageName",
                shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void miscellaneousXorAssetsShellNetworkAndBars() throws Exception {
        assertEquals("5", Miscellaneous.可逆加密("A"));
        assertEquals("A", Miscellaneous.可逆解密(Miscellaneous.可逆加密("A")));
        assertEquals("Ab", com.veldelor.zsx.Miscellaneous.可逆解密(com.veldelor.zsx.Miscellaneous.可逆加密("Ab")));
        File dir = temp.newFolder();
        assertTrue(Miscellaneous.写出assets资源文件(activity, dir.getPath(), "asset.txt"));
        assertTrue(com.veldelor.zsx.Miscellaneous.写出assets资源文件(activity, new File(dir, "z").getPath(), "asset.txt"));
        assertEquals("zsx asset\n", new String(Files.readAllBytes(new File(dir, "z/asset.txt").toPath()), StandardCharsets.UTF_8));
        assertFalse(Miscellaneous.写出assets资源文件(activity, dir.getPath(), "missing.txt"));
        assertFalse(com.veldelor.zsx.Miscellaneous.写出assets资源文件(activity, dir.getPath(), "missing.txt"));
        File made = new File(dir, "shell");
        Miscellaneous.RunShell("mkdir " + made);
        com.veldelor.zsx.Miscellaneous.RunShell("touch " + new File(dir, "touched"));
        for (int i = 0; i < 50 && !(made.exists() && new File(dir, "touched").exists()); i++) {
            Thread.sleep(100);
        }
        assertTrue(made.isDirectory() && new File(dir, "touched").exists());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(Miscellaneous.网络检测(activity) && com.veldelor.zsx.Miscellaneous.网络检测(activity));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Miscellaneous.网络检测(activity) || com.veldelor.zsx.Miscellaneous.网络检测(activity));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Miscellaneous.网络检测(activity));
        Miscellaneous.StatusNavigationColor(activity, android.R.color.holo_red_dark);
        assertEquals(activity.getColor(android.R.color.holo_red_dark), activity.getWindow().getNavigationBarColor());
        com.veldelor.zsx.Miscellaneous.StatusNavigationColor(activity, android.R.color.holo_blue_dark);
        assertEquals(activity.getColor(android.R.color.holo_blue_dark), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void toolsWriteReadAndMakeFolders() throws Exception {
        File file = new File(temp.getRoot(), "a/b/c.txt");
        assertTrue(Tools.WriteText(file.getPath(), "one\ntwo"));
        assertEquals("onetwo", Tools.readtext(file.getPath()));
        assertEquals("", Tools.readtext(new File(temp.getRoot(), "none").getPath()));
        assertEquals("", Tools.readtext(temp.getRoot().getPath()));
        Tools.创建文件夹(new File(temp.getRoot(), "x/y").getPath());
        assertTrue(new File(temp.getRoot(), "x/y").isDirectory());
    }

    @Test
    public void utilsConvertAndMeasureAtKnownDensity() {
        assertEquals(20, Utils.dip2px(activity, 10));
        assertEquals(15, Utils.px2dip(activity, 30));
        assertEquals(28, Utils.sp2px(activity, 14));
        assertEquals(14, Utils.px2sp(activity, 28));
        assertEquals(2.0f, Utils.fontScale(activity), 0.001f);
        assertEquals(800, Utils.getScreenW(activity));
        assertEquals(1400, Utils.getScreenH(activity));
        assertEquals(700, Utils.getDialogW(activity));
        TextView text = new TextView(activity);
        text.setText("measure me");
        Utils.measureWidthAndHeight(text);
        assertTrue(text.getMeasuredWidth() > 0 && text.getMeasuredHeight() > 0);
        assertEquals(0, Utils.getStatusHeight(activity));
    }
}
