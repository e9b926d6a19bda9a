/*
 * Supplies animated PNG borders for ad containers from two fixed lists of asset names, five small
 * and five big. getRandomBorder picks any entry of the chosen list. The ImageView and container
 * setters both use the second small entry. On API 23 and up the container border is set as
 * foreground so it draws over the ad; below that it becomes the background. clearAdBorder removes
 * it from either place.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;


import com.github.penfeizhou.animation.apng.APNGDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdHelper {

    /**
     * Public and mutable; the static block fills each list with five names when the class loads,
     * and the index-based picks depend on that content.
     */
    public static List<String> sSmallBorderAssetsList = new ArrayList<>();
    public static List<String> sBigBorderAssetsList = new ArrayList<>();

    static {
        sSmallBorderAssetsList.add("banner_border_1_apng.png");
        sSmallBorderAssetsList.add("banner_border_2_apng.png");
        sSmallBorderAssetsList.add("banner_border_3_apng.png");
        sSmallBorderAssetsList.add("banner_border_4_apng.png");
        sSmallBorderAssetsList.add("banner_border_5_apng.png");

        sBigBorderAssetsList.add("banner_border_1_big_apng.png");
        sBigBorderAssetsList.add("banner_border_2_big_apng.png");
        sBigBorderAssetsList.add("banner_border_3_big_apng.png");
        sBigBorderAssetsList.add("banner_border_4_big_apng.png");
        sBigBorderAssetsList.add("banner_border_5_big_apng.png");
    }

    /**
     * 清除广告边框背景
     */
    public static void clearAdBorder(@NonNull ViewGroup adContainer){
        // Both layers are cleared because the border may sit in either one, depending on API
        // level; View.setForeground exists only from API 23.
        adContainer.setBackground(null);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            adContainer.setForeground(null);
        }
    }

    /**
     * 随机获取一个Apng广告边框
     */
    public static Drawable getRandomBorder(Context context,boolean isBig){
        Random random = new Random();
        List<String> adApngList = isBig ? sBigBorderAssetsList : sSmallBorderAssetsList;
        // nextInt(size) returns 0 to size-1, so 0 to 4 for five names; an empty list would make
        // nextInt throw IllegalArgumentException.
        String targetBorderFileName = adApngList.get(random.nextInt(adApngList.size()));
        return APNGDrawable.fromAsset(context, targetBorderFileName);
    }

    /**
     * 设置广告边框ApngImageView
     */
    public static void setAdApngBorder(@NonNull ImageView adApngBorderImageView){
        Random random = new Random();
        List<String> adApngList = sSmallBorderAssetsList;
        // Index 1 is the second small name.
        String targetBorderFileName = adApngList.get(1);
        adApngBorderImageView.setImageDrawable(APNGDrawable.fromAsset(adApngBorderImageView.getContext(), targetBorderFileName));
    }

    /**
     * 设置广告边框背景为Apng
     */
    public static void setAdApngBorderBackground(@NonNull ViewGroup adContainer){
        Random random = new Random();
        List<String> adApngList = sSmallBorderAssetsList;
        String targetBorderFileName = adApngList.get(1);
        APNGDrawable apngDrawable = APNGDrawable.fromAsset(adContainer.getContext(), targetBorderFileName);
        // Bounds come from the measured size, which is 0 by 0 if the container has not been
        // measured yet.
        apngDrawable.setBounds(0,0,adContainer.getMeasuredWidth(),adContainer.getMeasuredHeight());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            adContainer.setForeground(apngDrawable);
        } else{
            adContainer.setBackground(apngDrawable);
        }
        //for subviews
        if (adContainer.getChildCount() > 0 ) {
            View view = adContainer.getChildAt(0);
            // The cast works only when the first child has FrameLayout.LayoutParams; any other
            // type throws ClassCastException. Only that first child is centred.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params);
        }
    }

}
