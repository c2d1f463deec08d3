/*
 * Defines the action bar presets that screens can pick from. Each constant bundles color resource
 * IDs for the background, title, back-button tint and status bar, along with an elevation, a
 * back-button drawable, and two flags: one to hide the status bar and one to show the action bar.
 * Callers read these values straight from the public fields of the chosen constant.
 */
package com.bralador.bralador.fragments.base;

import com.bralador.bralador.R;

public enum ActionbarTheme {
    LOGIN(
            R.color.white,  //background
            0f, //elevation
            R.color.back_button_login_view,  //title color
            R.color.back_button_login_view,   //back button tint
            R.color.white,   //status bar color
            R.drawable.ic_chevron_left,
            false,
            false),
    /**
     * DEFAULT and ON_BOARDING share every visual value and differ only in their flags. DEFAULT
     * shows the action bar, while ON_BOARDING hides both the status bar and the action bar.
     */
    DEFAULT(
            R.color.main,
            4f,
            R.color.white,
            R.color.white,
            R.color.colorPrimaryDark,
            R.drawable.ic_arrow_left,
            false,
            true),
    ON_BOARDING(
            R.color.main,
            4f,
            R.color.white,
            R.color.white,
            R.color.colorPrimaryDark,
            R.drawable.ic_arrow_left,
            true,
            false),
    DELETE_ACCOUNT(
            R.color.white,
            4f,
            R.color.white,
            R.color.comp6,
            R.color.comp6,
            R.drawable.ic_arrow_left,
            false,
            true),
    CHAT_THREAD(
            R.color.comp9,
            4f,
            R.color.comp1,
            R.color.comp1,
            R.color.colorPrimaryDark,
            R.drawable.ic_arrow_left,
            false,
            true),
    CHAT(
            R.color.background,
            4f,
            R.color.on_background_1,
            R.color.black,
            R.color.background,
            R.drawable.ic_arrow_left,
            false,
            true),
    /**
     * FLAT_WHITE repeats CHAT except for an elevation of 0, which removes the bar's shadow.
     */
    FLAT_WHITE(
            R.color.background,
            0f,
            R.color.on_background_1,
            R.color.black,
            R.color.background,
            R.drawable.ic_arrow_left,
            false,
            true);

    /**
     * Every int field is an Android resource ID and not a raw color value. The exception is
     * elevation, a float.
     */
    public int backButtonDrawable;
    public int backgroundColor;
    public float elevation;
    public int backButtonTintColor;
    public int statusBarColor;
    public boolean hideStatusBar;
    public int titleColor;
    public boolean showActionBar;

    /**
     * The parameter order differs from the field order. Arguments run background, elevation,
     * title, icon tint, status bar, drawable, hide flag, show flag, and iconsColor is stored as
     * backButtonTintColor.
     */
    ActionbarTheme(int backgroundColor, float elevation, int titleColor, int iconsColor, int statusBarColor, int backButtonDrawable, boolean hideStatusBar, boolean showActionBar) {
        this.backgroundColor = backgroundColor;
        this.elevation = elevation;
        this.backButtonTintColor = iconsColor;
        this.statusBarColor = statusBarColor;
        this.hideStatusBar = hideStatusBar;
        this.backButtonDrawable = backButtonDrawable;
        this.showActionBar = showActionBar;
        this.titleColor = titleColor;
    }
}
