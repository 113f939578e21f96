/*
 * Immutable holder for a promoted app's title, store link and icon resource id. The values are set
 * once in the constructor and only read after that.
 */
package com.ixvato.fotos365.model;

/** A promoted app on the menu. */
public class AppItem {

    private final String title;
    private final String url;
    private final int iconRes;

    public AppItem(String title, String url, int iconRes) {
        this.title = title;
        this.url = url;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getIconRes() {
        return iconRes;
    }
}
