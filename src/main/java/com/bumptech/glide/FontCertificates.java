package com.bumptech.glide;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** androidx FontResourcesParserCompat.readCerts: certificate sets from an array resource. */
public final class FontCertificates {
    public static List readCerts(Resources resources, int arrayResId) {
        if (arrayResId == 0) {
            return Collections.emptyList();
        }
        List<List<byte[]>> sets = new ArrayList<>();
        TypedArray array = resources.obtainTypedArray(arrayResId);
        try {
            if (array.length() > 0 && array.getType(0) == 1) {
                for (int i = 0; i < array.length(); i++) {
                    sets.add(decode(resources.getStringArray(array.getResourceId(i, 0))));
                }
            } else {
                sets.add(decode(resources.getStringArray(arrayResId)));
            }
        } finally {
            array.recycle();
        }
        return sets;
    }

    private static List<byte[]> decode(String[] encoded) {
        List<byte[]> set = new ArrayList<>();
        for (String s : encoded) {
            set.add(Base64.decode(s, Base64.DEFAULT));
        }
        return set;
    }
}
