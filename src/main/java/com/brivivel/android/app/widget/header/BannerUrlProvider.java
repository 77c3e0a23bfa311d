/*
 * Wraps the lookup of an event card's banner crop URL in a Func0, so EventCardHeaderContentImpl
 * can hand the whole chain card.banner().origin.cropUrl to Utils.nullSafe instead of reading it
 * directly.
 */
package com.brivivel.android.app.widget.header;

import rx.functions.Func0;

final class BannerUrlProvider implements Func0<String> {
    private final EventCardHeaderContentImpl headerContent;

    private BannerUrlProvider(EventCardHeaderContentImpl headerContent) {
        this.headerContent = headerContent;
    }

    public static Func0<String> create(EventCardHeaderContentImpl headerContent) {
        return new BannerUrlProvider(headerContent);
    }

    @Override
    public String call() {
        return headerContent.card.banner().origin.cropUrl;
    }
}
