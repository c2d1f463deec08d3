/*
 * Turns a list of Review objects into the result of one of five coroutine bodies, chosen by the
 * variant number fixed at construction. Variants 0, 1 and 3 map each review to a QuestionState,
 * converting its creation Date to a Joda DateTime, and variants 0 and 3 then pass the mapped list
 * through the same size check. Variant 2, and any variant above 3, instead keeps only reviews
 * rated 4 or more and returns the Review objects themselves. Callers go through invoke, which
 * builds a fresh instance via create and then runs invokeSuspend. No body suspends, so each
 * returns its list directly.
 */
package app.reviews.model;

import com.bralador.bralador.network.response.Review;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import reviewui.QuestionState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.z_2;
import kotlin.jvm.functions.Function2;

import org.joda.time.DateTime;

public final class ReviewMapper extends SuspendLambda implements Function2 {

    /**
     * Selects the body in invokeSuspend. create keeps the values 0 to 3 and turns any other value
     * into 4, which lands in the same default branch.
     */
    public final int variant;
    /**
     * Source reviews, shared by reference with every copy that create makes. No branch changes
     * this list; each builds and returns a new one.
     */
    public final List reviews;

    public ReviewMapper(List list, kotlin.coroutines.Continuation continuation2, int i) {
        // Arity 2 matches Function2: the lambda takes a CoroutineScope plus the Continuation that
        // receives its result.
        super(2, continuation2);
        this.variant = i;
        this.reviews = list;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        List list = this.reviews;
        switch (this.variant) {
            case 0:
                return new ReviewMapper(list, continuation2, 0);
            case 1:
                return new ReviewMapper(list, continuation2, 1);
            case 2:
                return new ReviewMapper(list, continuation2, 2);
            case 3:
                return new ReviewMapper(list, continuation2, 3);
            default:
                return new ReviewMapper(list, continuation2, 4);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((ReviewMapper) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ReviewMapper) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ReviewMapper) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ReviewMapper) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReviewMapper) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        DateTime dateTime;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value the coroutine was resumed with is a failure result. The
                // Unit passed by invoke goes straight through.
                kotlin.ResultKt.throwOnFailure(obj);
                Iterable iterable = this.reviews;
                ArrayList arrayList = new ArrayList(z_2.n(iterable, 10));
                for (Review review : (Iterable<Review>) iterable) {
                    String userName = review.getUserName();
                    Date createdAt = review.getCreatedAt();
                    // A missing creation date leaves dateTime null rather than throwing, so
                    // QuestionState can receive a null date.
                    if (createdAt == null || (dateTime = new DateTime(createdAt)) == null) {
                        dateTime = null;
                    }
                    // The review text is passed on unchanged here, null included, whereas variants
                    // 1 and 3 replace a null text with an empty string.
                    arrayList.add(new QuestionState(userName, review.getRating(), dateTime, review.getUserImageUrl(), review.getReviewerId(), review.getReview()));
                }
                // Keeps at most the first three reviews
                return arrayList.size() > 3 ? CollectionsKt.R(arrayList, 3) : arrayList;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Iterable iterable2 = this.reviews;
                ArrayList arrayList2 = new ArrayList(z_2.n(iterable2, 10));
                Iterator it = iterable2.iterator();
                while (it.hasNext()) {
                    Review review2 = (Review) it.next();
                    String userName2 = review2.getUserName();
                    Date createdAt2 = review2.getCreatedAt();
                    if (createdAt2 == null || (dateTime = new DateTime(createdAt2)) == null) {
                        dateTime = null;
                    }
                    String review3 = review2.getReview();
                    // A null review text becomes an empty string, so in this variant QuestionState
                    // always gets a non-null text.
                    if (review3 == null) {
                        review3 = "";
                    }
                    arrayList2.add(new QuestionState(userName2, review2.getRating(), dateTime, review2.getUserImageUrl(), review2.getReviewerId(), review3));
                }
                // No size check in this variant: ten reviews give ten QuestionState items.
                return arrayList2;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Iterable iterable3 = this.reviews;
                Collection arrayList3 = new ArrayList();
                for (Object obj2 : iterable3) {
                    // Keeps reviews rated at least 4, in their original order, without mapping
                    // them. For example, ratings 5, 3 and 4 yield the first and third reviews.
                    if (((Review) obj2).getRating() >= 4) {
                        arrayList3.add(obj2);
                    }
                }
                return arrayList3;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Iterable iterable4 = this.reviews;
                ArrayList arrayList4 = new ArrayList(z_2.n(iterable4, 10));
                for (Review review4 : (Iterable<Review>) iterable4) {
                    String userName3 = review4.getUserName();
                    Date createdAt3 = review4.getCreatedAt();
                    if (createdAt3 == null || (dateTime = new DateTime(createdAt3)) == null) {
                        dateTime = null;
                    }
                    String review5 = review4.getReview();
                    if (review5 == null) {
                        review5 = "";
                    }
                    arrayList4.add(new QuestionState(userName3, review4.getRating(), dateTime, review4.getUserImageUrl(), review4.getReviewerId(), review5));
                }
                // Same cap as variant 0. Five reviews make the size check true and go through the
                // trimming call, while three or fewer are returned as built.
                return arrayList4.size() > 3 ? CollectionsKt.R(arrayList4, 3) : arrayList4;
            // Any variant other than 0 to 3 runs the same rating filter as variant 2.
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Iterable iterable5 = this.reviews;
                Collection arrayList5 = new ArrayList();
                for (Object obj3 : iterable5) {
                    Review review6 = (Review) obj3;
                    if (review6.getRating() >= 4) {
                        arrayList5.add(obj3);
                    }
                }
                return arrayList5;
        }
    }
}
