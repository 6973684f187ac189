/*
 * Holds the data of one drawer row: a fixed type, id, icon resource and title, plus two mutable
 * flags, redDot and checked, that the drawer can change later. Instances come only from
 * NavigationItemBuilder, which appends rows in call order and hands back its list.
 */
package com.cyvofen.dict.view.navigation;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the drawer: a section header (type 2), a plain item (type 0) or an item with a
 * switch (type 1).
 */
public class NavigationItem {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_SECTION = 2;

    private final int type;
    private final int itemId;
    private final int iconRes;
    private final String title;
    /**
     * Both flags start false and are the only state that changes after construction.
     */
    private boolean redDot;
    private boolean checked;

    private NavigationItem(int type, int itemId, int iconRes, String title) {
        this.type = type;
        this.itemId = itemId;
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** Items are built from resource ids only, so there is no drawable. */
    public Drawable getIconDrawable() {
        return null;
    }

    public boolean hasRedDot() {
        return redDot;
    }

    public void setRedDot(boolean redDot) {
        this.redDot = redDot;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public static class NavigationItemBuilder {
        private final List<NavigationItem> items = new ArrayList<>();

        /** A section header without a title: the drawer shows it as an empty row. */
        public NavigationItemBuilder addSection() {
            // A section gets id 0, icon 0 and a null title, so code that reads getTitle on every
            // row gets null for sections.
            items.add(new NavigationItem(TYPE_SECTION, 0, 0, null));
            return this;
        }

        public NavigationItemBuilder addItem(int id, int iconRes, String title) {
            items.add(new NavigationItem(TYPE_ITEM, id, iconRes, title));
            return this;
        }

        public List<NavigationItem> build() {
            // Returns the builder's own list rather than a copy, so rows added later through the
            // same builder also appear in a list already handed out.
            return items;
        }
    }
}
