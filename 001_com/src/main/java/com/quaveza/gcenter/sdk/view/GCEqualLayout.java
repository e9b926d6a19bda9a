/*
 * Splits the available width (horizontal) or height (vertical) evenly among the children, after
 * subtracting the gaps, and measures each child with that slot size. It then lays the children out
 * one after another, centered on the other axis. Children can be added directly or built by the
 * nested Adapter: setAdapter registers an observer that rebuilds every child through
 * addAdapterView whenever the data changes. The Adapter creates one view per position, caches it,
 * attaches a click listener that calls onItemClick, and calls bindView on every request.
 * Orientation is read once in the constructor; the gap and wrap flag are only read during the next
 * measure and layout, because neither setter requests a layout itself.
 */
package com.quaveza.gcenter.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.norvarel.framework.core.utils.ScreenUtil;
import com.quaveza.gcenter.R;

/**
 * Desc：<br/>
 * 平均分配子view  可横向可竖向
 */
public class GCEqualLayout extends ViewGroup {

    /**
     * Gap in pixels between neighbouring children, added before every child except the first.
     */
    private int childGap = 0;

    /**
     * When true, children get AT_MOST on the main axis and may be smaller than their slot;
     * otherwise they get EXACTLY the slot size.
     */
    private boolean isWrapChildren = false;

    /**
     * True for a horizontal row, false for a vertical column.
     */
    private boolean isLand = true;

    /**
     * Kept so setChildGap can convert dip to pixels.
     */
    private Context context;

