package com.priveria.weipa.mine;


import android.widget.TextView;

import com.priveria.weipa.R;
import com.priveria.weipa.topic.Screens;
import com.priveria.weipa.ui.main.MainActivity;

/** The Mine tab as the app reaches it, with the profile loaded (user/info cached as user_info2). */
final class MineScreens {

    private MineScreens() {
    }

    static boolean profileShown(MainActivity main) {
        MineFragment mine = Screens.find(main, MineFragment.class);
        if (mine == null || mine.getView() == null) {
            return false;
        }
        TextView name = mine.requireView().findViewById(R.id.tv_user_title);
        return name.getText().length() > 0;
    }
}
