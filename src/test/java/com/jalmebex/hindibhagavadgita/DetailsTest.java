/*
 * Drives Details through an Intent carrying three fixed titles and contents and checks verse
 * stepping by bottom bar and by swipe, the first-verse toast, the interstitial, font toggling,
 * zoom bounds and the bar hiding on scroll. Bar presses go through setSelectedItemId, swipes
 * through a down-up touch pair, and visible text is read from the titleText and contentText fields
 * of Details.
 */
package com.jalmebex.hindibhagavadgita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    private static final String[] TITLES = {"t0", "t1", "t2"};
    private static final String[] CONTENTS = {"c0", "c1", "c2"};
    private static final String FIRST_VERSE_TOAST = "आप पहले श्लोक पर हैं! Press Next!";

    private static Details open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Details.class)
                .putExtra("titleOfStory", TITLES)
                .putExtra("contentOfStory", CONTENTS)
                .putExtra("position", position);
        return Robolectric.buildActivity(Details.class, intent).setup().get();
    }

    private static void press(Details activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigationBottom)).setSelectedItemId(itemId);
    }

    /**
     * Only the x coordinate differs between the two events; y stays 100 and the events are 10 ms
     * apart.
     */
    private static void swipe(Details activity, float fromX, float toX) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private static void assertShows(Details activity, int index) {
        assertEquals(TITLES[index], activity.titleText.getText().toString());
        assertEquals(CONTENTS[index], activity.contentText.getText().toString());
    }

    @Test
    public void nextStepsForwardAndWrapsToTheFirstVerse() {
        // From index 1, Next gives 2, and Next again wraps past the last index to 0.
        Details activity = open(1);
        assertShows(activity, 1);
        press(activity, R.id.nbtn);
        assertShows(activity, 2);
        press(activity, R.id.nbtn);
        assertShows(activity, 0);
    }

    @Test
    public void previousStepsBackAndStopsAtTheFirstVerse() {
        Details activity = open(1);
        press(activity, R.id.pbtn);
        assertShows(activity, 0);
        // No toast yet, since stepping from 1 to 0 is a normal move; only a further Previous at 0
        // is expected to raise the first-verse toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        press(activity, R.id.pbtn);
        assertShows(activity, 0);
        assertEquals(FIRST_VERSE_TOAST, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previousShowsTheDetailsInterstitial() {
        Details activity = open(0);
        press(activity, R.id.pbtn);
        // Idling runs the load that InterstitialAd.loadAd posted to the main looper; its show()
        // logs the unit id under the InterstitialAd tag.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.LogItem shown = ShadowLog.getLogsForTag("InterstitialAd").get(0);
        assertTrue(shown.msg.contains(activity.getString(R.string.admob_interstitial_id)));
    }

    @Test
    public void swipesStepBetweenVerses() {
        Details activity = open(2);
        // Two 5 px moves are expected to change nothing. Then from 2 a leftward 250 px swipe acts
        // as Next and wraps to 0, a rightward one at 0 stays and toasts, and the final pair goes 0
        // to 1 and back to 0.
        swipe(activity, 300, 295);
        swipe(activity, 50, 55);
        assertShows(activity, 2);
        swipe(activity, 300, 50);
        assertShows(activity, 0);
        swipe(activity, 50, 300);
        assertShows(activity, 0);
        assertEquals(FIRST_VERSE_TOAST, ShadowToast.getTextOfLatestToast());
        swipe(activity, 300, 50);
        swipe(activity, 50, 300);
        assertShows(activity, 0);
    }

    @Test
    public void fontAlternatesBetweenTheTwoFonts() {
        Details activity = open(0);
        // assertSame compares identity, so this needs getFont to return the same Typeface object
        // Details applied.
        assertSame(ResourcesCompat.getFont(activity, R.font.abhaya_libre_semibold),
                activity.contentText.getTypeface());
        press(activity, R.id.Font);
        assertSame(ResourcesCompat.getFont(activity, R.font.acme), activity.contentText.getTypeface());
        press(activity, R.id.Font);
        assertSame(ResourcesCompat.getFont(activity, R.font.abhaya_libre_semibold),
                activity.contentText.getTypeface());
    }

    @Test
    public void zoomStopsAtItsBounds() {
        Details activity = open(0);
        // Five zoom-in presses and ten zoom-out presses are expected to leave the scales clamped
        // at 1.10 and 0.80.
        for (int i = 0; i < 5; i++) {
            press(activity, R.id.ZoomIn);
        }
        assertEquals(1.10f, activity.currentScaleX, 0.001f);
        assertEquals(1.10f, activity.currentScaleY, 0.001f);
        for (int i = 0; i < 10; i++) {
            press(activity, R.id.ZoomOut);
        }
        assertEquals(0.80f, activity.currentScaleX, 0.001f);
        assertEquals(0.80f, activity.currentScaleY, 0.001f);
    }

    @Test
    public void scrollingTheTextHidesAndShowsTheBar() {
        Details activity = open(0);
        BottomNavigationView bar = activity.findViewById(R.id.navigationBottom);
        NestedScrollView scroll = (NestedScrollView) activity.contentText.getParent();
        // A zero height would make the hidden check below equal to the shown value 0, so it would
        // prove nothing.
        assertTrue(bar.getHeight() > 0);

        // Starting on the vertical axis makes BottomNavigationBehavior.onStartNestedScroll accept,
        // so the dy of 20 and then -20 reach onNestedPreScroll.
        scroll.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        scroll.dispatchNestedPreScroll(0, 20, new int[2], null, ViewCompat.TYPE_TOUCH);
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0f);
        scroll.dispatchNestedPreScroll(0, -20, new int[2], null, ViewCompat.TYPE_TOUCH);
        assertEquals(0f, bar.getTranslationY(), 0f);
    }
}
