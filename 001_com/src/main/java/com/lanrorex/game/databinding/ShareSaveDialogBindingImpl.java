/*
 * Builds the share-save dialog's binding from an inflated tree in one pass and tracks its rebind
 * state. mapBindings fills a 32-slot array, putting the root at 0 and each id at the index the
 * static table gives it. The private constructor hands those slots to the superclass in that
 * class's parameter order. invalidateAll, hasPendingBindings and executeBindings share one
 * dirty-flag field under the instance lock, and executeBindings has no view values to write, so it
 * only clears the flag.
 */
package com.lanrorex.game.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.game.R;

public class ShareSaveDialogBindingImpl extends ShareSaveDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices run from 1 to 31 with none repeated, so every id gets its own slot and slot 0
        // stays free for the root.
        sViewsWithIds.put(R.id.cancel_btn, 1);
        sViewsWithIds.put(R.id.top_container, 2);
        sViewsWithIds.put(R.id.top_wx, 3);
        sViewsWithIds.put(R.id.bg_iv, 4);
        sViewsWithIds.put(R.id.user_info_bg, 5);
        sViewsWithIds.put(R.id.user_avatar_iv, 6);
        sViewsWithIds.put(R.id.user_name_tv, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.user_invite_code_iv, 9);
        sViewsWithIds.put(R.id.user_invite_code_tip_tv, 10);
        sViewsWithIds.put(R.id.top_qr, 11);
        sViewsWithIds.put(R.id.top_qr_pic, 12);
        sViewsWithIds.put(R.id.top_qr_name, 13);
        sViewsWithIds.put(R.id.top_qr_img, 14);
        sViewsWithIds.put(R.id.top_qr_title, 15);
        sViewsWithIds.put(R.id.top_line, 16);
        sViewsWithIds.put(R.id.top_line_pic, 17);
        sViewsWithIds.put(R.id.top_line_name, 18);
        sViewsWithIds.put(R.id.top_line_copy, 19);
        sViewsWithIds.put(R.id.top_line_title, 20);
        sViewsWithIds.put(R.id.img_share_text, 21);
        sViewsWithIds.put(R.id.share_bottom_container, 22);
        sViewsWithIds.put(R.id.share_btn_container, 23);
        sViewsWithIds.put(R.id.rb_link, 24);
        sViewsWithIds.put(R.id.rb_qr_code, 25);
        sViewsWithIds.put(R.id.rb_wx, 26);
        sViewsWithIds.put(R.id.rb_wx_pyq, 27);
        sViewsWithIds.put(R.id.btn_bottom_cancel, 28);
        sViewsWithIds.put(R.id.bt_share_cancel, 29);
        sViewsWithIds.put(R.id.bt_share, 30);
        sViewsWithIds.put(R.id.share_control_btn_group, 31);
    }

    public ShareSaveDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the root slot plus 31 mapped ids; the highest index, 31 for
        // share_control_btn_group, must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ShareSaveDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, bgIv
        // comes first but reads bindings[4], and layoutConst, seventh, reads the root at
        // bindings[0]. Adding a view means updating the table, the count and this list together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (android.widget.RadioGroup) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the plain tag on the root after mapping; layoutConst is that root here.
        this.layoutConst.setTag(null);
        // Attaches this binding to root, so looking up the binding for that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1, the only bit this binding uses,
                // marking one full rebind as pending. The lock also keeps other threads from
                // seeing this 64-bit write half done.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since this binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs under the same lock as invalidateAll, so a concurrent invalidation lands either
            // before or after this reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