    public GCEqualLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GCEqualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GCEqualLayout);
        if (typedArray != null) {
            // An attribute value of 0 means horizontal and any other value means vertical; when
            // the attribute is absent the default of 0 gives horizontal.
            isLand = typedArray.getInt(R.styleable.GCEqualLayout_gc_orientation, 0) == 0;
            typedArray.recycle();
        }
    }

    /**
     * Passes a null convertView, so the adapter's own per-position cache decides whether views are
     * reused. Without an adapter nothing happens and the current children stay. No layout is
     * requested here; callers do that.
     */
    public void addAdapterView() {
        if (mAdapter != null) {
            // Cached adapter views must be detached before they are added again, because addView
            // rejects a view that still has a parent.
            removeAllViews();
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                addView(mAdapter.getView(i, null, this));
            }
        }
    }

    private Adapter mAdapter;

    /**
     * 为GCEqualLayout绑定adapter
     */
    public void setAdapter(Adapter adapter) {
        this.mAdapter = adapter;
        if (mAdapter != null) {
            // onChanged rebuilds the children and requests a layout because the count may change;
            // onInvalidated rebuilds them but only redraws.
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    addAdapterView();
                    requestLayout();
                }

                @Override
                public void onInvalidated() {
                    addAdapterView();
                    invalidate();
                }
            });
            addAdapterView();
        }
        // A layout is requested even when the adapter is null, so the existing children are
        // measured again.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int i = 0;
        int ll = 0;
        int childH = 0;
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        if (isLand) {
            // Each child is centered vertically: with height 100 and a child 40 tall, it spans 30
            // to 70.
            int center = height / 2;
            while (i < childCount) {
                View child = getChildAt(i);
                if (child != null) {
                    if (i != 0) {
                        ll += childGap;
                    }
                    // The last child's right edge is stretched to the full measured width, so it
                    // absorbs the remainder from integer division. With width 100, no gap and 3
                    // children, each slot is 33 and the last child spans 66 to 100.
                    if (i == childCount - 1) {
                        child.layout(ll, center - child.getMeasuredHeight() / 2, getMeasuredWidth(), center + child.getMeasuredHeight() / 2);
                    } else {
                        child.layout(ll, center - child.getMeasuredHeight() / 2, ll + child.getMeasuredWidth(), center + child.getMeasuredHeight() / 2);
                    }
                    ll = ll + child.getMeasuredWidth();
                }
                ++i;
            }
        } else {
            int center = width / 2;
            while (i < childCount) {
                View child = getChildAt(i);
                if (child != null) {
                    if (i != 0) {
                        childH += childGap;
                    }
                    if (i == childCount - 1) {
                        // As in the row, the last child's bottom is stretched to the full measured
                        // height.
                        child.layout(center - child.getMeasuredWidth() / 2, childH, center + child.getMeasuredWidth() / 2, getMeasuredHeight());
                    } else {
                        child.layout(center - child.getMeasuredWidth() / 2, childH, center + child.getMeasuredWidth() / 2, childH + child.getMeasuredHeight());
                    }
                    childH = childH + child.getMeasuredHeight();
                }
                ++i;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        int maxWidth = 0;
        int childCount = getChildCount();
        if (childCount <= 0) {
            // With no children, the default ViewGroup measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            if (isLand) {
                // Integer division gives the slot. With width 320, gap 10 and 3 children: (320 -
                // 20) / 3 = 100.
                int childWidthSize = (MeasureSpec.getSize(widthMeasureSpec) - childGap * (childCount - 1)) / childCount;
                int childWidthMode = isWrapChildren ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY;
                int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, childWidthMode);
                int heightSize = MeasureSpec.getSize(heightMeasureSpec);
                // A height of 0 lets children choose their own height (UNSPECIFIED); any other
                // height forces every child to exactly that height.
                int heightMode = heightSize == 0 ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
                int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
                int i = 0;
                while (i < childCount) {
                    final View child = getChildAt(i);
                    if (child != null && child.getVisibility() != GONE) {
                        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                        maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
                    }
                    ++i;
                }
                // The width takes the full spec size. The height follows resolveSize: the spec
                // size under EXACTLY, the smaller of maxHeight and the spec under AT_MOST, or
                // maxHeight under UNSPECIFIED.
                setMeasuredDimension(resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
            } else {
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                int widthMode = widthSize == 0 ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
                int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
                // Same slot calculation as the row, applied to the height.
                int childHeightSize = (MeasureSpec.getSize(heightMeasureSpec) - childGap * (childCount - 1)) / childCount;
                int childHeightMode = isWrapChildren ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY;
                int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, childHeightMode);
                int i = 0;
                while (i < childCount) {
                    final View child = getChildAt(i);
                    if (child != null && child.getVisibility() != GONE) {
                        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                        maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                        maxWidth = (int) (maxWidth * 1.5);
                    }
                    ++i;
                }
                setMeasuredDimension(resolveSize(widthMeasureSpec, widthMeasureSpec), resolveSize(MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec));
            }
        }
    }

    /**
     * 设置子view的间隙
     * @param gap dip单位
     */
    public void setChildGap(int gap) {
        // The gap is given in dip and stored in pixels; it takes effect at the next measure.
        childGap = ScreenUtil.dip2px(context,gap);
    }

    public void setWrapChildren(boolean isWrapChildren) {
        this.isWrapChildren = isWrapChildren;
    }

    /**
     * 为GCEqualLayout提供子view的适配器
     */
    public abstract static class Adapter extends BaseAdapter {

        /**
         * Holds one view per position for the adapter's lifetime, so getView(int) runs at most
         * once per position and later rebuilds reuse the same instances.
         */
        private SparseArray<View> viewRecycler = new SparseArray<>();

        protected Context context;

        public Adapter(@NonNull Context context) {
            this.context = context;
        }

        @Override
        public abstract int getCount();

        @Override
        public abstract Object getItem(int position);

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is ignored; reuse comes only from this cache.
            View view = viewRecycler.get(position);
            if (view == null) {
                view = getView(position);
                // The listener is attached only when the view is created and captures that
                // position.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(position);
                    }
                });
                viewRecycler.put(position, view);
            }
            // bindView runs on every call, including cache hits, so refreshing a view's data
            // belongs there.
            bindView(position, view);
            return viewRecycler.get(position);
        }

        /**
         * Called only on a cache miss, and it must return a non-null view because a click listener
         * is set on the result straight away.
         */
        public abstract View getView(int position);

        public abstract void onItemClick(int position);

        public abstract void bindView(int position, View view);
    }
}
