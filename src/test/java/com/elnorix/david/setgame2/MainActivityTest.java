package com.elnorix.david.setgame2;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] ATTRIBUTE_BUTTONS = {R.id.btn_color_red, R.id.btn_color_green,
            R.id.btn_color_purple, R.id.btn_diamond, R.id.btn_oval, R.id.btn_squiggle, R.id.btn_solid,
            R.id.btn_striped, R.id.btn_open, R.id.btn_one, R.id.btn_two, R.id.btn_three};

    private MainActivity activity;

    @Before
    public void start() {
        GlobalInfo.cards_status = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private int background(int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void startShowsVersionAndDefaultPicks() {
        assertEquals("1.4.4", ((TextView) activity.findViewById(R.id.tv_version_number)).getText().toString());
        for (int id : ATTRIBUTE_BUTTONS) {
            boolean picked = id == R.id.btn_color_green || id == R.id.btn_diamond
                    || id == R.id.btn_solid || id == R.id.btn_one;
            assertEquals(picked ? Color.YELLOW : Color.GRAY, background(id));
        }
    }
}
