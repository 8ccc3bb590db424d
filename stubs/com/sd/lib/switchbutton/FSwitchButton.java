// Stand-in for com.github.zj565061763:switchbutton (com.sd.lib.switchbutton.FSwitchButton, not served
// here): a view drawing a track and a thumb that toggles on click.
package com.sd.lib.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class FSwitchButton extends View implements SwitchButton {

    private static final int COLOR_NORMAL = Color.parseColor("#FFFFF3E0");
    private static final int COLOR_CHECKED = Color.parseColor("#FFFF8A06");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeCallback callback;

    public FSwitchButton(Context context) {
        this(context, null);
    }

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        super.setOnClickListener(v -> setChecked(!checked, true, true));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean setChecked(boolean checked, boolean anim, boolean notifyCallback) {
        if (this.checked == checked) {
            return false;
        }
        // The anim flag is ignored here: the thumb jumps to its new side on the next draw, whereas
        // the library's switch button can slide it over when anim is true.
        this.checked = checked;
        invalidate();
        if (notifyCallback && callback != null) {
            callback.onCheckedChanged(checked, this);
        }
        return true;
    }

    @Override
    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A light track with an orange half-width thumb: left when off, right when on.
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(COLOR_NORMAL);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(COLOR_CHECKED);
        float left = checked ? w / 2 : 0;
        rect.set(left, 0, left + w / 2, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
