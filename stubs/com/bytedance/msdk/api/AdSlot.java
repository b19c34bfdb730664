/* Stand-in for the ad mediation SDK's AdSlot: what an ad request asks for. */
package com.bytedance.msdk.api;

public class AdSlot {
    private int imageWidth;
    private int imageHeight;

    public int getImgAcceptedWidth() {
        return imageWidth;
    }

    public int getImgAcceptedHeight() {
        return imageHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        /** The stand-in's placeholder has one button style only. */
        public Builder setSplashButtonType(int type) {
            return this;
        }

        /** The stand-in's placeholder downloads nothing. */
        public Builder setDownloadType(int type) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
