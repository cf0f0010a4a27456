/*
 * Shows one verse at a time from the title and content arrays passed in the launching Intent,
 * starting at the given position. The reader moves through them with the bottom bar or with
 * horizontal swipes. currentIndex is the shared cursor: the bar listener and dispatchTouchEvent
 * both move it, then set both text views from it. The bar also toggles the font and scales the
 * content view. The Previous and ZoomOut actions each build a fresh interstitial that shows itself
 * once it has loaded.
 */
package com.jalmebex.hindibhagavadgita;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class Details extends AppCompatActivity {


    TextView contentText, titleText;
    String[] titles, contents;
    /**
     * This index is used for both arrays, but it wraps on contents.length, so titles must be at
     * least as long as contents.
     */
    int currentIndex;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * When false, the next Font press applies abhaya_libre_semibold; when true, it applies acme.
     */
    Boolean useAltFont = false;
    /**
     * X positions of the last ACTION_DOWN and ACTION_UP, compared on release to detect a swipe.
     */
    float touchStartX, touchEndX;

    private BottomNavigationView bottomNavigation;

    private BottomNavigationView.OnNavigationItemSelectedListener itemSelectedListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.pbtn:
                            {
                            // At index 0 nothing moves and a toast asks for Next. Otherwise the
                            // index is at least 1, so the modulo leaves currentIndex - 1 as it is:
                            // with 10 verses, 3 becomes 2.
                            if (currentIndex != 0) {
                                currentIndex = ((currentIndex - 1) % contents.length);
                                contentText.setText(contents[currentIndex]);
                                titleText.setText(titles[currentIndex]);
                            } else {
                                Toast.makeText(Details.this, "आप पहले श्लोक पर हैं! Press Next!", Toast.LENGTH_LONG).show();
                            }
                            // A new interstitial is built on every Previous press, even at the
                            // first verse, and it replaces the one that showInterstitial reads.
                            AdRequest adRequest = new AdRequest.Builder().build();
                            interstitialAd = new InterstitialAd(Details.this);
                            interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
                            interstitialAd.loadAd(adRequest);
                            interstitialAd.setAdListener(new AdListener() {
                                public void onAdLoaded() {
                                    showInterstitial();
                                }
                            });
                            return true;
                            }


                        case R.id.Font :
                    {
                        Typeface typeface;
                        // The font is picked from the flag before the flag is flipped, so presses
                        // alternate between abhaya_libre_semibold and acme.
                        typeface = useAltFont ? ResourcesCompat.getFont(Details.this, R.font.acme) : ResourcesCompat.getFont(Details.this, R.font.abhaya_libre_semibold);
                        contentText.setTypeface(typeface);
                        useAltFont = !useAltFont;
                        return true;
                    }

                    case R.id.ZoomIn:
                        {
                            zoomIn(contentText);
                            return true;
                        }
                        case R.id.ZoomOut:
                            {
                                zoomOut(contentText);
                                // Zooming out also builds a new interstitial, this time for the
                                // Inter1 unit.
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitialAd = new InterstitialAd(Details.this);
                                interstitialAd.setAdUnitId(getString(R.string.Inter1));
                                interstitialAd.loadAd(adRequest);
                                interstitialAd.setAdListener(new AdListener() {
                                    public void onAdLoaded() {
                                        showInterstitial();
                                    }
                                });
                                return true;
                            }
                        case R.id.nbtn:
                            {
                            // Wraps at the end: with 10 verses, index 9 becomes (9 + 1) % 10 = 0.
                            currentIndex = ((currentIndex + 1) % contents.length);
                            contentText.setText(contents[currentIndex]);
                            titleText.setText(titles[currentIndex]);
                            return true;
                            }
                    }
                    // Any other item id returns false, so the bar does not mark that item as
                    // selected.
                    return false;
                }
            };


    /**
     * The running scale of the content view, kept here because each ScaleAnimation starts from it.
     */
    float currentScaleX = 1.0f;
    float currentScaleY= 1.0f;
    /**
     * The bounds are checked before each 0.05 step, so the scale can pass them. Zooming in goes
     * 1.0, 1.05, 1.10, then stops because 1.10 is not below 1.07.
     */
    float maxScale= 1.07f;
    float minScale= 0.8f;
    int animationOffset = 0;
    int animationDuration = 100;

    private void zoomIn(View view) {
        if (currentScaleX < maxScale && currentScaleY < maxScale) {
            // The last two arguments are absolute pixel pivots, so the view scales about the point
            // 50 px right of and below its top-left corner.
            Animation scaleAnimation = new ScaleAnimation(
                    currentScaleX, currentScaleX + 0.05f, currentScaleY , currentScaleY + 0.05f, 50, 50);
            currentScaleX += 0.05f;
            currentScaleY += 0.05f;
            scaleAnimation.setInterpolator(new DecelerateInterpolator());
            scaleAnimation.setDuration(animationDuration);
            scaleAnimation.setStartOffset(animationOffset);
            // fillAfter keeps the scaled look after the 100 ms animation ends, so what is drawn
            // matches currentScaleX and currentScaleY.
            scaleAnimation.setFillAfter(true);
            view.startAnimation(scaleAnimation);
        }
    }

    private void zoomOut(View view) {
        // Zooming out from 1.0 goes 0.95, 0.90, 0.85, then about 0.80. Mixed in and out presses
        // move along the same 0.05 grid.
        if (currentScaleX > minScale && currentScaleY > minScale) {
            Animation scaleAnimation = new ScaleAnimation(
                    currentScaleX, currentScaleX - 0.05f, currentScaleY, currentScaleY -0.05f, 50, 50);
            currentScaleY -= 0.05f;
            currentScaleX -= 0.05f;
            scaleAnimation.setInterpolator(new DecelerateInterpolator());
            scaleAnimation.setDuration(animationDuration);
            scaleAnimation.setStartOffset(animationOffset);
            scaleAnimation.setFillAfter(true);
            view.startAnimation(scaleAnimation);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                touchEndX = ev.getX();
            // Only a sideways move past the paging slop is a swipe, so a tap or scroll that drifts
            // a little leaves the verse as it is.
            float minSwipe = ViewConfiguration.get(this).getScaledPagingTouchSlop();
            // A rightward swipe goes back one verse, and at index 0 it is blocked with the same
            // toast as the Previous button.
            if (touchEndX - touchStartX > minSwipe) {
            if (currentIndex == 0) {
                Toast.makeText(Details.this, "आप पहले श्लोक पर हैं! Press Next!", Toast.LENGTH_LONG).show();
            } else {
            currentIndex = ((currentIndex - 1) % contents.length);
            contentText.setText(contents[currentIndex]);
            titleText.setText(titles[currentIndex]);
            }
        }
            // A leftward swipe goes forward and wraps from the last verse to the first, like Next.
            if (touchStartX - touchEndX > minSwipe) {
            currentIndex = ((currentIndex + 1) % contents.length);
            contentText.setText(contents[currentIndex]);
            titleText.setText(titles[currentIndex]);
        }
            break;
            }
        // The event is always passed on, so the bar and the scrolling text still get the touch
        // even when a page turned.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Calls show() only when isLoaded() returns true on the interstitial held at that moment.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void onClick(View v){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        contentText = findViewById(R.id.contentOfStory);
        titleText = findViewById(R.id.title);

        Intent i = getIntent();
        // The arrays and the start position come from the Intent. Both arrays must be present and
        // the position a valid index, or the first setText throws.
        titles = i.getStringArrayExtra("titleOfStory");
        contents = i.getStringArrayExtra("contentOfStory");

        currentIndex = i.getIntExtra("position", 0);

        contentText.setText(contents[currentIndex]);
        titleText.setText(titles[currentIndex]);

        contentText.setMovementMethod(new ScrollingMovementMethod());


        bottomNavigation = findViewById(R.id.navigationBottom);
        bottomNavigation.setOnNavigationItemSelectedListener(itemSelectedListener);

        // The cast needs the bar's parent to be a CoordinatorLayout; the behavior is attached
        // through these params.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams)bottomNavigation.getLayoutParams();

        layoutParams.setBehavior(new BottomNavigationBehavior());

        // setSelectedItemId acts like a tap, so the Font case runs once here: contentText gets
        // abhaya_libre_semibold and useAltFont becomes true.
        bottomNavigation.setSelectedItemId(R.id.Font);

    }

}
