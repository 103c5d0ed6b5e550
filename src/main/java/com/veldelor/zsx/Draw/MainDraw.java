package com.veldelor.zsx.Draw;

import android.graphics.Canvas;
import android.util.Log;

import com.veldelor.zsx.host.GameHost;

import java.io.IOException;

/**
 * Draws one frame of the game's state through ESPView's drawing methods.
 */
public class MainDraw {
    public static boolean isDraw = true;
    // The game's state, read on the first frame rather than on every one.
    private static GameHost game;

    public static void DrawOn(ESPView view, Canvas canvas, int width, int height) {
        if (game == null) {
            try {
                game = GameHost.load();
            } catch (IOException | RuntimeException e) {
                Log.e("MainDraw", "game state", e);
                return;
            }
        }
        view.人数绘制(canvas, game.players.size(), width / 2f);
        view.绘制雷达(canvas);
        for (GameHost.Player p : game.players) {
            view.随机颜色(canvas, p.team);
            int color = view.射线画笔.getColor();
            float centerX = (p.left + p.right) / 2;
            boolean onScreen = p.right > 0 && p.left < width && p.bottom > 0 && p.top < height;
            if (onScreen) {
                view.绘制方框(canvas, color, p.left, p.top, p.right, p.bottom);
                view.绘制射线(canvas, color, width / 2f, 0, centerX, p.top);
                // The bar first: its team square holds the team number, the rest the name.
                view.绘制血条(canvas, p.hp, centerX, p.top);
                view.绘制阵营(canvas, p.team, centerX - 80, p.top - 42);
                view.绘制名字(canvas, p.name, centerX - 55, p.top - 40);
                view.绘制距离(canvas, p.distance, centerX, p.bottom + 20);
                view.绘制骨骼(canvas, color, p.headX, p.headY, centerX, p.bottom);
                view.绘制头骨(canvas, color, p.headX, p.headY, p.right - p.left);
            } else {
                float x = Math.max(40, Math.min(width - 40, centerX));
                float y = Math.max(40, Math.min(height - 40, (p.top + p.bottom) / 2));
                view.绘制背敌(canvas, color, x, y, 30);
                view.背敌文字(canvas, p.distance, x, y + 6);
            }
            view.雷达敌人(canvas, p.bot ? 1 : 0, p.radarX, p.radarY);
        }
        for (GameHost.Item item : game.items) {
            view.物资名字(canvas, item.distance, item.name, item.x, item.y);
        }
    }
}
