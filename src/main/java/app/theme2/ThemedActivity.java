/*
 * Base activity that styles the support action bar from a ToolbarStyle. setContentView installs
 * the layout's R.id.toolbar as the action bar when none exists yet, and the other methods assume
 * that bar is present. applyTheme stores the style and then sets colour, elevation, inset padding,
 * status bar icon appearance and visibility. setTitleResource and showBackButton read the stored
 * style and fall back to ToolbarStyle.DEFAULT until applyTheme has run, so call order decides
 * which colours they use.
 */
package app.theme2;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bralador.bralador.R;

import ui.style.ToolbarStyle;

import app.view.WindowInsetsPadding;

import androidx.core.view.WindowCompat;

public abstract class ThemedActivity
extends BaseActivity
{
    /**
     * Stays null until applyTheme runs. Readers then substitute ToolbarStyle.DEFAULT.
     */
    @Nullable
    public ToolbarStyle theme = null;
    public Toolbar toolbar;
    /**
     * Set to true in the constructor. When false, applyTheme skips the inset padding but still
     * shows or hides the bar.
     */
    public boolean actionBarEnabled;
    
    
    public ThemedActivity()
    {
        this.actionBarEnabled = true;
    }
    
    
    /**
     * Needs a non-null support action bar; otherwise the first call throws a NullPointerException.
     */
    public final void setTitleResource(int title)
    {
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setTitle(title);
        final int titleColor;
        if (theme == null) {
            titleColor = ToolbarStyle.DEFAULT.titleColor;
        } else {
            titleColor = theme.titleColor;
        }
        // The title is set by resource first and then read back as text, because a span can only
        // be applied to a String, not to a resource id.
        final String actionBarTitle = getSupportActionBar().getTitle().toString();
        final SpannableString s = new SpannableString(actionBarTitle);
        // Colours the whole title, from 0 to its length. titleColor is a colour resource id that
        // is resolved here.
        s.setSpan(new ForegroundColorSpan(this.getResources().getColor(titleColor)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
    }
    
    
    /**
     * The theme is stored before anything else because every later step reads this.theme, not the
     * parameter.
     */
    public final void applyTheme(@NonNull final ToolbarStyle theme) {
        this.theme = theme;
        final String message = "updating actionbar theme:" + theme.name() + " by class:" + this.getClass().getSimpleName();
        final Throwable[] array = new Throwable[0];
        this.logger.debug("r", message, array);
        final int toolbarBackgroundColor = this.theme.backgroundColor;
        final ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(toolbarBackgroundColor)));
            // Shows the bar even for a style that hides it. The final block below hides it again
            // in that case.
            supportActionBar.show();
        }
        final float elevation = this.theme.elevation;
        if (supportActionBar != null) {
            supportActionBar.setElevation(elevation);
        }
        if (this.actionBarEnabled && this.theme.showActionBar) {
            View view;
            // Insets go to the custom view when one is set, otherwise to the toolbar taken from
            // the layout.
            if (this.getSupportActionBar() != null && this.getSupportActionBar().getCustomView() != null) {
                view = this.getSupportActionBar().getCustomView();
            }
            else {
                view = this.toolbar;
            }
            if (view != null) {
                WindowInsetsPadding.apply(this, 2);
                WindowInsetsPadding.applyToToolbar(this, view);
            }
        }
        // Dark status bar icons are requested for every style except DEFAULT and ON_BOARDING.
        WindowCompat.getInsetsController(this.getWindow(), this.getWindow().getDecorView()).setAppearanceLightStatusBars(this.theme != ToolbarStyle.DEFAULT && this.theme != ToolbarStyle.ON_BOARDING);
        if (this.theme.showActionBar) {
            final ActionBar supportActionBar2 = this.getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.show();
            }
            return;
        }
        // Reached only when the style hides the action bar. The toolbar view is also set to GONE
        // so it takes no layout space.
        final ActionBar supportActionBar3 = this.getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.hide();
            this.toolbar.setVisibility(View.GONE);
        }
    }
    
    /**
     * Uses the stored style's arrow drawable and tint, or DEFAULT's when no theme has been
     * applied. It needs a non-null action bar.
     */
    public final void showBackButton() {
        int backButtonDrawable;
        final int backButtonTintColor;
        if (this.theme == null) {
            backButtonDrawable = ToolbarStyle.DEFAULT.backButtonDrawable;
            backButtonTintColor = ToolbarStyle.DEFAULT.backButtonTintColor;
        }
        else {
            backButtonDrawable = this.theme.backButtonDrawable;
            backButtonTintColor = this.theme.backButtonTintColor;
        }
        final ActionBar supportActionBar = this.getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        final Drawable drawable = this.getResources().getDrawable(backButtonDrawable);
        // The drawable returned by getResources may be shared with other users of the same
        // resource, so setting the tint here can affect them as well.
        drawable.setTint(this.getResources().getColor(backButtonTintColor));
        supportActionBar.setHomeAsUpIndicator(drawable);
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.show();
    }
    
    
    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return false;
    }
    
    
    public void setActionBarCustomView(@NonNull final View view) {
        final ActionBar supportActionBar = this.getSupportActionBar();
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setCustomView(view);
        supportActionBar.show();
    }
    
    @Override
    public void setContentView(final int contentView) {
        super.setContentView(contentView);
        if (this.getSupportActionBar() == null) {
            this.toolbar = this.findViewById(R.id.toolbar);
            this.setSupportActionBar(this.toolbar);
        }
    }
    
    
    @Override
    public void setContentView(@NonNull final View contentView) {
        super.setContentView(contentView);
        if (this.getSupportActionBar() == null) {
            this.toolbar = this.findViewById(R.id.toolbar);
            this.setSupportActionBar(this.toolbar);
        }
    }
}
