package com.belviro.myorder.models;

import android.graphics.drawable.Drawable;

/**
 * A row of text with an optional icon, for Simple_Adapter and ProductDetail_Adapter. The text-only
 * constructor leaves the image null.
 */
public class SimpleObject {

    private Drawable image;
    private String text;

    public SimpleObject(String text) {
        this.text = text;
    }

    public Drawable getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
