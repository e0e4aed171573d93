/*
 * Models one falling flake with an integer position, a heading angle, a step length and a size.
 * Each draw first moves the flake one step along its heading and nudges the heading slightly. Once
 * the flake leaves the canvas, it respawns above the top edge. The chosen drawable is then scaled
 * to the flake's size and painted at the position.
 */
package com.telbenia.app.room.home.chair.userchair.snow;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import com.dalsarel.KerryEnvironment;

class Snowflake {

    private final RandomHelper random;
    private final float size;
    private final Paint paint;
    private float angle;
    private final Point position;
    private final float radius;

    public static Snowflake create(int containerWidth, int containerHeight, Paint paint) {
        RandomHelper random = new RandomHelper();
        int startPositionX = random.randomInt(containerWidth);
        int startPositionY = random.randomInt(containerHeight);
        Point point = new Point(startPositionX, startPositionY);

        // Headings fall in [PI/2 - 0.05, PI/2 + 0.05) radians, close to straight down since canvas
        // y grows downward; a draw of 12.5 gives 0.05 and so exactly PI/2.
        final float startAngle = 0.1f * (random.randomFloat(25) / 25) + (float) Math.PI / 2 - 0.05f;
        float radius = random.randomFloatBetween(2, 4);
        float size = random.randomFloatBetween(7, 20);
        return new Snowflake(random, point, startAngle, radius, size, paint);
    }

    Snowflake(RandomHelper random, Point position, float angle, float radius, float size, Paint paint) {
        this.random = random;
        this.position = position;
        this.angle = angle;
        this.radius = radius;
        this.size = size;
        this.paint = paint;
    }

    private void move(int containerWidth, int containerHeight) {
        double x = position.x + (radius * Math.cos(angle));
        double y = position.y + (radius * Math.sin(angle));

        // Each step turns the heading by less than 0.0025 radians either way; the int cast on x
        // and y drops sub-pixel motion.
        angle += (random.randomFloatBetween(-25, 25)) / 10000;
        position.set((int) x, (int) y);
        if (!isOnScreen(containerWidth, containerHeight)) {
            reset(containerWidth);
        }
    }

    private boolean isOnScreen(int containerWidth, int containerHeight) {
        int x = position.x;
        int y = position.y;

        // With size 10 and width 1080, x must stay in [-11, 1070]; the bottom test lets the flake
        // sink size pixels below the edge before it counts as gone.
        return x >= -size - 1
                && x + size <= containerWidth
                && y >= -size - 1
                && y - size < containerHeight;
    }

    private void reset(int containerWidth) {
        position.x = random.randomInt(containerWidth);
        // This start height just passes the top test in isOnScreen, so a reset flake is kept on
        // the next step; only x and the heading are drawn anew.
        position.y = (int)(-size - 1);

        angle = (float) Math.PI / 2 + 0.1f * (random.randomFloat(25) / 25) - 0.05f;
    }

    /**
     * 展示 雪花
     *
     * @param snowId   雪花标识
     * @param barIndex 尺寸样式
     */
    public void draw(Resources resources, Canvas canvas, int snowId, int barIndex) {
        move(canvas.getWidth(), canvas.getHeight());
        Bitmap bmp = BitmapFactory.decodeResource(resources, snowId);
        float w2, h2;
        w2 = size * 1.5f;
        h2 = size * 1.5f;
        // Mode 0 makes a box wider than tall (size 10 gives 15 by about 12.8), mode 2 a larger
        // square, and mode 1 or any other value a square of 1.5 times size; both sides then pass
        // through dp2px.
        if (barIndex == 0) {
            w2 = size * 1.5f;
            h2 = w2 / 1.17f;
        } else if (barIndex == 1) {
            w2 = size * 1.5f;
            h2 = size * 1.5f;
        } else if (barIndex == 2) {
            w2 = size * 1.7f;
            h2 = size * 1.7f;
        }
        bmp = scaleBitmap(bmp, KerryEnvironment.dp2px(w2), KerryEnvironment.dp2px(h2));
        canvas.drawBitmap(bmp, position.x, position.y, paint);
    }

    public Bitmap scaleBitmap(Bitmap bg, float scaledWidth, float scaledHeight) {
        int width = bg.getWidth();
        int height = bg.getHeight();
        // 计算缩放率，新尺寸除原始尺寸
        float scaleWidth = scaledWidth / width;
        float scaleHeight = scaledHeight / height;
        // 创建操作图片用的 matrix 对象
        Matrix matrix = new Matrix();
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bg, 0, 0, width, height, matrix, true);
        return bitmap;
    }

}
