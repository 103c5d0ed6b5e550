package com.veldelor.zsx.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veldelor.zsx.FloatingModMenuService;

/**
 * The launcher: starts the floating menu service.
 */
public class Start extends Activity {
    // Sideways offset of the boxes, set from the menu.
    public static int 方框左右 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, FloatingModMenuService.class));
    }
}
