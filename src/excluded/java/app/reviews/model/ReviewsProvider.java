/*
 * Hands out a value chosen by the variant fixed at construction: either an object looked up from
 * the fragment's Koin scope or the fragment itself, each time invoke is called.
 */
package app.reviews.model;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.ui.aggregated_architecture.reviews.ReviewsFragment;

import events.EventParams;
import app.threading2.ChatSender;

import kotlin.jvm.functions.Function0;

/**
 * Variant 0 resolves a ChatSender through EventParams, using the fragment. Any other variant
 * returns the fragment itself.
 */
public final class ReviewsProvider implements Function0 {

    public final int variant;
    public final ReviewsFragment fragment;

    public ReviewsProvider(ReviewsFragment reviewsFragment, int i) {
        this.variant = i;
        this.fragment = reviewsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        ReviewsFragment reviewsFragment = this.fragment;
        switch (i) {
            case 0:
                // The Koin scope is asked again on every call, with no qualifier and no parameters
                // (both null).
                return AndroidKoinScopeExtKt.getKoinScope(reviewsFragment).get(JvmClassMappingKt.getKotlinClass(ChatSender.class), null, null);
            // Any variant other than 0, negative ones included, ends up here.
            default:
                return reviewsFragment;
        }
    }
}
