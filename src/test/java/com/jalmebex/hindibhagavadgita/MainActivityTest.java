/*
 * Clicks the views tagged 4 through 9 in MainActivity and checks each starts the matching chapter
 * activity.
 */
package com.jalmebex.hindibhagavadgita;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsChapter() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] chapters = {Chapter4.class, Chapter5.class, Chapter6.class, Chapter7.class,
                Chapter8.class, Chapter9.class};
        for (int n = 4; n <= 9; n++) {
            // MainActivity.onClick parses the tag and subtracts 4 to index its chapter list;
            // getNextStartedActivity removes the intent it returns, so each loop sees only its own
            // launch.
            activity.getWindow().getDecorView().findViewWithTag(String.valueOf(n)).performClick();
            assertEquals(chapters[n - 4].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
