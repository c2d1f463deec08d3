/*
 * Shows a link preview card. It inflates its own layout, keeps handles on the title, description,
 * address and image views, and fills them from a LinkData, hiding each part that has no content.
 * Loading the image is handed to the supplied ImageManager.
 */
package com.bralador.bralador.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.server.chat.models.LinkData;

public class LinkPreview extends LinearLayout {

    public TextView titleView;
    public TextView descriptionView;
    public TextView urlView;
    public ImageView imageView;

    /**
     * The child fields are looked up right after the layout is inflated here, so they are set
     * whether this view is inflated from XML or constructed in code.
     */
    public LinkPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.custom_view_link_preview, this, true);
        titleView = findViewById(R.id.tvTitle);
        descriptionView = findViewById(R.id.tvDescription);
        urlView = findViewById(R.id.tvUrl);
        imageView = findViewById(R.id.ivLinkImage);
    }

    public LinkPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkPreview(Context context) {
        this(context, null, 0);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Repeats the lookup once XML inflation finishes; findViewById returns the first view in
        // the tree that has each id.
        titleView = findViewById(R.id.tvTitle);
        descriptionView = findViewById(R.id.tvDescription);
        urlView = findViewById(R.id.tvUrl);
        imageView = findViewById(R.id.ivLinkImage);
    }

    /**
     * Fills the title, description, address and image of the link; empty parts are hidden.
     */
    public void setData(LinkData linkData, ImageManager imageManager) {
        // linkData must be non-null; each text part is hidden when it is null or empty.
        showText(titleView, linkData.title);
        showText(descriptionView, linkData.description);
        showText(urlView, linkData.link);
        // The image view is shown and loaded only when an image is present; when the image is
        // null, the view is hidden.
        if (imageView != null) {
            if (linkData.image != null) {
                imageView.setVisibility(VISIBLE);
                imageManager.displayImage(linkData.image, imageView);
            } else {
                imageView.setVisibility(GONE);
            }
        }
    }

    /**
     * Null views are skipped, so a layout missing one of the ids still works. Text "" is still
     * set, and the view is then hidden.
     */
    private static void showText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
}
