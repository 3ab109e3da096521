/*
 * Loads the gift entry and exit animation resources, a new instance per call; gift_out must have a
 * set as its root or the cast in getOutAnimation fails.
 */
package com.caltara.base.gift.giftlib.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.caltara.base.R;

public class AnimUtils {


    public static Animation getInAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.gift_in);
    }

    public static AnimationSet getOutAnimation(Context context) {
        return (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.gift_out);

    }

}
