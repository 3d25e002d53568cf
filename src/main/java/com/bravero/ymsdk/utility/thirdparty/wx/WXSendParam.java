package com.bravero.ymsdk.utility.thirdparty.wx;

import android.graphics.Bitmap;

/**
 * What to share to WeChat: a web page (type TYPE_WEBPAGE) with title, description, thumbnail
 * and URL, to a chat (session) or to Moments. Built with WXSendParam.Builder.
 */
public class WXSendParam {
    public static final int TYPE_WEBPAGE = 3;

    public final int type;
    public final String title;
    public final String description;
    public final Bitmap bitmap;
    public final String webUrl;
    public final boolean session;

    private WXSendParam(Builder builder) {
        this.type = builder.type;
        this.title = builder.title;
        this.description = builder.description;
        this.bitmap = builder.bitmap;
        this.webUrl = builder.webUrl;
        this.session = builder.session;
    }

    public static class Builder {
        private final int type;
        private final String description;
        private final boolean session;
        private String title;
        private Bitmap bitmap;
        private String webUrl;

        /**
         * session: true to a chat, false to Moments.
         */
        public Builder(int type, String description, boolean session) {
            this.type = type;
            this.description = description;
            this.session = session;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder webUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public WXSendParam build() {
            return new WXSendParam(this);
        }
    }
}
