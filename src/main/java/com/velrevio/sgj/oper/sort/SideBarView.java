/*
 * Draws 27 labels, A to Z then #, in equal rows down the view and turns touches into letter
 * callbacks. onDraw and onTouchEvent both use the same row height, the view height divided by the
 * label count, so the label under the finger is the one reported. A down reports a selection, a
 * move reports only when the row changes, and any other action, such as up or cancel, reports a
 * release.
 */
package com.velrevio.sgj.oper.sort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z bar beside a contact list: touching a letter tells the listener which one.
 */
public class SideBarView extends View {

    public interface LetterSelectListener {
        void onLetterSelected(String letter);

        void onLetterChanged(String letter);

        void onLetterReleased(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterSelectListener listener;
    private String current;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterSelectListen(LetterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a 540 px tall view each row is 20 px, and letter i sits on the baseline 20i + 16,
        // 0.8 of the way down its row.
        float h = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At 540 px a touch at y 45 gives 45 / 540 * 27 = 2.25, truncated to 2, which is C; the
        // clamp below maps touches above or below the view to A or #.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        String letter = LETTERS[Math.max(0, Math.min(LETTERS.length - 1, index))];
        // Without a listener the touch is still consumed, so the view keeps receiving the
        // gesture's later events.
        if (listener == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = letter;
                listener.onLetterSelected(letter);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!letter.equals(current)) {
                    current = letter;
                    listener.onLetterChanged(letter);
                }
                break;
            default:
                listener.onLetterReleased(letter);
                break;
        }
        return true;
    }
}
