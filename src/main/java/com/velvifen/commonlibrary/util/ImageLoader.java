package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvifen.miyou.R;

public class ImageLoader {

    /** The gender's default avatar (2 female, else male) shows while loading and on failure. */
    public static void loadImageWithGender(Context context, int gender, String url, ImageView view) {
        int avatar = gender == 2 ? R.drawable.avatar_female : R.drawable.avatar_male;
        Glide.with(context).load(url).placeholder(avatar).error(avatar).into(view);
    }
}
