/*
 * Robolectric tests for the six chapter screens: each is expected to list its own title array in
 * order, a row tap to launch Details with that chapter's arrays and row index, a back button to
 * finish the screen, and Chapter6 to show an interstitial once its posted load completes on the
 * main looper.
 */
package com.jalmebex.hindibhagavadgita;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

    /**
     * A RecyclerView creates no children until measured and laid out, so this forces a 480×800
     * pass; only rows that fit in 800 px exist, which the count check below relies on.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.storiesListsView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void eachChapterListsItsOwnVerses() {
        Class<?>[] chapters = {Chapter4.class, Chapter5.class, Chapter6.class, Chapter7.class,
                Chapter8.class, Chapter9.class};
        int[] titles = {R.array.title_4, R.array.title_5, R.array.title_6, R.array.title_7,
                R.array.title_8, R.array.title_9};
        for (int c = 0; c < chapters.length; c++) {
            // asSubclass turns the Class<?> into a Class<? extends Activity> that buildActivity
            // accepts, throwing ClassCastException otherwise.
            Activity activity = Robolectric.buildActivity(chapters[c].asSubclass(Activity.class)).setup().get();
            String[] expected = activity.getResources().getStringArray(titles[c]);
            RecyclerView list = list(activity);
            assertEquals(expected.length, list.getChildCount());
            for (int i = 0; i < expected.length; i++) {
                assertEquals(expected[i], ((TextView) list.getChildAt(i)).getText().toString());
            }
        }
    }

    @Test
    public void tappingARowOpensThatVerse() {
        Chapter7 activity = Robolectric.buildActivity(Chapter7.class).setup().get();
        // Row 1 is clicked so the expected position extra, 1, differs from both the -1 default and
        // a first-row 0.
        list(activity).getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Details.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(activity.getResources().getStringArray(R.array.title_7),
                started.getStringArrayExtra("titleOfStory"));
        assertArrayEquals(activity.getResources().getStringArray(R.array.content_7),
                started.getStringArrayExtra("contentOfStory"));
        assertEquals(1, started.getIntExtra("position", -1));
    }

    @Test
    public void backButtonClosesTheChapter() {
        Chapter5 activity = Robolectric.buildActivity(Chapter5.class).setup().get();
        ArrayList<View> back = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the back string, ignoring case;
        // get(0) throws if none is found.
        activity.getWindow().getDecorView().findViewsWithText(back, activity.getString(R.string.back),
                View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chapterSixShowsItsInterstitial() {
        Chapter6 activity = Robolectric.buildActivity(Chapter6.class).setup().get();
        // InterstitialAd.loadAd posts its load to the main looper, so idling it runs that callback
        // before the log is read; exactly one InterstitialAd log line is expected, naming the
        // Inter3 unit id.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("InterstitialAd");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.contains(activity.getString(R.string.Inter3)));
    }
}
