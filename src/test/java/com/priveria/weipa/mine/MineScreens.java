package com.priveria.weipa.mine;

import android.widget.TextView;

import com.priveria.weipa.R;
import com.priveria.weipa.topic.Screens;

/** The Mine tab's fragment (MineFragment.newInstance(), as MainActivity's tab 4 adds it) with user/info loaded. */
final class MineScreens {

    private MineScreens() {
    }

    static MineFragment open() {
        return Screens.host(MineFragment.Companion.newInstance());
    }

    static boolean profileShown(MineFragment mine) {
        if (mine.getView() == null) {
            return false;
        }
        TextView name = mine.requireView().findViewById(R.id.tv_user_title);
        return name.getText().length() > 0;
    }
}
