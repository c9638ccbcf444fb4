// Stand-in for the Google Mobile Ads SDK, written for this build; not the real SDK.
package com.google.android.gms.ads;

public class AdSize {
    /** Full width; -1 / -2 mark width and height chosen from the screen. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
