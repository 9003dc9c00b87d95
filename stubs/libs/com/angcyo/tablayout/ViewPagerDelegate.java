// Stand-in for DslTabLayout (com.angcyo.tablayout), written for this project: only the members the app uses.
package com.angcyo.tablayout;

/** What DslTabLayout tells the pager bound to it. */
public interface ViewPagerDelegate {
    void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
}
