// Stand-in for BadgeView (q.rorbin; no registry serves it): a red circle with a number over the target's top right corner.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View implements Badge, View.OnLayoutChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private View target;
    private int number;

    public QBadgeView(Context context) {
        super(context);
        size = (int) (18 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size * 0.6f);
    }

    /** Draws this badge in the overlay of the target's parent, over the target. */
    public Badge bindTarget(View target) {
        if (this.target != target) {
            if (this.target != null) {
                this.target.removeOnLayoutChangeListener(this);
                if (this.target.getParent() instanceof ViewGroup) ((ViewGroup) this.target.getParent()).getOverlay().remove(this);
            }
            this.target = target;
            target.addOnLayoutChangeListener(this);
            if (target.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) target.getParent();
                parent.getOverlay().add(this);
                // A parent that skips its own draw() would skip the overlay when drawn in software.
                parent.setWillNotDraw(false);
            }
        }
        place();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        setVisibility(number == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    private void place() {
        int w = number > 99 ? size * 3 / 2 : size;
        layout(target.getRight() - w, target.getTop(), target.getRight(), target.getTop() + size);
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) { place(); }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.RED);
        float r = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(number > 99 ? "99+" : String.valueOf(number), getWidth() / 2f, r - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
