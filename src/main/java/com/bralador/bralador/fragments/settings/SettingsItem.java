package com.bralador.bralador.fragments.settings;

/**
 * One row of the settings list. A null subtitle selects the plain row layout; a zero text color
 * keeps the layout's color, any other value is a color resource id.
 */
public class SettingsItem {

    private final String title;
    private final String subTitle;
    private final int textColor;
    private final boolean showArrowIndicator;

    public SettingsItem(String title, String subTitle, int textColor, boolean showArrowIndicator) {
        this.title = title;
        this.subTitle = subTitle;
        this.textColor = textColor;
        this.showArrowIndicator = showArrowIndicator;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isShowArrowIndicator() {
        return showArrowIndicator;
    }
}
