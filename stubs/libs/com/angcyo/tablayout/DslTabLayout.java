// Stand-in for DslTabLayout (com.angcyo.tablayout), written for this project: only the members the app uses.
// A horizontal LinearLayout whose children are the tabs: tapping a child selects it (the selected child has
// isSelected() true, so selector colours show it) and tells the bound pager and the index observer. The first
// tab is selected at the first layout, as the library's default index 0. No indicator is drawn.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {

    /** fromIndex is -1 before any tab was selected. */
    public interface IndexChangeAction {
        void onIndexChange(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
    }

    private int currentItemIndex = -1;
    private IndexChangeAction indexChangeAction;
    private ViewPagerDelegate viewPagerDelegate;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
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

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (currentItemIndex < 0 && getChildCount() > 0) {
            setCurrentItem(0, true, false);
        }
    }
}
