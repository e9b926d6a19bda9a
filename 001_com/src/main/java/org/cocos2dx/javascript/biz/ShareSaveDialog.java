/*
 * Shows a full-screen share dialog whose top area is captured as a bitmap and then handed to a
 * share library, saved to the photo album, or skipped in favour of copying the share link. The
 * constructor inflates the layout and fills it from the current account (avatar, nickname, a QR
 * code of shareUrl, a background picture) before wiring the click handlers. Each option button
 * stores a code from 1 to 4 as the tag of btShare and clicks it, so a single handler logs the
 * action, dispatches on that tag and dismisses. The bitmap field carries the captured image from
 * that handler into savePic. show and dismiss slide the top and bottom containers in and out, and
 * the real dismissal waits until the bottom slide ends.
 */
package org.cocos2dx.javascript.biz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.utils.ToastUtil;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.ShareSaveDialogBinding;
import com.lanrorex.qrcode.RxQRCode;
import com.quaveza.gcenter.sdk.share.GCPic;
import com.quaveza.gcenter.sdk.share.GCShareObj;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.BaseDialog;
import org.cocos2dx.javascript.stats.applog.logger.AppActLogger;
import org.jetbrains.annotations.NotNull;

public class ShareSaveDialog<T> extends BaseDialog {
    private ShareSaveDialogBinding binding;
    /**
     * Last image captured by the btShare handler. It is shared with savePic, which reads it later
     * from a permission callback, and is set to null on the link-copy paths.
     */
    private Bitmap bitmap;
    /**
     * Reused by show and dismiss, so it only ever holds the most recently created animation.
     */
    private TranslateAnimation translateAnimation;
    private GCShareObj shareObj;
    private String title;
    private String bgPic;
    private String shareUrl;




    /**
     * @param shareUrl 分享链接
     * @param bgPic    分享底图链接
     */
    public ShareSaveDialog(@NonNull Context context, String shareUrl, String title, String bgPic) {
        // initView must run before initListener, because the listeners dereference binding, which
        // initView creates.
        super(context);
        this.shareUrl = shareUrl;
        this.title = title;
        this.bgPic = bgPic;
        initView();
        initListener();
    }

    /**
     * Puts the raw shareUrl on the clipboard and shows a short confirmation toast.
     */
    private void copy() {
        ClipboardUtils.copyText(shareUrl);
        ToastUtils.showShort("复制成功");
    }

