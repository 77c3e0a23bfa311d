/*
 * Wraps the lookup of an event card's icon crop URL in a Func0, so EventCardHeaderContentImpl can
 * hand the chain card.icon().origin.cropUrl to Utils.nullSafe rather than reading it directly.
 */
package com.brivivel.android.app.widget.header;

import rx.functions.Func0;

final class IconUrlProvider implements Func0<String> {
    private final EventCardHeaderContentImpl headerContent;

    private IconUrlProvider(EventCardHeaderContentImpl headerContent) {
        this.headerContent = headerContent;
    }

    public static Func0<String> create(EventCardHeaderContentImpl headerContent) {
        return new IconUrlProvider(headerContent);
    }

    @Override
    public String call() {
        return headerContent.card.icon().origin.cropUrl;
    }
}
