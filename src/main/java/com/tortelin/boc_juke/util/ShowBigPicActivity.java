/*
 * Shows one picture full screen. It takes the "urls" list extra and the "index" extra, which
 * defaults to 0, and loads that URL with Glide into an ImageView on black. A tap finishes the
 * screen.
 */
package com.tortelin.boc_juke.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the picture urls[index] full screen; a tap closes it.
 */
public class ShowBigPicActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        // FIT_CENTER keeps the whole image visible and letterboxed on the black background.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        // A missing "urls" extra throws NullPointerException, and an index outside the list throws
        // IndexOutOfBoundsException.
        String url = getIntent().getStringArrayListExtra("urls").get(getIntent().getIntExtra("index", 0));
        Glide.with(this).load(url).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
