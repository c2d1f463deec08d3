/*
 * Preset toolbar and status-bar looks, one per kind of screen, each holding color and drawable
 * resource ids, an elevation and two visibility flags. The fields are public and not final, so
 * writing one changes the preset for every screen that uses that constant.
 */
package ui.style;

import com.bralador.bralador.R;

public enum ToolbarStyle
{
    /**
     * The arguments follow the constructor's order: background, elevation, title color, back tint,
     * status bar color, back icon, hideStatusBar, showActionBar. LOGIN is white with no elevation
     * and a chevron, and shows no action bar.
     */
    LOGIN(R.color.white, 0.0f, R.color.back_button_login_view, R.color.back_button_login_view, R.color.white, R.drawable.ic_chevron_left, false, false), 
    DEFAULT(R.color.primary, 4.0f, R.color.white, R.color.white, R.color.primary, R.drawable.ic_arrow_left, false, true), 
    /**
     * This is the only preset that hides the status bar, and it shares showActionBar false only
     * with LOGIN.
     */
    ON_BOARDING(R.color.primary, 4.0f, R.color.white, R.color.white, R.color.primary, R.drawable.ic_arrow_left, true, false), 
    DELETE_ACCOUNT(R.color.white, 4.0f, R.color.white, R.color.comp6, R.color.comp6, R.drawable.ic_arrow_left, false, true), 
    CHAT_THREAD(R.color.comp9, 4.0f, R.color.comp1, R.color.comp1, R.color.primary, R.drawable.ic_arrow_left, false, true), 
    CHAT(R.color.background, 4.0f, R.color.on_background_1, R.color.black, R.color.background, R.drawable.ic_arrow_left, false, true), 
    /**
     * Identical to CHAT except for its zero elevation.
     */
    FLAT_WHITE(R.color.background, 0.0f, R.color.on_background_1, R.color.black, R.color.background, R.drawable.ic_arrow_left, false, true);
    
    public int backButtonDrawable;
    public int backButtonTintColor;
    public int backgroundColor;
    public float elevation;
    public boolean hideStatusBar;
    public boolean showActionBar;
    public int statusBarColor;
    public int titleColor;
    
    /**
     * The assignment order differs from the parameter order, so check by name when adding a field.
     */
    private ToolbarStyle(int backgroundColor, final float elevation, final int titleColor, final int backButtonTintColor, final int statusBarColor, final int backButtonDrawable, final boolean hideStatusBar, final boolean showActionBar) {
        this.backgroundColor = backgroundColor;
        this.elevation = elevation;
        this.backButtonTintColor = backButtonTintColor;
        this.statusBarColor = statusBarColor;
        this.hideStatusBar = hideStatusBar;
        this.backButtonDrawable = backButtonDrawable;
        this.showActionBar = showActionBar;
        this.titleColor = titleColor;
    }
}
