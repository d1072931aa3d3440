/*
 * Adds nothing to ImageView; layout inflation calls the two-argument constructor, so it must stay.
 */
package com.jalvavex.news.retrofit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The gallery's image view, inflated from content_fullscreen_preview.
 */
public class CustomImageView extends ImageView {

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
