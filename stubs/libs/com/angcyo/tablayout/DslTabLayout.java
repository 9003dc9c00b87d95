// Stand-in for DslTabLayout (com.angcyo.tablayout), written for this project: only the members the app uses.
// A horizontal LinearLayout whose children are the tabs, centred vertically: tapping a child selects it (the
// selected child has isSelected() true, so selector colours show it) and tells the bound pager and the index
// observer. The first tab is selected at the first layout, as the library's default index 0. Tabs wider than
// the layout scroll sideways by drag, and a selected tab is scrolled into view. No indicator is drawn.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {

    /** fromIndex is -1 before any tab was selected. */
    public interface IndexChangeAction {
        void onIndexChange(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
    }

    private int currentItemIndex = -1;
    private IndexChangeAction indexChangeAction;
    private ViewPagerDelegate viewPagerDelegate;
    private int contentWidth;
    private float lastTouchX;
    private final int touchSlop;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        int fromIndex = currentItemIndex;
        boolean reselect = fromIndex == index;
        currentItemIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        View tab = getChildAt(index);
        if (tab.getRight() - getScrollX() > getWidth()) {
            scrollToClamped(tab.getRight() - getWidth());
        } else if (tab.getLeft() < getScrollX()) {
            scrollToClamped(tab.getLeft());
        }
        if (notify) {
            if (indexChangeAction != null) {
                indexChangeAction.onIndexChange(fromIndex, index, reselect, fromUser);
            }
            if (viewPagerDelegate != null) {
                viewPagerDelegate.onSetCurrentItem(fromIndex, index, reselect, fromUser);
            }
        }
    }

    public void observeIndexChange(IndexChangeAction action) {
        indexChangeAction = action;
    }

    public void setupViewPager(ViewPagerDelegate delegate) {
        viewPagerDelegate = delegate;
    }

    /** The pager moved to position: select that tab without moving the pager back. */
    public void onPageSelected(int position) {
        setCurrentItem(position, true, false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true, true));
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (currentItemIndex >= getChildCount()) {
            currentItemIndex = -1;
        }
    }

    /** The tabs keep their own widths; the layout is as wide as its spec allows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
        contentWidth = getMeasuredWidth();
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), getMeasuredHeight());
    }

    private void scrollToClamped(int x) {
        scrollTo(Math.max(0, Math.min(x, contentWidth - getWidth())), 0);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return direction < 0 ? getScrollX() > 0 : getScrollX() < contentWidth - getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && contentWidth > getWidth()
                && Math.abs(ev.getX() - lastTouchX) > touchSlop) {
            lastTouchX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollToClamped(getScrollX() + (int) (lastTouchX - ev.getX()));
            lastTouchX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.getX();
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (currentItemIndex < 0 && getChildCount() > 0) {
            setCurrentItem(0, true, false);
        }
    }
}
