// Stand-in for the LikeButton library's animation end listener.
package com.like;

public interface OnAnimationEndListener {
    void onAnimationEnd(LikeButton likeButton);
}
