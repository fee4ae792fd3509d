package com.elnorix.david.setgame2;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here: Robolectric is its Android host. Builds MainActivity as the launcher
 * would and prints what the screen shows. Run with: mvn -B test -Dtest=StartMainActivity
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainActivity {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView tv_version = activity.findViewById(R.id.tv_version_number);
        RecyclerView rv_cards = activity.findViewById(R.id.rv_cards);
        System.out.println("MainActivity started: version " + tv_version.getText() + ", "
                + rv_cards.getAdapter().getItemCount() + " cards");
    }
}
