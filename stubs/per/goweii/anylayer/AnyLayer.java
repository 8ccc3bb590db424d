// Stand-in for AnyLayer 2.5.0 (per.goweii.anylayer.AnyLayer, not served here): a layer over the
// activity's content with a background colour, the inflated content, click routing and dismissal.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AnyLayer {

    private final Activity activity;
    private int layoutId;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    // Unspecified: the content's own layout_gravity, or centred when it has none.
    private int gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
    private LayerManager.IAnim contentAnim;
    private long animDuration = -1;
    private LayerManager.IDataBinder dataBinder;
    private final List<Integer> clickIds = new ArrayList<>();
    private final List<LayerManager.OnLayerClickListener> clickListeners = new ArrayList<>();
    private final List<Boolean> clickDismisses = new ArrayList<>();

    private FrameLayout container;
    private View content;
    private boolean showing;

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    /**
     * The context must be an activity (or wrap one).
     */
    public static AnyLayer with(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return new AnyLayer((Activity) context);
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorInt(int colorInt) {
        this.backgroundColor = colorInt;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        this.contentAnim = anim;
        return this;
    }

    /**
     * Duration given to the content animators.
     */
    public AnyLayer defaultContentAnimDuration(long duration) {
        this.animDuration = duration;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        this.dataBinder = binder;
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        return addClick(viewId, listener, false);
    }

    public AnyLayer onClickToDismiss(int viewId, LayerManager.OnLayerClickListener listener) {
        return addClick(viewId, listener, true);
    }

    public AnyLayer onClickToDismiss(int viewId, int... more) {
        addClick(viewId, null, true);
        for (int id : more) {
            addClick(id, null, true);
        }
        return this;
    }

    public <V extends View> V getView(int viewId) {
        return content == null ? null : content.findViewById(viewId);
    }

    public boolean isShow() {
        return showing;
    }

    public AnyLayer show() {
        if (showing) {
            return this;
        }
        showing = true;
        ViewGroup parent = activity.findViewById(android.R.id.content);
        container = new FrameLayout(activity);
        container.setBackgroundColor(backgroundColor);
        container.setClickable(true);
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        // Back goes to the layer while it has focus: it dismisses it or, when not cancelable, is
        // swallowed.
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                dismiss();
            }
            return true;
        });
        content = LayoutInflater.from(activity).inflate(layoutId, container, false);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = gravity;
        } else if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = Gravity.CENTER;
        }
        container.addView(content, lp);
        parent.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.requestFocus();

        for (int i = 0; i < clickIds.size(); i++) {
            View view = content.findViewById(clickIds.get(i));
            if (view == null) {
                continue;
            }
            LayerManager.OnLayerClickListener listener = clickListeners.get(i);
            boolean toDismiss = clickDismisses.get(i);
            view.setOnClickListener(v -> {
                if (toDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onClick(this, v);
                }
            });
        }
        if (dataBinder != null) {
            dataBinder.bind(this);
        }
        if (contentAnim != null) {
            // Started once the content is laid out, so animators that read its size see it.
            content.post(() -> {
                if (showing) {
                    start(contentAnim.inAnim(content));
                }
            });
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        FrameLayout removed = container;
        Animator out = contentAnim == null ? null : contentAnim.outAnim(content);
        if (out == null) {
            remove(removed);
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                remove(removed);
            }
        });
        start(out);
    }

    private void start(Animator animator) {
        if (animator == null) {
            return;
        }
        if (animDuration >= 0) {
            animator.setDuration(animDuration);
        }
        animator.start();
    }

    private static void remove(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private AnyLayer addClick(int viewId, LayerManager.OnLayerClickListener listener, boolean toDismiss) {
        clickIds.add(viewId);
        clickListeners.add(listener);
        clickDismisses.add(toDismiss);
        return this;
    }
}
