/*
 * Plays the dialog-close animation resource on the given view through one static helper; the
 * constructor does nothing.
 */
package com.selvovan.managesystem.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.selvovan.managesystem.R;

public class AnimationUtil {

    public AnimationUtil() {
    }

    public static void playAnimation(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_dialog_close));
    }

}
