/*
 * Renders a login button whose icon, background, text and text color come from one of the two
 * AuthType entries. That entry is chosen either by the loginAuthType XML attribute or by
 * setAuthProvider. Both paths resolve to an integer key and go through setAuthType, which holds
 * the current entry for getAuthProvider. When inflated without attributes and before
 * setAuthProvider is called, authType stays null, so getAuthProvider would throw.
 */
package com.bralador.bralador.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.bralador.bralador.R;
import com.bralador.bralador.databinding.CustomViewCustomLoginButtonBinding;
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider;

public class CustomLoginButton extends LinearLayout {

    private CustomViewCustomLoginButtonBinding binding;

    /**
     * Each entry pairs an integer key with resource ids and an AuthProvider. Keys 1 and 2 are the
     * values the loginAuthType attribute must use.
     */
    public enum AuthType {
        Google(1, R.drawable.custom_login_button_selector, R.color.comp1, R.string.signInWithGoogle, R.drawable.ic_google_vd, AuthProvider.GOOGLE),
        Email(2, R.drawable.custom_login_button_selector, R.color.comp1, R.string.signInWithEmail, R.drawable.ic_email, AuthProvider.PASSWORD);

        int type;
        int buttonBackgroundColor;
        int buttonTextColor;
        int buttonText;
        public AuthProvider authProvider;
        int icon;

        AuthType(int type, int buttonBackgroundColor, int buttonTextColor, int buttonText, int icon, AuthProvider authProvider) {
            this.type = type;
            this.buttonBackgroundColor = buttonBackgroundColor;
            this.buttonTextColor = buttonTextColor;
            this.buttonText = buttonText;
            this.authProvider = authProvider;
            this.icon = icon;
        }

        /**
         * Overloads the built-in name lookup by matching the provider by identity. A null or
         * unmatched provider falls back to Email.
         */
        public static AuthType valueOf(AuthProvider authProvider) {
            for (AuthType authType : AuthType.values()) {
                if (authType.authProvider == authProvider) return authType;
            }

            return Email;
        }

        /**
         * Any key other than 1 or 2 falls back to Email rather than failing. For example, key 0
         * yields Email.
         */
        public static AuthType valueOf(int type) {
            for (AuthType authType : AuthType.values()) {
                if (authType.type == type) return authType;
            }

            return Email;
        }
    }

    private AuthType authType;

    public CustomLoginButton(Context context) {
        this(context, null);
    }

    public CustomLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLoginButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = CustomViewCustomLoginButtonBinding.inflate(LayoutInflater.from(context), this, true);

        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CustomLoginButton, defStyle, 0);

            // An absent attribute reads as 0, which matches no key, so the button defaults to
            // Email. Only an explicit 1 selects Google.
            AuthType authType = AuthType.valueOf(arr.getInt(R.styleable.CustomLoginButton_loginAuthType, 0));
            setAuthType(authType.type);

            arr.recycle();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomLoginButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * Resolves the key again and applies all four resources, replacing whatever the previous entry
     * had set.
     */
    private void setAuthType(int authTypeKey) {
        authType = AuthType.valueOf(authTypeKey);
        binding.icon.setImageDrawable(getResources().getDrawable(authType.icon));
        // Despite the field name, the value is a drawable selector set as the whole view's
        // background, not only the button's.
        setBackground(getResources().getDrawable(authType.buttonBackgroundColor));
        binding.button.setTextColor(getResources().getColor(authType.buttonTextColor));
        binding.button.setText(authType.buttonText);
    }

    public AuthProvider getAuthProvider() {
        return authType.authProvider;
    }

    public void setAuthProvider(AuthProvider authProvider) {
        setAuthType(AuthType.valueOf(authProvider).type);
    }
}
