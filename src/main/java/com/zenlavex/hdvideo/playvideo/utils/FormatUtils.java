/*
 * Static helpers that turn numeric strings into display text: a timestamp in seconds becomes a
 * yyyy-MM-dd date, and a byte count becomes a KB, MB or GB figure.
 */
package com.zenlavex.hdvideo.playvideo.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public abstract class FormatUtils {
    public static final ArrayList entries = new ArrayList<>();
    public static String formatDate(String str) {
        try {
            // The input is in seconds, so it is scaled by 1000 for the millisecond Date
            // constructor; input that cannot be parsed returns "0".
            Date date = new Date(Long.parseLong(str) * 1000L);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    public static String formatFileSize(String input) {
        if (input==null){
            input="123";
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // FLOOR truncates instead of rounding, so 1048575 bytes shows as 1023.99 KB and not 1024
        // KB.
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);

        // Inputs under 1024 bytes still come out in KB, so 512 becomes 0.5 KB.
        double convertedBytes = Double.parseDouble(input) / 1024;
        if (!(convertedBytes < 1024)) {

            double convertedMBs = convertedBytes / 1024;
            if (!(convertedMBs < 1024)) {

                double convertedGBs = convertedMBs / 1024;
                return  decimalFormat.format(convertedGBs) + " GB";
            }
            else
                return  decimalFormat.format(convertedMBs) + " MB";
        }
        return  decimalFormat.format(convertedBytes) + " KB";
    }

}
