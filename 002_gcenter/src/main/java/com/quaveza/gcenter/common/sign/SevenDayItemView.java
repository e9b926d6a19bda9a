/*
 * Draws one day's tile in a seven-day sign-in reward row: a title on top, then a reward image and
 * a day or claimed label below. initView must be called first, because it creates the three child
 * views with sizes and margins for the current orientation. refData then fills them from a reward
 * entry. A positive times value marks a multiplier reward and selects a filled title badge;
 * otherwise a plain balance title is shown. The claimed flag switches the images, colours and
 * label.
 */
package com.quaveza.gcenter.common.sign;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvarel.framework.core.utils.ScreenUtil;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.view.qk_view.QkRelativeLayout;
import com.quaveza.gcenter.common.view.qk_view.QkTextView;

public class SevenDayItemView extends QkRelativeLayout {
    private QkTextView titleText;
    private ImageView img;
    private TextView subTitleText;
    String bag1 = "http://static.assets.example/image/sp/2021/08/23/d9a341094a661c9087da0a5b6e15f640.png";
    String bag2 = "http://static.assets.example/image/sp/2021/08/23/636028417fbbdcd3e0718425c5d72adf.png";
    String gif1 = "http://static.assets.example/image/sp/2021/08/23/a0b89c3815885d12c2caa04ef138d258.png";
    String gif2 = "http://static.assets.example/image/sp/2021/08/23/0e7a55b00fc758f9360575b912480a6c.png";

    public SevenDayItemView(Context context) {
        super(context);
    }

    public SevenDayItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SevenDayItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void refData(int position, SevenDaySignModel.RewardDetail detail) {
        // Image choice is a two-by-two table: multiplier rewards use gif1 or gif2, balance rewards
        // use bag1 or bag2, and the second of each pair is used once the reward is claimed.
        String curImg = bag1;
        // isReward == 1 means the reward has already been claimed
        if (detail.times > 0) {
            if (detail.isReward != 1) {
                curImg = gif1;
            } else {
                curImg = gif2;
            }
        } else {
            if (detail.isReward != 1) {
                curImg = bag1;
            } else {
                curImg = bag2;
            }
        }
        GCViewTools.setImageView(img, curImg);

        String curTitle = "";
        // For example, times 2 gives "×2倍", while times 0 with coinNum 5 gives "¥5".
        if (detail.times > 0) {
            curTitle = "×" + detail.times + "倍";
        } else {
            // 否则展示余额奖励
            curTitle = "¥" + detail.coinNum;
        }
        titleText.setText(curTitle);

        // These params are the ones set in initView. The topMargin change only takes effect when
        // they are set back on the view after this block.
        RelativeLayout.LayoutParams titleTextLl = (LayoutParams) titleText.getLayoutParams();
        if (detail.times > 0) {
            titleTextLl.topMargin =  0;
            int bgColor = Color.parseColor("#FF6360");
            if (detail.isReward == 1) {
                bgColor = Color.parseColor("#969998");
            }
            // Radii 4,4,0,0 round only two corners of the badge. The text colour is the same
            // whether or not the reward is claimed; only the badge colour changes.
            titleText.getHelper()
                    .setBackgroundColor(bgColor)
                    .setRadius(4, 4, 0, 0)
                    .build();
            titleText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // A background of 0 is fully transparent, which clears any badge set by an earlier
            // refData call. The 2dp margin moves the plain title down slightly.
            titleText.getHelper().setBackgroundColor(0).build();
            titleTextLl.topMargin =  ScreenUtil.dip2px(2);
            int textColor = Color.parseColor("#F98428");
            if (detail.isReward == 1) {
                textColor = Color.parseColor("#969998");
            }
            titleText.setTextColor(textColor);
        }
        titleText.setLayoutParams(titleTextLl);

        // position is zero-based, so position 0 is labelled "1天". A claimed day shows "已领取"
        // instead.
        String curSubTitle = (position + 1) + "天";
        if (detail.isReward == 1) {
            curSubTitle = "已领取";
        }
        subTitleText.setText(curSubTitle);
        int subTitleColor = Color.parseColor("#9C9277");
        if (detail.isReward == 1) {
            subTitleColor = Color.parseColor("#969998");
        }
        subTitleText.setTextColor(subTitleColor);
        int curBgColor = Color.parseColor("#FFF3D3");
        if (detail.isReward == 1) {
            curBgColor = Color.parseColor("#F5F5F5");
        }
        // The background of the whole tile also switches with the claimed state, so claimed days
        // stand out from open ones.
        getHelper()
                .setRadius(4)
                .setBackgroundColor(curBgColor)
                .build();
    }

    public void initView(int width, boolean isOrientationLandscape) {
        titleText = new QkTextView(getContext());
        titleText.setTextColor(Color.parseColor("#ffffff"));
        titleText.setTextSize(12);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗
        // The title takes the full width passed in and is centred by gravity rather than by a
        // layout rule. Its height is 20dp in landscape and 23dp otherwise.
        RelativeLayout.LayoutParams titleTextLl = new RelativeLayout.LayoutParams(width, ScreenUtil.dip2px(isOrientationLandscape ? 20 : 23));
        titleText.setGravity(Gravity.CENTER);
        addView(titleText, titleTextLl);

        img = new ImageView(getContext());
        // The image is 30 by 31dp and centred horizontally. It starts 23 or 28dp from the top,
        // just below the 20 or 23dp title.
        RelativeLayout.LayoutParams mImgLl = new RelativeLayout.LayoutParams(ScreenUtil.dip2px(30), ScreenUtil.dip2px(31));
        mImgLl.topMargin = ScreenUtil.dip2px( isOrientationLandscape ? 23 : 28);
        mImgLl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(img, mImgLl);

        subTitleText = new TextView(getContext());
        subTitleText.setTextColor(Color.parseColor("#9C9277"));
        subTitleText.setTextSize(10);
        subTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗
        RelativeLayout.LayoutParams item_view_sub_title_text_ll = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The label starts 58 or 62dp from the top, which places it below the image in both
        // orientations: 23+31=54 in landscape and 28+31=59 otherwise.
        item_view_sub_title_text_ll.topMargin = ScreenUtil.dip2px(isOrientationLandscape ? 58 : 62);
        item_view_sub_title_text_ll.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(subTitleText, item_view_sub_title_text_ll);
    }
}
