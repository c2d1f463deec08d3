/*
 * Rebuilds many response objects from an Android Parcel through one shared Creator, with an
 * integer id fixed at construction picking the target type. newArray and createFromParcel switch
 * on the same id, and for every id both produce the same type. Each branch reads fields strictly
 * in sequence. Nested parcelable values are read by their own CREATOR on the same Parcel, so one
 * read position keeps advancing through a single stream. Optional values are preceded by an int
 * flag, and lists by an int count.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralador.bralador.network.response.Action;
import com.bralador.bralador.network.response.Answer;
import com.bralador.bralador.network.response.BodyComponent;
import com.bralador.bralador.network.response.EvaluationSurveyInfo;
import com.bralador.bralador.network.response.FeedCategoryItem;
import com.bralador.bralador.network.response.FinalAnimation;
import com.bralador.bralador.network.response.HumanaSurveyInfo;
import com.bralador.bralador.network.response.LeanUser;
import com.bralador.bralador.network.response.LinkData;
import com.bralador.bralador.network.response.LoyaltyMilestone;
import com.bralador.bralador.network.response.LoyaltyProgress;
import com.bralador.bralador.network.response.LoyaltyQuote;
import com.bralador.bralador.network.response.LoyaltyStatus;
import com.bralador.bralador.network.response.Media;
import com.bralador.bralador.network.response.Mentor;
import com.bralador.bralador.network.response.MentoredEventType;
import com.bralador.bralador.network.response.MentoredNotification;
import com.bralador.bralador.network.response.MentoredReview;
import com.bralador.bralador.network.response.MyZenneNiaResponse;
import com.bralador.bralador.network.response.NumericRange;
import com.bralador.bralador.network.response.OnBoardingCommunitiesResponse;
import com.bralador.bralador.network.response.OnBoardingDataResponse;
import com.bralador.bralador.network.response.OnboardingStepText;
import com.bralador.bralador.network.response.OnboardingTexts;
import com.bralador.bralador.network.response.Post;
import com.bralador.bralador.network.response.PreScreen;
import com.bralador.bralador.network.response.LandeNia;
import com.bralador.bralador.network.response.PreTimelineSelectionScreen;
import com.bralador.bralador.network.response.Progress;
import com.bralador.bralador.network.response.ProgressSteps;
import com.bralador.bralador.network.response.PromotedThreads;
import com.bralador.bralador.network.response.Prompt;
import com.bralador.bralador.network.response.PusherMentoredSession;
import com.bralador.bralador.network.response.Question;
import com.bralador.bralador.network.response.QuestionnaireOptions;
import com.bralador.bralador.network.response.RateUsData;
import com.bralador.bralador.network.response.RateUsType;
import com.bralador.bralador.network.response.RatingTags;
import com.bralador.bralador.network.response.ReclaimHelperResponse;
import com.bralador.bralador.network.response.Review;
import com.bralador.bralador.network.response.SessionGroup;
import com.bralador.bralador.network.response.SessionThreads;
import com.bralador.bralador.network.response.Step;
import com.bralador.bralador.network.response.TypeformScreenData;
import com.bralador.bralador.managers.server.chat.models.VideoData;
import com.bralador.bralador.network.response.OnboardingPhase;
import com.bralador.bralador.network.response.QuestionnaireAnswerType;

import helper.ParcelHelper;

import java.util.ArrayList;

// Shared creator for several parcelable types; the id selects which type is read.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the target type; ids 0 to 28 have their own branch in both switches, and every other
     * value, negative ones included, falls to the ReclaimHelperResponse default in both.
     */
    public final int id;

    /**
     * The raw Creator type lets any id compile, so the holder must pass the id whose branch builds
     * its own type.
     */
    public ParcelCreator(int id) {
        this.id = id;
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array rather than Object[], so its component type matches what
        // createFromParcel returns for the same id; size 0 gives an empty array and a negative
        // size throws NegativeArraySizeException.
        switch (this.id) {
            case 0:
                return new LinkData[size];
            case 1:
                return new LoyaltyProgress[size];
            case 2:
                return new LoyaltyQuote[size];
            case 3:
                return new LoyaltyStatus[size];
            case 4:
                return new Media[size];
            case 5:
                return new Mentor[size];
            case 6:
                return new MentoredNotification[size];
            case 7:
                return new MentoredReview[size];
            case 8:
                return new MyZenneNiaResponse[size];
            case 9:
                return new NumericRange[size];
            case 10:
                return new OnBoardingCommunitiesResponse[size];
            case 11:
                return new OnBoardingDataResponse[size];
            case 12:
                return new OnboardingPhase[size];
            case 13:
                return new OnboardingStepText[size];
            case 14:
                return new OnboardingTexts[size];
            case 15:
                return new Post[size];
            case 16:
                return new PreScreen[size];
            case 17:
                return new LandeNia[size];
            case 18:
                return new PreTimelineSelectionScreen[size];
            case 19:
                return new Progress[size];
            case 20:
                return new ProgressSteps[size];
            case 21:
                return new PromotedThreads[size];
            case 22:
                return new Prompt[size];
            case 23:
                return new PusherMentoredSession[size];
            case 24:
                return new Question[size];
            case 25:
                return new QuestionnaireAnswerType[size];
            case 26:
                return new QuestionnaireOptions[size];
            case 27:
                return new RateUsData[size];
            case 28:
                return new RatingTags[size];
            default:
                return new ReclaimHelperResponse[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each branch must consume exactly the bytes of one object; reading one value too many or
        // too few shifts every later read in the Parcel. Java evaluates constructor arguments left
        // to right, so the reads inside one call happen in the order the arguments are written.
        switch (this.id) {
            case 0:
                // Five consecutive strings fill the constructor's parameters in argument order, so
                // swapping two parameters silently swaps their values rather than failing.
                return new LinkData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 1:
                return new LoyaltyProgress(parcel.readInt(), parcel.readInt());
            case 2:
                return new LoyaltyQuote(parcel.readString(), parcel.readString());
            case 3:
                // The nested progress is read inline through its own CREATOR with no presence
                // flag, so it is never null here and its fields come first in the stream.
                LoyaltyProgress loyaltyProgress = LoyaltyProgress.CREATOR.createFromParcel(parcel);
                VideoData videoData = null;
                // An int flag precedes the optional video: 0 means null and no VideoData bytes
                // follow, while any other value means a VideoData comes next.
                if (parcel.readInt() == 0) {
                    videoData = null;
                } else {
                    videoData = VideoData.CREATOR.createFromParcel(parcel);
                }
                // Worked example: a count of 2 creates a list with capacity 2 and loops until
                // readElement hands back index 2; a count of 0 skips the loop and yields an empty
                // list, while a negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                int milestoneCount = parcel.readInt();
                ArrayList<LoyaltyMilestone> milestones = new ArrayList<>(milestoneCount);
                int milestoneIndex = 0;
                // The loop relies on readElement returning the next index and stops only when that
                // index equals the count, so the index must advance by the step of 1 passed in.
                while (milestoneIndex != milestoneCount) {
                    milestoneIndex = ParcelHelper.readElement(LoyaltyMilestone.CREATOR, parcel, milestones, milestoneIndex, 1);
                }
                // The role is restored by constant name through UserRole.valueOf, which throws if
                // the string is null or names no constant, so a renamed role cannot be read back.
                return new LoyaltyStatus(loyaltyProgress, videoData, milestones, parcel.readString(), parcel.readString(), UserRole.valueOf(parcel.readString()));
            case 4:
                return new Media(parcel.readString(), parcel.readString());
            case 5:
                return new Mentor(parcel.readString(), parcel.readString());
            case 6:
                return new MentoredNotification(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 7:
                // Here the string precedes the review count, unlike the list-first layouts in
                // other branches.
                String reviewString = parcel.readString();
                int reviewCount = parcel.readInt();
                ArrayList<Review> reviews = new ArrayList<>(reviewCount);
                int reviewIndex = 0;
                while (reviewIndex != reviewCount) {
                    reviewIndex = ParcelHelper.readElement(Review.CREATOR, parcel, reviews, reviewIndex, 1);
                }
                return new MentoredReview(reviewString, reviews);
            case 8:
                // The sessions list is the only field, so the payload is just a count followed by
                // that many SessionGroup entries.
                int groupCount = parcel.readInt();
                ArrayList<SessionGroup> sessionGroups = new ArrayList<>(groupCount);
                int groupIndex = 0;
                while (groupIndex != groupCount) {
                    groupIndex = ParcelHelper.readElement(SessionGroup.CREATOR, parcel, sessionGroups, groupIndex, 1);
                }
                return new MyZenneNiaResponse(sessionGroups);
            case 9:
                return new NumericRange(parcel.readInt(), parcel.readInt());
            case 10:
                int categoryCount = parcel.readInt();
                ArrayList<FeedCategoryItem> categories = new ArrayList<>(categoryCount);
                int categoryIndex = 0;
                while (categoryIndex != categoryCount) {
                    categoryIndex = ParcelHelper.readElement(FeedCategoryItem.CREATOR, parcel, categories, categoryIndex, 1);
                }
                return new OnBoardingCommunitiesResponse(categories);
            case 11:
                // Four nullable objects and one boolean are interleaved here, and each object is
                // preceded by its own int flag.
                HumanaSurveyInfo humanaSurveyInfo = null;
                if (parcel.readInt() == 0) {
                    humanaSurveyInfo = null;
                } else {
                    humanaSurveyInfo = HumanaSurveyInfo.CREATOR.createFromParcel(parcel);
                }
                EvaluationSurveyInfo evaluationSurveyInfo = null;
                if (parcel.readInt() == 0) {
                    evaluationSurveyInfo = null;
                } else {
                    evaluationSurveyInfo = EvaluationSurveyInfo.CREATOR.createFromParcel(parcel);
                }
                PreTimelineSelectionScreen preTimelineSelectionScreen = null;
                if (parcel.readInt() == 0) {
                    preTimelineSelectionScreen = null;
                } else {
                    preTimelineSelectionScreen = PreTimelineSelectionScreen.CREATOR.createFromParcel(parcel);
                }
                // This int is a plain boolean, not a presence flag, so no object follows it;
                // treating it as a flag would misalign the next read.
                boolean enabled = parcel.readInt() != 0;
                TypeformScreenData typeformScreenData = null;
                if (parcel.readInt() == 0) {
                    typeformScreenData = null;
                } else {
                    typeformScreenData = TypeformScreenData.CREATOR.createFromParcel(parcel);
                }
                OnboardingTexts onboardingTexts = null;
                // Same flag rule with the test turned round: a non-zero flag reads the texts, and
                // 0 leaves them null.
                if (parcel.readInt() != 0) {
                    onboardingTexts = OnboardingTexts.CREATOR.createFromParcel(parcel);
                }
                // The trailing string is read last, after all optional objects, so where it sits
                // in the stream depends on every flag above.
                return new OnBoardingDataResponse(humanaSurveyInfo, evaluationSurveyInfo, preTimelineSelectionScreen, enabled, typeformScreenData, onboardingTexts, parcel.readString());
            case 12:
                // The enum comes back as the existing constant, found by name with valueOf, not as
                // a new object.
                return OnboardingPhase.valueOf(parcel.readString());
            case 13:
                return new OnboardingStepText(parcel.readString(), parcel.readString());
            case 14:
                // Three step texts and a final animation are read in a row with no flags, so none
                // of them can be null when read this way.
                return new OnboardingTexts(OnboardingStepText.CREATOR.createFromParcel(parcel), OnboardingStepText.CREATOR.createFromParcel(parcel), OnboardingStepText.CREATOR.createFromParcel(parcel), FinalAnimation.CREATOR.createFromParcel(parcel));
            case 15:
                // Both lists come first, body components then users, each with its own count; the
                // five strings and the int follow.
                int componentCount = parcel.readInt();
                ArrayList<BodyComponent> bodyComponents = new ArrayList<>(componentCount);
                int componentIndex = 0;
                while (componentIndex != componentCount) {
                    componentIndex = ParcelHelper.readElement(BodyComponent.CREATOR, parcel, bodyComponents, componentIndex, 1);
                }
                int userCount = parcel.readInt();
                ArrayList<LeanUser> leanUsers = new ArrayList<>(userCount);
                int userIndex = 0;
                while (userIndex != userCount) {
                    userIndex = ParcelHelper.readElement(LeanUser.CREATOR, parcel, leanUsers, userIndex, 1);
                }
                return new Post(bodyComponents, leanUsers, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
            case 16:
                return new PreScreen(parcel.readString(), parcel.readString(), parcel.readString());
            case 17:
                // The leading int becomes a boolean, any non-zero value meaning true, before the
                // five strings are read.
                return new LandeNia(parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 18:
                return new PreTimelineSelectionScreen(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 19:
                return new Progress(parcel.readInt(), parcel.readInt());
            case 20:
                // Steps come first, then the progress inline without a flag, then an optional
                // action behind a non-zero flag, then one string.
                int stepCount = parcel.readInt();
                ArrayList<Step> steps = new ArrayList<>(stepCount);
                int stepIndex = 0;
                while (stepIndex != stepCount) {
                    stepIndex = ParcelHelper.readElement(Step.CREATOR, parcel, steps, stepIndex, 1);
                }
                Progress progress = Progress.CREATOR.createFromParcel(parcel);
                Action action = null;
                if (parcel.readInt() != 0) {
                    action = Action.CREATOR.createFromParcel(parcel);
                }
                return new ProgressSteps(steps, progress, action, parcel.readString());
            case 21:
                String threadsString = parcel.readString();
                int threadCount = parcel.readInt();
                ArrayList<SessionThreads> sessionThreads = new ArrayList<>(threadCount);
                int threadIndex = 0;
                while (threadIndex != threadCount) {
                    threadIndex = ParcelHelper.readElement(SessionThreads.CREATOR, parcel, sessionThreads, threadIndex, 1);
                }
                return new PromotedThreads(threadsString, sessionThreads);
            case 22:
                return new Prompt(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 23:
                // The event type is restored by name, the session group is always present, and the
                // notification is null when its flag is 0.
                return new PusherMentoredSession(parcel.readString(), MentoredEventType.valueOf(parcel.readString()), SessionGroup.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : MentoredNotification.CREATOR.createFromParcel(parcel));
            case 24:
                // The answers list is itself optional: a first int of 0 means null and no count is
                // read, otherwise a second int gives the element count. Example: ints 1 then 0
                // give an empty non-null list, while a single 0 gives null.
                ArrayList<Answer> answers = null;
                if (parcel.readInt() == 0) {
                    answers = null;
                } else {
                    int answerCount = parcel.readInt();
                    ArrayList<Answer> answerList = new ArrayList<>(answerCount);
                    int answerIndex = 0;
                    while (answerIndex != answerCount) {
                        answerIndex = ParcelHelper.readElement(Answer.CREATOR, parcel, answerList, answerIndex, 1);
                    }
                    answers = answerList;
                }
                // After the answers come a string, a flagged NumericRange, a string, the question
                // type by name and two ints read as booleans, in that order.
                return new Question(answers, parcel.readString(), parcel.readInt() == 0 ? null : NumericRange.CREATOR.createFromParcel(parcel), parcel.readString(), QuestionType.valueOf(parcel.readString()), parcel.readInt() != 0, parcel.readInt() != 0);
            case 25:
                return QuestionnaireAnswerType.valueOf(parcel.readString());
            case 26:
                return new QuestionnaireOptions(parcel.readString(), parcel.readString());
            case 27:
                // The flag guards only the enum name: 0 gives null without reading a string,
                // otherwise the next string is looked up with valueOf.
                return new RateUsData(parcel.readInt() == 0 ? null : RateUsType.valueOf(parcel.readString()));
            case 28:
                // Two string lists are read with Parcel.createStringArrayList, and each carries
                // its own length prefix.
                return new RatingTags(parcel.createStringArrayList(), parcel.createStringArrayList());
            default:
                // Any id not matched above lands here, and this branch reads a single string.
                return new ReclaimHelperResponse(parcel.readString());
        }
    }
}
