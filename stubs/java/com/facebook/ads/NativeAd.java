// Stand-in for the Facebook Audience Network SDK (not served): a native ad whose texts and images
// are given to it, since no ad network answers here. Images are drawable resources.
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

public class NativeAd {

    public static class Image {
        private final int resId;
        private final int width;
        private final int height;

        public Image(int resId, int width, int height) {
            this.resId = resId;
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final String title;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final Image coverImage;

    public NativeAd(String title, String body, String callToAction, Image icon, Image coverImage) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.coverImage = coverImage;
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
        // Shows a drawable resource at once, where the SDK downloads the image from its URL.
        view.setImageResource(image.resId);
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public Image getAdIcon() {
        return icon;
    }

    public Image getAdCoverImage() {
        return coverImage;
    }

    public void registerViewForInteraction(View view) {
        // Only tags the view with this ad; the SDK registers it for clicks and impressions.
        view.setTag(this);
    }
}
