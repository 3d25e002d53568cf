package com.bravero.ymsdk.utility.thirdparty.sinawb;

import android.graphics.Bitmap;

/**
 * What to post to Weibo: a text, a picture (bitmap or picture URL) and the link it points to.
 * Built with SWBSendParam.Builder.
 */
public class SWBSendParam {
    public enum SWEType {
        TYPE_TEXT, TYPE_WEB
    }

    public final SWEType type;
    public final String text;
    public final Bitmap bitmap;
    public final String pathUrl;
    public final String actionUrl;

    private SWBSendParam(Builder builder) {
        this.type = builder.type;
        this.text = builder.text;
        this.bitmap = builder.bitmap;
        this.pathUrl = builder.pathUrl;
        this.actionUrl = builder.actionUrl;
    }

    public static class Builder {
        private final SWEType type;
        private String text;
        private Bitmap bitmap;
        private String pathUrl;
        private String actionUrl;

        public Builder(SWEType type) {
            this.type = type;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /**
         * The picture's URL.
         */
        public Builder pathUrl(String pathUrl) {
            this.pathUrl = pathUrl;
            return this;
        }

        /**
         * The page the post links to.
         */
        public Builder actionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public SWBSendParam build() {
            return new SWBSendParam(this);
        }
    }
}
