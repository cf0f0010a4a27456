package com.jalmebex.hindibhagavadgita;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: one button per chapter, 4 to 9, each opening that chapter's screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The index is the chapter number minus 4, so tag "7" gives index 3, which is Chapter7.
     */
    Class<?>[] chapters = {Chapter4.class, Chapter5.class, Chapter6.class, Chapter7.class,
            Chapter8.class, Chapter9.class};

    /**
     * Opens the chapter whose number is the clicked button's tag. It is meant as a click handler
     * for the layout's buttons.
     */
    public void onClick(View v){
        // The tag must be a String from "4" to "9". A missing tag or a non-number throws in
        // parseInt, and another number throws on the index.
        startActivity(new Intent(this, chapters[Integer.parseInt((String) v.getTag()) - 4]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
