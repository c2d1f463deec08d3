/*
 * Builds a RelativeLayout-based button that inflates a fixed layout of icon, spacer and text, then
 * styles those children from custom XML attributes. Every constructor funnels into initialize,
 * which must run first so the child fields are bound before any attribute is applied. Without an
 * AttributeSet only the inflated defaults are shown.
 */
package com.bralador.bralador.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralador.bralador.R;

public class ButtonWithLeftImage extends RelativeLayout{

    protected LinearLayout layoutText;
    protected ImageView icon;
    protected View paddingBetweenIconAndText;
    protected TextView textView;

    public ButtonWithLeftImage(Context context) {
        this(context, null);
    }

    public ButtonWithLeftImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonWithLeftImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ButtonWithLeftImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs, defStyleAttr);
    }
    /**
     * The style argument is used as the default style attribute. Any defStyleRes from the
     * four-argument constructor is not forwarded, so 0 is passed as the default style resource.
     */
    private void initialize(Context context, AttributeSet attrs, int style){
        LayoutInflater.from(context).inflate(R.layout.custom_view_button_with_left_image, this, true);

        layoutText = findViewById(R.id.layout_text);
        icon = findViewById(R.id.icon);
        paddingBetweenIconAndText = findViewById(R.id.paddingBetweenIconAndText);
        textView = findViewById(R.id.text);

        if(attrs != null){
            // The array must be recycled after all reads, which happens at the end of this block.
            TypedArray arr = context.obtainStyledAttributes(attrs,R.styleable.ButtonWithLeftImage, style, 0);

            //set button text
            String text = arr.getString(R.styleable.ButtonWithLeftImage_bwlText);
            textView.setText(text);

            //set button text size
            int textSize = arr.getDimensionPixelSize(R.styleable.ButtonWithLeftImage_bwlTextSize, 0);
            // A size of 0 means the attribute is absent, so the layout's own text size is kept. A
            // nonzero size is already in pixels, hence COMPLEX_UNIT_PX.
            if(textSize != 0)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

            //set button text color
            int textColor = arr.getColor(R.styleable.ButtonWithLeftImage_bwlTextColor, 0);
            // 0 doubles as the "unset" marker, so a fully transparent color (0x00000000) given in
            // XML is ignored as well.
            if(textColor != 0){
                textView.setTextColor(textColor);
            }

            //set button text style
            int textStyle = arr.getInt(R.styleable.ButtonWithLeftImage_bwlTextStyle, 1);
            // With no attribute the value defaults to 1, which resets to the normal typeface.
            // Value 2 makes it bold, and any other value keeps whatever typeface the layout set.
            switch (textStyle){
                case 1:
                    textView.setTypeface(Typeface.DEFAULT);
                    break;
                case 2:
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    break;
                default:
                    break;
            }

            //set margin between icon and text
            int margin = arr.getDimensionPixelSize(R.styleable.ButtonWithLeftImage_bwlIconTextSpacing, 0);
            if(margin != 0){
                ((LinearLayout.LayoutParams)paddingBetweenIconAndText.getLayoutParams()).leftMargin=margin;
            }

            //set icon drawable
            final Drawable iconDrawable = arr.getDrawable(R.styleable.ButtonWithLeftImage_bwlIconSrc);
            // TypedArray.getDrawable returns null when the attribute is missing, which clears any
            // icon set by the layout.
            icon.setImageDrawable(iconDrawable);

            //set icon background
            final Drawable background = arr.getDrawable(R.styleable.ButtonWithLeftImage_bwlBackground);
            // Like the icon, a missing attribute yields null and clears the icon's background.
            // Only the icon gets this background, not the whole button.
            icon.setBackground(background);

            //set icon margin
            int iconBottomMargin = arr.getDimensionPixelSize(R.styleable.ButtonWithLeftImage_bwlIconMarginBottom, 0);
            if(iconBottomMargin != 0){
                ((LinearLayout.LayoutParams)icon.getLayoutParams()).bottomMargin=iconBottomMargin;
            }

            //set icon margin
            int iconTopMargin = arr.getDimensionPixelSize(R.styleable.ButtonWithLeftImage_bwlIconMarginTop, 0);
            if(iconTopMargin != 0){
                ((LinearLayout.LayoutParams)icon.getLayoutParams()).topMargin=iconTopMargin;
            }

            arr.recycle();
        }
    }
}
