/*
 * Pulses a view by scaling it from 1.6 times back to normal size over 400 ms with overshoot.
 */
package com.caltara.base.gift.giftlib.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class NumAnim {
    private Animator lastAnimator = null;

    public void start(final View target) {
        if (lastAnimator != null) {
            // Listeners go first so ending the previous pulse fires no callbacks; end snaps its
            // scale to 1.0 before the new pulse starts.
            lastAnimator.removeAllListeners();
            lastAnimator.end();
            lastAnimator.cancel();
        }

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(target, "scaleX", 1.6f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(target, "scaleY", 1.6f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        lastAnimator = animatorSet;
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(scaleXAnim, scaleYAnim);
        animatorSet.start();
    }
}