    /**
     * Saves the bitmap as share.jpg in the external app cache directory, replacing any earlier
     * file, and passes that path to ShareUtil. If ImageUtils.save returns false, nothing is shared
     * and no message is shown.
     */
    private void doshare(int target, Bitmap bitmap) {
        GCShareObj obj = new GCShareObj(0);
        obj.title = "活动分享";
        obj.desc = "活动分享内容";
        obj.iconUrl = "";
        obj.link = "https://www.baidu.com";
        obj.target = target;
        ArrayList<GCPic> list = new ArrayList<>();
        list.add(new GCPic(bitmap));
        obj.pics = list;
        File file = new File(PathUtils.getExternalAppCachePath(), "share.jpg");
        if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
            ShareEntity entity = new ShareEntity(obj.title, obj.desc);
            entity.setShareBigImg(true);
            entity.setImgUrl(file.getAbsolutePath());
            // Maps the target to the library's share type: target 2 gives type 2, and 1 or any
            // other value gives type 1.
            int type = obj.target != 2 ? 1 : 2;
            ShareUtil.startShare(ActivityUtils.getTopActivity(), type, entity, 20112);
        }

    }

    /**
     * The three cancel buttons share one listener. The four options route through btShare so that
     * logging, capture and dismissal live in one place.
     */
    private void initListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
        binding.cancelBtn.setOnClickListener(listener);
        binding.btShareCancel.setOnClickListener(listener);
        binding.btnBottomCancel.setOnClickListener(listener);
        binding.rbWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is read back by the btShare handler as the option code: 1 here, 2, 3 and
                // 4 for the buttons below.
                binding.btShare.setTag(1);
                binding.btShare.performClick();
            }
        });
        binding.rbWxPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btShare.setTag(2);
                binding.btShare.performClick();
            }
        });
        binding.rbQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btShare.setTag(3);
                binding.btShare.performClick();
            }
        });

        binding.rbLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btShare.setTag(4);
                binding.btShare.performClick();
            }
        });


        binding.btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast relies on initView having set the tag to 0. A direct click on btShare
                // with tag 0 matches no case and only dismisses.
                int ex = (int) binding.btShare.getTag();
                switch (ex) {
                    case 1:
                        AppActLogger.portActionLog("30000027", "微信分享", "click", false);
                        // Captures the rendered topWx view, so the shared image is exactly what
                        // the dialog shows on screen at this moment.
                        bitmap = ImageUtils.view2Bitmap(binding.topWx);
                        if (bitmap.getWidth() > 720) {
                            // The same factor is used for both axes, so the aspect ratio is kept.
                            // Example: a 1080×1920 capture gives a factor of 720/1080 ≈ 0.667 and
                            // becomes 720×1280. Widths of 720 or less are left unscaled.
                            bitmap = ImageUtils.scale(bitmap, 720 / (float) bitmap.getWidth(), 720 / (float) bitmap.getWidth());
                        }
                        doshare(1, bitmap);
                        break;
                    case 2:
                        AppActLogger.portActionLog("30000027", "朋友圈分享", "click", false);
                        bitmap = ImageUtils.view2Bitmap(binding.topWx);
                        if (bitmap.getWidth() > 720) {
                            bitmap = ImageUtils.scale(bitmap, 720 / (float) bitmap.getWidth(), 720 / (float) bitmap.getWidth());
                        }
                        doshare(2, bitmap);
                        break;
                    case 3:
                        AppActLogger.portActionLog("30000027", "保存二维码分享", "click", false);
                        // The bitmap must be assigned before savePic, because savePic's callback
                        // saves this field rather than a parameter.
                        bitmap = ImageUtils.view2Bitmap(binding.topWx);
                        savePic();
                        break;
                    case 4:
                        AppActLogger.portActionLog("30000027", "链接复制", "click", false);
                        // Clears any earlier capture, since the link option shares text rather
                        // than an image.
                        bitmap = null;
                        copy();
                        AppSharer.jumpWx();
                        break;
                }
                // Runs for every tag, including unmatched ones. The permission request in case 3
                // may still be pending when the dialog begins closing.
                dismiss();
            }
        });

        binding.topLineCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same link path as option 4, but without logging and without dismissing the
                // dialog.
                bitmap = null;
                copy();
                AppSharer.jumpWx();
            }
        });
    }

    private void initView() {
        binding = ShareSaveDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Gives the tag an Integer value so the cast in the btShare handler never meets null.
        binding.btShare.setTag(0);
        AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
        // All content filling is skipped when no account is present, leaving the titles, the QR
        // codes and the nickname fields unset.
        if (accountInfo != null) {
            // Glide loads the avatar as a bitmap. On failure the listener returns false, so Glide
            // shows the my_photo error drawable itself.
            Glide.with(getContext()).asBitmap().load(accountInfo.getAvatar()).placeholder(R.drawable.my_photo).error(R.drawable.my_photo).addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning true below tells Glide the result is handled, so the view keeps
                    // this rounded copy instead of the raw bitmap. The bordered copy feeds the QR
                    // and line layouts.
                    binding.userAvatarIv.setImageBitmap(ImageUtils.toRound(resource));
                    Bitmap bitmap = ImageUtils.addCircleBorder(resource, 3, Color.parseColor("#DE5235"));
                    binding.topQrPic.setImageBitmap(bitmap);
                    binding.topLinePic.setImageBitmap(bitmap);
                    return true;
                }
            }).into(binding.userAvatarIv);
            binding.tvTitle.setText(getTitle());
            binding.topLineTitle.setText(getTitle());
            binding.topQrTitle.setText(getTitle());
            // The same QR bitmap for shareUrl, sized 119×118 dp in pixels, is placed in both the
            // top QR layout and the invite-code view.
            Bitmap qrCode = RxQRCode.INSTANCE.creatQRCode(shareUrl, SizeUtils.dp2px(119f), SizeUtils.dp2px(118f));
            binding.topQrImg.setImageBitmap(qrCode);
            binding.userInviteCodeIv.setImageBitmap(qrCode);
            binding.userNameTv.setText(AccountManager.getInstance().getAccountInfo().getNickName());
            binding.topQrName.setText(AccountManager.getInstance().getAccountInfo().getNickName());
            binding.topLineName.setText(AccountManager.getInstance().getAccountInfo().getNickName());
            // The background loads as a Drawable, with icon_share_bg as the error fallback.
            // dontAnimate keeps the image from fading in.
            Glide.with(getContext()).load(bgPic).error(R.drawable.icon_share_bg).dontAnimate().addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    LogUtils.d("share", e);
                    ImageUtils.view2Bitmap(binding.topWx);
                    // On either outcome the rb_wx option is marked checked in shareBtnContainer.
                    // Here false lets Glide apply the error drawable.
                    binding.shareBtnContainer.check(R.id.rb_wx);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    LogUtils.d("share", "onResourceReady", isFirstResource);
                    // Returning true below means Glide does not set the drawable itself, so it is
                    // assigned here.
                    binding.bgIv.setImageDrawable(resource);
                    ImageUtils.view2Bitmap(binding.topWx);
                    binding.shareBtnContainer.check(R.id.rb_wx);
                    return true;
                }
            }).into(binding.bgIv);

            // The tip image comes from CloudControl.inviteTipImg, with icon_share_text used if the
            // load fails.
            Glide.with(getContext()).load(CloudControl.inviteTipImg)
                    .error(R.drawable.icon_share_text)
                    .into(binding.imgShareText);
        }
    }

    /**
     * 添加顶部内容
     *
     * @param view
     */
    public void addTopContent(View view) {
        // Fills the top container in both directions and centres the view horizontally.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        binding.topContainer.addView(view, params);
    }

    /**
     * @param view
     * @param noAdaptiveSize 非0时顶部容器高度改为自适应内容
     */
    public void addTopContent(View view, int noAdaptiveSize) {
        // The view spans the width with 15 dp side margins and takes its natural height.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params1.leftMargin = SizeUtils.dp2px(15);
        params1.rightMargin = SizeUtils.dp2px(15);
        binding.topContainer.addView(view, params1);
        // Any non-zero value switches the top container and layoutConst to wrap their content and
        // drops the container's top margin. With 0, only the view is added.
        if (noAdaptiveSize != 0) {
            ConstraintLayout.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.topContainer.getLayoutParams();
            layoutParams.topMargin = 0;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.topContainer.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) binding.layoutConst.getLayoutParams();
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.layoutConst.setLayoutParams(layoutParams1);
        }
    }

    @Override
    public void dismiss() {
        // The top container slides 2000 px up over 200 ms. Its animation has no listener, so the
        // close does not wait for it.
        translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -2000);
        translateAnimation.setDuration(200);
        binding.topContainer.startAnimation(translateAnimation);
        translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, +2000);
        translateAnimation.setDuration(200);
        binding.shareBottomContainer.startAnimation(translateAnimation);
        // The listener is attached only to the bottom slide, whose end performs the real dismissal
        // roughly 200 ms after this call.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The isShowing check keeps a repeated dismiss, for example from quick taps on
                // several cancel buttons, from closing the dialog twice.
                if (isShowing()) {
                    ShareSaveDialog.super.dismiss();
                    LogUtils.d("shareInvite", "dismiss");
                    translateAnimation = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Used for the three title text views filled in initView.
     */
    public String getTitle() {
        // Falls back to the fixed default title when ObjectUtils.isEmpty(title) holds.
        return ObjectUtils.isEmpty(title) ? "快来和我一起合成大西瓜！" : title;
    }

    /**
     * Requests write-storage permission and, once granted, saves the bitmap field to the album as
     * JPEG and calls AppSharer.jumpWx. If permission is denied, it shows a short cancel toast
     * instead.
     */
    public void savePic() {
        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, @NonNull @NotNull List<String> granted, @NonNull @NotNull List<String> deniedForever, @NonNull @NotNull List<String> denied) {
                if (isAllGranted) {
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                    AppSharer.jumpWx();
                } else {
                    ToastUtil.toastShortMessage("分享取消");
                }
            }
        }).request();

    }

    @Override
    public void show() {
        // The full-screen and immersive settings are applied before super.show so the window opens
        // already in that state.
        setDialogFullScreen();
        enableImmersive();
        super.show();
        // After showing, the top container slides in from 200 px above and the bottom container
        // from 200 px below, each over 200 ms. setAnimation schedules the slides to play as the
        // views are next drawn.
        translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -200f, Animation.ABSOLUTE, 0f);
        translateAnimation.setDuration(200);
        binding.topContainer.setAnimation(translateAnimation);
        translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 200f, Animation.ABSOLUTE, 0f);
        translateAnimation.setDuration(200);
        binding.shareBottomContainer.setAnimation(translateAnimation);
    }

    /**
     * Returns the dialog itself so callers can show it and keep the reference in one expression.
     */
    public ShareSaveDialog showDialog() {
        show();
        return this;
    }

}
