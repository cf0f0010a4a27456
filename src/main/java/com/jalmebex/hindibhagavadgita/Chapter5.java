/*
 * Displays chapter 5 as a scrolling list. onCreate inflates the layout, starts the Mobile Ads SDK,
 * requests a banner for adView, then wraps the title_5 and content_5 string arrays in a
 * ChapterAdapter shown through a vertical LinearLayoutManager. onClick ends the activity.
 */
package com.jalmebex.hindibhagavadgita;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Chapter5 extends AppCompatActivity {

    RecyclerView storiesList;
    ChapterAdapter adapter;
    private AdView adView;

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
        setContentView(R.layout.activity_chapter5);

        // The completion callback is empty, so nothing waits for initialization and the banner
        // request below is sent at once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        String[] myTitleListData = getResources().getStringArray(R.array.title_5);
        String[] myContentListData = getResources().getStringArray(R.array.content_5);

        storiesList = findViewById(R.id.storiesListsView);
        storiesList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChapterAdapter(this,myTitleListData, myContentListData);
        storiesList.setAdapter(adapter);
    }

}
