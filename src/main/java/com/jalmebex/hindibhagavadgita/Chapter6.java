/*
 * Displays chapter 6 as a scrolling list with a banner, and also loads a full-screen interstitial
 * that shows itself as soon as it finishes loading. onCreate sets up the banner, builds an
 * InterstitialAd for the Inter3 unit with a listener whose onAdLoaded calls showInterstitial, then
 * fills the RecyclerView with a ChapterAdapter over the title_6 and content_6 arrays.
 * interstitialAd is the state shared between onCreate and showInterstitial.
 */
package com.jalmebex.hindibhagavadgita;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Chapter6 extends AppCompatActivity {

    RecyclerView storiesList;
    ChapterAdapter adapter;
    private AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * Calls show() only when isLoaded() returns true. interstitialAd is set in onCreate, so this
     * must not run before then.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * The public void (View) signature lets a layout's android:onClick attribute call this; v is
     * ignored and finish() closes the screen.
     */
    public void onClick(View v){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter6);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        // Inter3 is the string resource holding this chapter's interstitial unit id; Chapter9 uses
        // Inter2 instead.
        interstitialAd.setAdUnitId(getString(R.string.Inter3));
        interstitialAd.loadAd(adRequest2);
        // The listener is attached after loadAd, and its onAdLoaded() calls showInterstitial.
        interstitialAd.setAdListener(new AdListener() {
            // Only a successful load is handled; AdListener's other callbacks keep their empty
            // defaults, so a failed load shows nothing and the list still works.
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        String[] myTitleListData = getResources().getStringArray(R.array.title_6);
        String[] myContentListData = getResources().getStringArray(R.array.content_6);

        storiesList = findViewById(R.id.storiesListsView);
        storiesList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChapterAdapter(this,myTitleListData, myContentListData);
        storiesList.setAdapter(adapter);
    }
}
