// Stand-in for the LikeButton library's button: a circle, pink when liked and grey when not.
package com.like;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {

    private static final int LIKED_COLOR = 0xFFE91E63;
    private static final int UNLIKED_COLOR = 0xFF9E9E9E;
    private static final int SIZE_DP = 24;

    private final GradientDrawable shape = new GradientDrawable();
    private boolean liked;
    private OnLikeListener likeListener;
    private OnAnimationEndListener animationEndListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density);
        shape.setShape(GradientDrawable.OVAL);
        shape.setSize(size, size);
        shape.setColor(UNLIKED_COLOR);
        setImageDrawable(shape);
        setClickable(true);
    }

    /**
     * Sets the state without calling any listener.
     */
    public void setLiked(Boolean liked) {
        this.liked = liked;
        shape.setColor(liked ? LIKED_COLOR : UNLIKED_COLOR);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        likeListener = listener;
    }

    public void setOnAnimationEndListener(OnAnimationEndListener listener) {
        animationEndListener = listener;
    }

    /**
     * Toggles the state and calls liked or unLiked. A like also calls onAnimationEnd later, on
     * the main looper, with the listener set at the time of the tap.
     */
    @Override
    public boolean performClick() {
        setLiked(!liked);
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
        final OnAnimationEndListener listener = animationEndListener;
        if (liked && listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAnimationEnd(LikeButton.this);
                }
            });
        }
        return super.performClick();
    }
}
