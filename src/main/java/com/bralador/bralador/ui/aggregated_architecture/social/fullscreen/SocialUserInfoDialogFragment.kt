/*
 * Shows a user's title, subtitle, text and profile image in a bottom sheet with rounded corners.
 * onCreate reads a SocialUserInfo parcelable from the "su_info_key" argument. onCreateView
 * inflates the layout, checks that four required child views exist and binds it. onViewCreated
 * fills the views from that info, renders the text as HTML and loads the image only when a URL is
 * present. When the argument is missing, userInfo stays null and the views keep their layout
 * content.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.fullscreen

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat2.ColorSpanFactory
import app.common.ImageManager
import app.suggestions.SocialUserInfo
import app.suggestions.SocialUserInfoProvider
import com.bralador.bralador.databinding.SocialUserInfoDialogLayoutBinding as ViewPagerHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import androidx.viewbinding.ViewBindings

class SocialUserInfoDialogFragment : BottomSheetDialogFragment() {
    private val htmlHelper = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        SocialUserInfoProvider(this, 0)
    )
    private val imageLoader = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        SocialUserInfoProvider(this, 1)
    )
    private var userInfo: SocialUserInfo? = null
    private lateinit var binding: ViewPagerHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,R.style.BottomSheetDialogRoundedCorners)
        // The safe call makes userInfo null when the fragment has no arguments.
        userInfo = arguments?.getParcelable("su_info_key")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater parameter is not used. The layout is inflated from the fragment's own
        // inflater with a null parent, so the root's layout attributes are not resolved against
        // any container.
        val layoutInflater = getLayoutInflater()
        val viewRoot: View = layoutInflater.inflate(
            R.layout.social_user_info_dialog_layout, null,
            false
        )
        // Tracks the view being looked up so a failure reports the missing one
        var id: Int = R.id.suidlProfileImage
        val profileImageView = ViewBindings.findChildViewById<View>(viewRoot, R.id.suidlProfileImage) as ImageView?
        if (profileImageView != null) {
            id = R.id.suidlSubTitle
            val subTitleView = ViewBindings.findChildViewById<View>(viewRoot, R.id.suidlSubTitle) as TextView?
            if (subTitleView != null) {
                id = R.id.suidlText
                val textView = ViewBindings.findChildViewById<View>(viewRoot, R.id.suidlText) as TextView?
                if (textView != null) {
                    id = R.id.suidlTitle
                    val titleView = ViewBindings.findChildViewById<View>(viewRoot, R.id.suidlTitle) as TextView?
                    if (titleView != null) {
                        val viewRoot2 = viewRoot as LinearLayout
                        // The found views only serve as a presence check; the binding is built
                        // from the root by bind.
                        binding = ViewPagerHolder.bind(viewRoot2)
                        return viewRoot2
                    }
                }
            }
        }
        // Thrown when any lookup fails, naming the ID last stored, so a layout missing suidlText
        // reports that resource name.
        throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(
            id
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = userInfo
        if (info != null) {
            with(binding) {
                suidlTitle.text = info.title
                suidlSubTitle.text = info.subTitle
                // Html.fromHtml treats a plain newline as whitespace, so each one becomes <br>;
                // "a\nb" then renders on two lines.
                val text = info.text.replace(
                    "\n",
                    "<br>"
                )
                val textView = suidlText
                // The injected HTML helper is resolved before the text is rendered
                htmlHelper.value as ColorSpanFactory
                textView.text = Html.fromHtml(text)
                val imageUrl = info.imageUrl
                // When imageUrl is null, no image is requested and suidlProfileImage keeps what
                // the layout sets. Otherwise ImageManager loads the URL with
                // ic_user_avatar_circle_66 as the placeholder.
                if (imageUrl != null) (imageLoader.value as ImageManager).loadWithPlaceholder(
                    imageUrl,
                    suidlProfileImage,
                    R.drawable.ic_user_avatar_circle_66
                )
            }
        }
    }
}
