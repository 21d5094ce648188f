// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk) AdSlot: only the members this app uses.
package com.bytedance.sdk.openadsdk;

/**
 * What one ad request asks for. The stand-in builds its ads from these values.
 */
public class AdSlot {
    private String codeId;
    /**
     * Never read here, so deep-link support makes no difference to the ads this stub serves.
     */
    private boolean supportDeepLink;
    private int imgAcceptedWidth = 640;
    private int imgAcceptedHeight = 320;
    private int adCount = 1;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    /**
     * Never read here either: orientation does not change the ads this stub makes.
     */
    private int orientation = TTAdConstant.VERTICAL;

    String getCodeId() {
        return codeId;
    }

    int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    int getAdCount() {
        return adCount;
    }

    float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        /** Size in dp of the view a template (express) ad renders into. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewAcceptedWidth = width;
            slot.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
