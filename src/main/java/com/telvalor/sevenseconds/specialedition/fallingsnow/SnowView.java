package com.telvalor.sevenseconds.specialedition.fallingsnow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Snowflakes that fall over the views under it for as long as it is drawn. It is not clickable, so
 * every touch goes on to the views under it.
 */
public class SnowView extends View {
    private static final int FLAKES = 60;
    private static final long FRAME_MILLIS = 40;

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] x = new float[FLAKES];
    private final float[] y = new float[FLAKES];
    private final float[] speed = new float[FLAKES];
    private final float[] radius = new float[FLAKES];

    public SnowView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    /**
     * The flakes are spread over the whole view each time its size changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < FLAKES; i++) {
            x[i] = random.getRandom((float) w);
            y[i] = random.getRandom((float) h);
            speed[i] = random.getRandom(2f, 6f);
            radius[i] = random.getRandom(2f, 5f);
        }
    }

    /**
     * A flake that leaves the bottom comes back at the top in a new column.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < FLAKES; i++) {
            y[i] += speed[i];
            if (y[i] > getHeight() + radius[i]) {
                y[i] = -radius[i];
                x[i] = random.getRandom((float) getWidth());
            }
            canvas.drawCircle(x[i], y[i], radius[i], paint);
        }
        postInvalidateDelayed(FRAME_MILLIS);
    }
}
