package com.lanrorex.baselib.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.CycleInterpolator;

public class AnimationHelper {

    /**
     * 呼吸动画
     *
     * @param target 目标View
     * @param time   一次动画的时长
     * @param scale  放大的倍数
     */
    public static AnimatorSet startBreathAnim(View target, long time, float scale) {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // Values run 1 → scale → 1, so each cycle starts and ends at natural size and repeats
        // without a jump.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, scale, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, scale, 1.0f);
        // -1 is ValueAnimator.INFINITE and is set on each child, because the set itself does not
        // repeat; cancel the returned set to stop it.
        scaleX.setRepeatCount(-1);
        scaleY.setRepeatCount(-1);
        mAnimatorSet.play(scaleX).with(scaleY);
        // The set's duration is applied to every child, so one breath takes time ms.
        mAnimatorSet.setDuration(time).start();
        return mAnimatorSet;
    }

    /**
     * 漂浮动画
     *
     * @param target    目标
     * @param distanceX 水平移动距离 单位px
     * @param distanceY 竖直移动距离 单位px
     * @param duration  动画时长
     * @param delayed   动画延迟 单位毫秒
     */
    public static AnimatorSet startFloatAnimation(View target, int distanceX, int distanceY, long duration, long delayed) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(delayed);

        // The path 0 → -d → 0 → d, played with REVERSE, keeps the view swaying on both sides of
        // its origin.
        ObjectAnimator moveHAnim = ObjectAnimator.ofFloat(target, "translationX", 0, -distanceX, 0, distanceX);
        moveHAnim.setRepeatCount(-1);
        moveHAnim.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator moveVAnim = ObjectAnimator.ofFloat(target, "translationY", 0, -distanceY, 0, distanceY);
        moveVAnim.setRepeatCount(-1);
        moveVAnim.setRepeatMode(ValueAnimator.REVERSE);

        animatorSet.setTarget(target);
        animatorSet.playTogether(moveHAnim, moveVAnim);
        animatorSet.start();

        return animatorSet;
    }


    /**
     * 摇晃动画
     *
     * @param target 目标View
     * @return AnimatorSet
     */
    public static AnimatorSet startShakeAnim(View target) {
        return startShakeAnim(target, 8);
    }


    public static AnimatorSet startShakeAnim(View target, int distance) {
        // Defaults to 350 ms and 2 cycles.
        return startShakeAnim(target, 350, distance, 2);
    }

    /**
     * 摇晃动画
     *
     * @param target         目标View
     * @param duration       一次动画的时长
     * @param translateWidth 移动距离 单位px
     * @param cycles         动画重复次数
     */
    public static AnimatorSet startShakeAnim(View target, long duration, float translateWidth, int cycles) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The interpolated fraction ends at 0, so the view comes to rest where it started.
        animatorSet.play(ObjectAnimator.ofFloat(target, "translationX", 0, translateWidth));
        // CycleInterpolator swings the fraction through -1..1 cycles times within duration; e.g. 350 ms with
        // 2 cycles gives two full sweeps of ±translateWidth.
        animatorSet.setInterpolator(new CycleInterpolator(cycles));
        animatorSet.setDuration(duration).start();
        return animatorSet;
    }
}
