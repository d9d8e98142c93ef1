package com.elretro.yfjr.account;

import android.widget.TextView;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class AccountTabTest extends AppTestCase {
    @Test
    public void accountTabShowsBalances() throws Exception {
        signIn(INVESTOR, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_account).performClick();
        settle();
        System.out.println("YUE " + ((TextView) main.findViewById(R.id.id_keyong_yue_tv)).getText());
        System.out.println("ZZC " + ((TextView) main.findViewById(R.id.id_zongzichan_tv)).getText());
        System.out.println("NAME " + ((TextView) main.findViewById(R.id.id_name)).getText());
    }
}
