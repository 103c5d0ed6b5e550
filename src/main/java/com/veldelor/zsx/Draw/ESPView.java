package com.veldelor.zsx.Draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;

import com.veldelor.zsx.FloatingModMenuService;
import com.veldelor.zsx.utils.Start;

import java.util.Random;

import app.crypto.strings.StringTable;

public class ESPView extends View {
    private static WindowManager 绘制窗口;
    private static String[] 颜色数组;
    private static Point 分辨率;

    public static String getRandColor() {
        Random random = new Random();

        String red = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String green = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String blue = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // Pad single-digit hex components
        if (red.length() == 1) {
            red = StringTable.getRedPadPrefix() + red;
        }
        if (green.length() == 1) {
            green = StringTable.getGreenPadPrefix() + green;
        }
        if (blue.length() == 1) {
            blue = StringTable.getBluePadPrefix() + blue;
        }
        return StringTable.getColorPrefix() + red + green + blue;
    }

    public ESPView(Context context) {
        super(context, null, 0);
        绘制画笔(context);
        setFocusableInTouchMode(false);
        setBackgroundColor(Color.TRANSPARENT);
        绘制窗口 = (WindowManager) context.getSystemService(StringTable.getWindowServiceName());
        颜色数组 = new String[100];

        for (int i = 0; i < 100; i++) {
            颜色数组[i] = getRandColor();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (MainDraw.isDraw) {
            if (canvas != null) {
                清除画布(canvas);
                绘制窗口.getDefaultDisplay().getRealSize(分辨率);
                MainDraw.DrawOn(this, canvas, 分辨率.x, 分辨率.y);
            }
            if (FloatingModMenuService.自瞄开关) {
                canvas.drawCircle(分辨率.x / 2, 分辨率.y / 2, FloatingModMenuService.自瞄范围 + 150, 圈圈画笔);
                canvas.drawText(StringTable.getAimLabel(), 600, 30, 玩家画笔);
            }
        }
        invalidate();
    }

    private static String 获取颜色(int colorIndex) {
        return (颜色数组[colorIndex - 1] == null) ? StringTable.getDefaultColor() : 颜色数组[colorIndex - 1];
    }

    Paint 射线画笔 = new Paint();
    Paint 骨骼画笔 = new Paint();
    Paint 血条背景 = new Paint();
    Paint 血条画笔 = new Paint();
    Paint 背景画笔 = new Paint();
    Paint 阵营背景 = new Paint();
    Paint 背敌画笔 = new Paint();
    Paint 名字画笔 = new Paint();
    Paint 阵营画笔 = new Paint();
    Paint 描边画笔 = new Paint();
    Paint 距离画笔 = new Paint();
    Paint 物资画笔 = new Paint();
    Paint 雷达红点 = new Paint();
    Paint 雷达绿点 = new Paint();
    Paint 雷达边框 = new Paint();
    Paint 雷达背景 = new Paint();
    Paint 玩家画笔 = new Paint();
    Paint 画笔人数 = new Paint();
    Paint 人机画笔 = new Paint();
    Paint Ling画笔 = new Paint();
    Paint 人数画笔 = new Paint();
    Paint 圈圈画笔 = new Paint();
    Paint 方框画笔 = new Paint();
    Paint 人数画笔2 = new Paint();
    Paint 方框画笔2 = new Paint();
    Paint 安全 = new Paint();
    Paint 方框画笔3 = new Paint();

    public void 绘制画笔(Context context) {
        Typeface boldTypeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        射线画笔.setStyle(Paint.Style.STROKE);
        射线画笔.setAntiAlias(true);
        射线画笔.setStrokeWidth(2.5f);

        方框画笔.setColor(Color.WHITE);
        方框画笔.setStrokeWidth(3);
        方框画笔.setStyle(Paint.Style.STROKE);

        方框画笔2.setColor(Color.RED);
        方框画笔2.setStrokeWidth(3);
        方框画笔2.setStyle(Paint.Style.STROKE);

        骨骼画笔.setStyle(Paint.Style.FILL);
        骨骼画笔.setAntiAlias(true);
        骨骼画笔.setStrokeWidth(2.5f);

        背敌画笔.setStyle(Paint.Style.FILL);
        背敌画笔.setAntiAlias(true);

        玩家画笔.setStyle(Paint.Style.FILL);
        玩家画笔.setAntiAlias(true);
        玩家画笔.setTypeface(boldTypeface);
        玩家画笔.setColor(Color.RED);
        玩家画笔.setFakeBoldText(true);
        玩家画笔.setTextSize(28);
        玩家画笔.setTextAlign(Paint.Align.RIGHT);

        画笔人数.setStyle(Paint.Style.FILL);
        画笔人数.setAntiAlias(true);
        画笔人数.setTypeface(boldTypeface);
        画笔人数.setColor(Color.BLACK);
        画笔人数.setFakeBoldText(true);
        画笔人数.setTextSize(28);
        画笔人数.setTextAlign(Paint.Align.CENTER);

        人机画笔.setStyle(Paint.Style.FILL);
        人机画笔.setAntiAlias(true);
        人机画笔.setTypeface(boldTypeface);
        人机画笔.setColor(Color.YELLOW);
        人机画笔.setFakeBoldText(true);
        人机画笔.setTextSize(18);
        人机画笔.setTextAlign(Paint.Align.LEFT);

        人数画笔.setStyle(Paint.Style.FILL);
        人数画笔.setAntiAlias(true);
        人数画笔.setTypeface(boldTypeface);
        人数画笔.setColor(Color.RED);
        人数画笔.setFakeBoldText(true);
        人数画笔.setTextSize(50);
        人数画笔.setTextAlign(Paint.Align.LEFT);

        人数画笔2.setStyle(Paint.Style.FILL);
        人数画笔2.setAntiAlias(true);
        人数画笔2.setTypeface(boldTypeface);
        人数画笔2.setColor(Color.WHITE);
        人数画笔2.setFakeBoldText(true);
        人数画笔2.setTextSize(50);
        人数画笔2.setTextAlign(Paint.Align.LEFT);

        Ling画笔.setStyle(Paint.Style.FILL);
        Ling画笔.setAntiAlias(true);
        Ling画笔.setTypeface(boldTypeface);
        Ling画笔.setFakeBoldText(true);
        Ling画笔.setTextSize(25);
        Ling画笔.setTextAlign(Paint.Align.CENTER);

        名字画笔.setAntiAlias(true);
        名字画笔.setColor(Color.WHITE);
        名字画笔.setTypeface(boldTypeface);
        名字画笔.setTextAlign(Paint.Align.LEFT);
        名字画笔.setFakeBoldText(true);
        名字画笔.setTextSize(25);

        阵营画笔.setAntiAlias(true);
        阵营画笔.setColor(Color.WHITE);
        阵营画笔.setTypeface(boldTypeface);
        阵营画笔.setTextAlign(Paint.Align.CENTER);
        阵营画笔.setFakeBoldText(true);
        阵营画笔.setTextSize(18);

        描边画笔.setTextSize(18);
        描边画笔.setAntiAlias(true);
        描边画笔.setColor(Color.BLACK);
        描边画笔.setFakeBoldText(true);
        描边画笔.setTypeface(boldTypeface);
        描边画笔.setTextAlign(Paint.Align.CENTER);
        描边画笔.setStyle(Paint.Style.STROKE);
        描边画笔.setStrokeWidth(2);

        距离画笔.setAntiAlias(true);
        距离画笔.setColor(Color.WHITE);
        距离画笔.setTypeface(boldTypeface);
        距离画笔.setTextAlign(Paint.Align.CENTER);
        距离画笔.setFakeBoldText(true);
        距离画笔.setTextSize(18);

        物资画笔.setAntiAlias(true);
        物资画笔.setTypeface(boldTypeface);
        物资画笔.setTextAlign(Paint.Align.CENTER);
        物资画笔.setFakeBoldText(true);
        物资画笔.setTextSize(18);
        物资画笔.setShadowLayer(2, 0, 0, Color.BLACK);

        雷达红点.setStyle(Paint.Style.FILL);
        雷达红点.setColor(Color.RED);

        雷达绿点.setStyle(Paint.Style.FILL);
        雷达绿点.setColor(Color.WHITE);

        雷达背景.setColor(Color.WHITE);
        雷达背景.setAlpha(50);

        安全.setColor(Color.parseColor(StringTable.getSafeColorString()));
        安全.setStyle(Paint.Style.FILL);

        雷达边框.setStrokeWidth(2);
        雷达边框.setAntiAlias(true);
        雷达边框.setColor(Color.WHITE);
        雷达边框.setStyle(Paint.Style.STROKE);

        阵营背景.setAntiAlias(true);
        阵营背景.setColor(-49345);

        背景画笔.setAntiAlias(true);
        背景画笔.setColor(-1342226625);

        血条画笔.setAntiAlias(true);
        血条画笔.setStyle(Paint.Style.STROKE);
        血条画笔.setColor(-13382605);
        血条画笔.setStrokeWidth(4);

        血条背景.setAntiAlias(true);
        血条背景.setStyle(Paint.Style.STROKE);
        血条背景.setColor(1895825407);
        血条背景.setStrokeWidth(4);

        圈圈画笔.setColor(Color.parseColor(StringTable.getCircleColorString()));
        圈圈画笔.setStyle(Paint.Style.STROKE);
        圈圈画笔.setStrokeWidth(2.0f);
        圈圈画笔.setAntiAlias(true);
        圈圈画笔.setDither(true);

        方框画笔3.setColor(Color.parseColor(StringTable.getBoxColorString()));
        方框画笔3.setStyle(Paint.Style.STROKE);
        方框画笔3.setStrokeWidth(2.0f);
        方框画笔3.setAntiAlias(true);
        方框画笔3.setDither(true);

        分辨率 = new Point();
    }

    public void 随机颜色(Canvas canvas, int colorIndex) {
        if (colorIndex < 100 && colorIndex > 0) {
            射线画笔.setColor(Color.parseColor(获取颜色(colorIndex)));
            背景画笔.setColor(Color.parseColor(获取颜色(colorIndex)));
            阵营背景.setColor(Color.parseColor(获取颜色(colorIndex)));
            return;
        }
        方框画笔.setColor(Color.WHITE);
    }

    public void Ling绘制(Canvas canvas, int color, String str, float x, float y, float textSize) {
        Ling画笔.setColor(color);
        Ling画笔.setTextSize(textSize);
        canvas.drawText(str, x, y, Ling画笔);
    }

    public static void 清除画布(Canvas canvas) {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    public void 绘制方框(Canvas canvas, int color, float left, float top, float right, float bottom) {
        射线画笔.setColor(color);
        canvas.drawRect(left + Start.方框左右, top, right + Start.方框左右, bottom, 射线画笔);
    }

    public void 绘制名字(Canvas canvas, String str, float x, float y) {
        canvas.drawText(str, x + Start.方框左右, y, 名字画笔);
    }

    public void 绘制阵营(Canvas canvas, int camp, float x, float y) {
        String campStr = Math.round(camp) + "";
        canvas.drawText(campStr, x + Start.方框左右, y, 阵营画笔);
    }

    public void 绘制血条(Canvas canvas, int hp, float x, float y) {
        canvas.drawRect(x - 100 + Start.方框左右, y - 70, x + 100 + Start.方框左右, y - 27, 背景画笔);
        canvas.drawRect(x - 100 + Start.方框左右, y - 70, x - 60 + Start.方框左右, y - 27, 阵营背景);
        canvas.drawLine(x - 58 + Start.方框左右, y - 32, x + 95 + Start.方框左右, y - 32, 血条背景);
        canvas.drawLine(x - 58 + Start.方框左右, y - 32, x - 58 + 1.51f * hp + Start.方框左右, y - 32, 血条画笔);
    }

    public void 绘制距离(Canvas canvas, float dist, float x, float y) {
        canvas.drawText(Math.round(dist) + StringTable.getDistanceOutlineSuffix(), x + Start.方框左右, y, 描边画笔);
        canvas.drawText(Math.round(dist) + StringTable.getDistanceSuffix(), x + Start.方框左右, y, 距离画笔);
    }

    public void 绘制射线(Canvas canvas, int color, float x1, float y1, float x2, float y2) {
        射线画笔.setColor(color);
        canvas.drawLine(x1, y1, x2 + Start.方框左右, y2, 射线画笔);
    }

    public void 绘制骨骼(Canvas canvas, int color, float x1, float y1, float x2, float y2) {
        骨骼画笔.setColor(color);
        canvas.drawLine(x1 + Start.方框左右, y1, x2 + Start.方框左右, y2, 骨骼画笔);
    }

    public void 绘制头骨(Canvas canvas, int color, float x1, float y1, float x2) {
        骨骼画笔.setColor(color);

        canvas.drawCircle(x1 + Start.方框左右, y1, x2 / 7, 骨骼画笔);
    }

    public void 绘制背敌(Canvas canvas, int color, float x, float y, float radius) {
        背敌画笔.setColor(color);
        canvas.drawCircle(x, y, radius, 背敌画笔);
    }

    public void 背敌文字(Canvas canvas, float dist, float x, float y) {
        String distStr = Math.round(dist) + StringTable.getBackEnemyOutlineSuffix();
        canvas.drawText(distStr, x, y, 描边画笔);
        String distTextStr = Math.round(dist) + StringTable.getBackEnemySuffix();
        canvas.drawText(distTextStr, x, y, 距离画笔);
    }

    public void 人数绘制(Canvas canvas, int players, float x) {
        String str = "" + Math.round(players);
        canvas.drawText(str, x + 18, 120, 人数画笔);
    }

    public void 雷达敌人(Canvas canvas, int distance, float x, float y) {
        float radius = 5.0f;
        if (distance != 0) {
            canvas.drawCircle(x + 425, y + 305, radius, 雷达绿点);
            return;
        }
        canvas.drawCircle(x + 425, y + 305, radius, 雷达红点);
    }

    public void 绘制雷达(Canvas canvas) {
        canvas.drawLine(225, 305, 625, 305, 雷达边框);
        canvas.drawLine(425, 105, 425, 505, 雷达边框);
        canvas.drawCircle(425, 305, 200, 雷达边框);
        canvas.drawCircle(425, 305, 60, 雷达边框);
    }

    public void 物资名字(Canvas canvas, float distance, String name, float x, float y) {
        String itemName = name + StringTable.getItemSeparator() + Math.round(distance) + StringTable.getSuffixText();
        canvas.drawText(itemName, x, y, 人机画笔);
    }
}
