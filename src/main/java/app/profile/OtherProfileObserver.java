package app.profile;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.b_2;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.BigProfileImageActivity;
import com.bralador.bralador.activities.FeedbacksActivity;
import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.managers.server.users.models.AboutMeAnswer;
import com.bralador.bralador.managers.server.users.models.BuddyProgram;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserBadge;
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo;
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue;
import com.bralador.bralador.network.response.UserReactionsResponse;
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment;
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileFeedbackFragment;
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileFragment;
import com.bralador.bralador.ui.views.LabeledAvatarView;

import app.handlers.ListItemBinding;
import app.chat6.ConfigSource;
import app.chat6.MultiHolder;
import app.util.ActivityOtherProfileBinding;
import app.util2.AppUtils;
import app.ui.holder.Scrollable;
import adapters.ProfileCommunityAdapter;
import compat.ColorResolver;
import errors.ErrorReporter;
import kotlin.Lazy;
import navigation.IntentFactory;
import sheets.OptionsSheet;
import util.date.DateFormatter;
import conversations.RoleMapper;
import conversations.UserRole;
import parcel.PerCollaborator;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Observer shared by several LiveData streams of OtherProfileFragment. The id picks the payload
 * type onChanged expects, and a mismatched id fails with ClassCastException on the cast.
 */
public final class OtherProfileObserver implements Observer {
    public final int id;
    public final OtherProfileFragment fragment;

    public OtherProfileObserver(OtherProfileFragment otherProfileFragment, int i) {
        this.id = i;
        this.fragment = otherProfileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str;
        int i = this.id;
        // 8 is View.GONE. It is the hidden state for the community container and the college name.
        int i2 = 8;
        // Starts as "some reaction shown". The reactions branch keeps it when the helpful count is
        // positive and otherwise replaces it with the loved/identify result.
        int i3 = 1;
        OtherProfileFragment otherProfileFragment = this.fragment;
        switch (i) {
            case 0: {
                // Navigation events. Any type other than the ones tested below reaches
                // ErrorReporter.unreachable.
                ProfileNavigationEvent navigationEvent = (ProfileNavigationEvent) obj;
                navigationEvent.getClass();
                if (navigationEvent instanceof ShowOptionsEvent) {
                    OptionsSheet optionsSheet = (OptionsSheet) ((kotlin.Lazy) otherProfileFragment.optionsSheet).getValue();
                    throw null;
                }
                if (navigationEvent instanceof TrackGroupRequest) {
                    String imageUrl = ((TrackGroupRequest) navigationEvent).imageUrl;
                    // A null image leaves nothing to enlarge, so the event is dropped without
                    // feedback.
                    if (imageUrl != null) {
                        Intent intent = new Intent(otherProfileFragment.getActivity(), BigProfileImageActivity.class);
                        intent.putExtra("imageUrl", imageUrl);
                        FragmentActivity activity = otherProfileFragment.getActivity();
                        b_2 binding = otherProfileFragment.binding;
                        binding.getClass();
                        // The avatar view and this transition name form the shared-element pair
                        // for the scene transition into the full-size image.
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity,
                                (LabeledAvatarView) ((b_2) ((ListItemBinding) binding.c).detail).e,
                                otherProfileFragment.getString(R.string.profile_image_select_transition_name));
                        Context context = otherProfileFragment.getActivity();
                        // The fragment may have lost its activity by now. In that case the start
                        // is skipped.
                        if (context != null) {
                            context.startActivity(intent, options.toBundle());
                        }
                    }
                } else if (navigationEvent instanceof OpenFeedbacksEvent) {
                    int feedbacksStable = FeedbacksActivity.$stable;
                    Context context = otherProfileFragment.requireContext();
                    // getClass() on a null reference throws NullPointerException, so here and
                    // below a null fails at once instead of being passed on.
                    context.getClass();
                    otherProfileFragment.startActivity(IntentFactory.feedbacksIntent(context, ((OpenFeedbacksEvent) navigationEvent).userId, null, 4));
                } else if (navigationEvent instanceof OpenChatEvent) {
                    String userId = ((OpenChatEvent) navigationEvent).userId;
                    int chatRoomStable = PersonalChatRoomActivity.$stable;
                    FragmentActivity activity = otherProfileFragment.requireActivity();
                    activity.getClass();
                    otherProfileFragment.startActivity(IntentFactory.chatRoomIntent(activity, userId, null, null, 28));
                } else {
                    ErrorReporter.unreachable();
                }
                return;
            }
            case 1:
                // Loading signals: third shows the spinner, first and second hide it, second also
                // shows a long toast, and fourth runs the pending action.
                Sentinel event = (Sentinel) obj;
                event.getClass();
                if (event.equals(Sentinel.third)) {
                    otherProfileFragment.showLoading(true);
                    return;
                }
                if (event.equals(Sentinel.first)) {
                    otherProfileFragment.showLoading(false);
                    return;
                }
                if (event.equals(Sentinel.second)) {
                    otherProfileFragment.showLoading(false);
                    // The toast needs a context. When the fragment is detached, only the spinner
                    // is hidden.
                    if (otherProfileFragment.getContext() != null) {
                        Toast.makeText(otherProfileFragment.getContext(), otherProfileFragment.getString(R.string.something_went_wrong), 1).show();
                        return;
                    }
                    return;
                }
                if (event.equals(Sentinel.fourth)) {
                    // Without a pending action, the fourth signal does nothing and does not show
                    // the spinner either.
                    ProfileInvoker profileInvoker = otherProfileFragment.pendingAction;
                    if (profileInvoker != null) {
                        otherProfileFragment.showLoading(true);
                        profileInvoker.invoke();
                        return;
                    }
                    return;
                }
                ErrorReporter.unreachable();
                return;
            case 2:
                Integer num = (Integer) obj;
                int intValue = num.intValue();
                // Zero or negative counts leave the joined line as it is.
                if (intValue > 0) {
                    // The joined line's current text is the first format argument, so the steps
                    // text is added to whatever is shown now. With 3 steps, the plural form for 3
                    // is chosen and filled with 3.
                    Object[] objArr = new Object[2];
                    b_2 bVar = otherProfileFragment.binding;
                    bVar.getClass();
                    objArr[0] = ((TextView) ((b_2) ((ListItemBinding) bVar.c).detail).c).getText();
                    String quantityString = otherProfileFragment.getResources().getQuantityString(R.plurals.community_info_shared_steps, intValue, Integer.valueOf(intValue));
                    quantityString.getClass();
                    objArr[1] = quantityString;
                    b_2 bVar2 = otherProfileFragment.binding;
                    bVar2.getClass();
                    TextView joinedText = (TextView) ((b_2) ((ListItemBinding) bVar2.c).detail).c;
                    String placeholder = otherProfileFragment.getString(R.string.profile_joined_and_shared_steps_placeholder);
                    placeholder.getClass();
                    joinedText.setText(String.format(placeholder, Arrays.copyOf(objArr, 2)));
                    return;
                }
                return;
            case 3:
                List list = (List) obj;
                list.getClass();
                b_2 bVar4 = otherProfileFragment.binding;
                bVar4.getClass();
                ((LinearLayout) ((MultiHolder) bVar4.e).container).setVisibility(!list.isEmpty() ? 0 : i2);
                ProfileCommunityAdapter profileCommunityAdapter = (ProfileCommunityAdapter) ((kotlin.Lazy) otherProfileFragment.communityAdapter).getValue();
                profileCommunityAdapter.getClass();
                // The whole list is swapped and every row is redrawn, with no item-level change
                // animations.
                profileCommunityAdapter.items = list;
                profileCommunityAdapter.notifyDataSetChanged();
                return;
            case 4:
                User aboutMe = (User) obj;
                aboutMe.getClass();
                // Without a context the whole profile binding is skipped, including the child
                // fragments and the final reveal of the root view.
                if (otherProfileFragment.getContext() != null) {
                    b_2 bVar5 = otherProfileFragment.binding;
                    bVar5.getClass();
                    ((TextView) ((b_2) ((ListItemBinding) bVar5.c).detail).f).setText(aboutMe.getDisplayName());
                    String collaborationUserType = aboutMe.getCollaborationUserType();
                    CollaborationValue collaborationValue = null;
                    // The collaboration label needs a user type, a per-collaborator preference set
                    // and a matching value. If any is missing, the label's visibility is not
                    // touched.
                    if (collaborationUserType != null) {
                        PerCollaborator perCollaborator = otherProfileFragment.getViewModel().preferences.getPerCollaborator();
                        if (perCollaborator != null) {
                            collaborationValue = perCollaborator.getCollaborationValue(collaborationUserType);
                        }
                    }
                    if (collaborationValue != null) {
                        String title = collaborationValue.getTitle();
                        if (title != null) {
                            b_2 bVar6 = otherProfileFragment.binding;
                            bVar6.getClass();
                            ((TextView) ((b_2) ((ListItemBinding) bVar6.c).detail).a).setVisibility(0);
                            b_2 bVar7 = otherProfileFragment.binding;
                            bVar7.getClass();
                            ((TextView) ((b_2) ((ListItemBinding) bVar7.c).detail).a).setText(title);
                            // unit records whether the colored dot was applied. When it was not,
                            // the label is hidden again even though it just got a title.
                            String color = collaborationValue.getColor();
                            Unit unit = null;
                            if (color != null) {
                                LayerDrawable layerDrawable = (LayerDrawable) ColorResolver.getDrawable(otherProfileFragment.requireContext(), R.drawable.collaboration_profile_circle);
                                if (layerDrawable != null) {
                                    Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(R.id.ci_shape);
                                    // A drawable without a ci_shape layer throws
                                    // NullPointerException here, before the cast.
                                    findDrawableByLayerId.getClass();
                                    ((GradientDrawable) findDrawableByLayerId).setColor(ColorStateList.valueOf(Color.parseColor(color)));
                                } else {
                                    layerDrawable = null;
                                }
                                if (layerDrawable != null) {
                                    b_2 bVar8 = otherProfileFragment.binding;
                                    bVar8.getClass();
                                    ((TextView) ((b_2) ((ListItemBinding) bVar8.c).detail).a).setCompoundDrawablesWithIntrinsicBounds(layerDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
                                    unit = Unit.INSTANCE;
                                }
                            }
                            if (unit == null) {
                                b_2 bVar9 = otherProfileFragment.binding;
                                bVar9.getClass();
                                ((TextView) ((b_2) ((ListItemBinding) bVar9.c).detail).a).setVisibility(8);
                            }
                        } else {
                            b_2 bVar10 = otherProfileFragment.binding;
                            bVar10.getClass();
                            ((TextView) ((b_2) ((ListItemBinding) bVar10.c).detail).a).setVisibility(8);
                        }
                    }
                    b_2 bVar11 = otherProfileFragment.binding;
                    bVar11.getClass();
                    ((ImageView) ((b_2) ((ListItemBinding) bVar11.c).detail).b).setVisibility(aboutMe.isFlagged() ? 0 : 8);
                    DateFormatter dateFormatter = (DateFormatter) ((kotlin.Lazy) otherProfileFragment.dateFormatter).getValue();
                    String joinedAt = aboutMe.getJoinedAt();
                    dateFormatter.getClass();
                    String str2;
                    if (joinedAt != null) {
                        DateTime parseDate = DateFormatter.parseDate(joinedAt);
                        // Within the current year the year is left out
                        if (parseDate.getYear() == new DateTime().getYear()) {
                            str = DateFormatter.formatWith(parseDate, "dd MMM");
                        } else {
                            str = DateFormatter.formatWith(parseDate, "MMM yyyy");
                        }
                        str2 = str;
                    } else {
                        // Without a join date, the member-since text is filled with an empty date.
                        str2 = "";
                    }
                    b_2 bVar12 = otherProfileFragment.binding;
                    bVar12.getClass();
                    ((TextView) ((b_2) ((ListItemBinding) bVar12.c).detail).c).setText(otherProfileFragment.getString(R.string.member_since, str2));
                    b_2 bVar13 = otherProfileFragment.binding;
                    bVar13.getClass();
                    TextView textView2 = (TextView) ((ListItemBinding) bVar13.c).primary;
                    String format;
                    // The action button text follows the connection state. An unknown state
                    // reports unreachable and returns, which leaves the spinner showing and the
                    // avatar, about-me section and child fragments unbound.
                    switch (aboutMe.getConnectionStatusEnum()) {
                        case APPROVED:
                        case PENDING_OTHER: {
                            String string = otherProfileFragment.getString(R.string.other_profile_message_user_btn);
                            string.getClass();
                            format = String.format(string, Arrays.copyOf(new Object[]{aboutMe.getPreferredFirstName()}, 1));
                            break;
                        }
                        case PENDING_OWN:
                        case NOT_CONNECTED: {
                            String string = otherProfileFragment.getString(R.string.other_profile_connect_user_btn);
                            string.getClass();
                            format = String.format(string, Arrays.copyOf(new Object[0], 0));
                            break;
                        }
                        case BLOCKED: {
                            String string = otherProfileFragment.getString(R.string.other_profile_block_user_btn, aboutMe.getPreferredFirstName());
                            string.getClass();
                            format = String.format(string, Arrays.copyOf(new Object[0], 0));
                            break;
                        }
                        default:
                            ErrorReporter.unreachable();
                            return;
                    }
                    textView2.setText(format);
                    otherProfileFragment.showLoading(false);
                    b_2 bVar14 = otherProfileFragment.binding;
                    bVar14.getClass();
                    LabeledAvatarView labeledAvatarView = (LabeledAvatarView) ((b_2) ((ListItemBinding) bVar14.c).detail).e;
                    String image = aboutMe.image;
                    OtherProfileViewModel viewModel = otherProfileFragment.getViewModel();
                    String collaborationUserType2 = aboutMe.getCollaborationUserType();
                    // An absent user type is looked up as an empty key rather than null.
                    if (collaborationUserType2 == null) {
                        collaborationUserType2 = "";
                    }
                    PerCollaborator perCollaborator2 = viewModel.preferences.getPerCollaborator();
                    CollaborationValue collaborationValue2 = perCollaborator2 != null ? perCollaborator2.getCollaborationValue(collaborationUserType2) : null;
                    UserBadge badge = aboutMe.getBadge();
                    // Online indicator visibility 0 is View.VISIBLE, so the flag passed is true
                    // only when the indicator is visible. A badge supplies the avatar background
                    // color, otherwise null is passed.
                    labeledAvatarView.bind(image, collaborationValue2, badge != null ? Integer.valueOf(badge.getAvatarBackgroundColorRes()) : null, aboutMe.getOnlineIndicatorVisibility() == 0, aboutMe.getRepresentingColor(), aboutMe.getDisplayName(), 3, 2);
                    // Only users with an image get a click handler, and that handler emits the
                    // enlarge-image event.
                    if (aboutMe.image != null) {
                        labeledAvatarView.setOnClickListener(new OtherProfileClickListener(otherProfileFragment, 0));
                    }
                    UserRole.Companion companion = UserRole.Companion;
                    UserBadge badge2 = aboutMe.getBadge();
                    companion.getClass();
                    UserRole fromBadge = RoleMapper.fromBadge(badge2);
                    b_2 bVar15 = otherProfileFragment.binding;
                    bVar15.getClass();
                    AppUtils.bindRoleBadge((TextView) ((ActivityOtherProfileBinding) ((b_2) ((ListItemBinding) bVar15.c).detail).d).roleBadge, fromBadge);
                    // The about-me section is shown by college info, a buddy program, a bio or a
                    // non-empty answer list. Nothing here hides it, so it stays visible after an
                    // earlier emission showed it.
                    UserCollegeInfo userCollegeInfo = aboutMe.getUserCollegeInfo();
                    if (userCollegeInfo != null) {
                        b_2 bVar16 = otherProfileFragment.binding;
                        bVar16.getClass();
                        ((LinearLayout) ((Scrollable) bVar16.d).aboutMeSection).setVisibility(0);
                        b_2 bVar17 = otherProfileFragment.binding;
                        bVar17.getClass();
                        TextView textView3 = (TextView) ((Scrollable) bVar17.d).collegeYears;
                        Integer startYear = userCollegeInfo.getStartYear();
                        Integer endYear = userCollegeInfo.getEndYear();
                        // Both years give the range text, and a start year alone gives the started
                        // text. An end year alone, or no years, leaves the years view untouched
                        // and hidden if it was hidden.
                        if (startYear == null || endYear == null) {
                            if (startYear != null) {
                                String string3 = otherProfileFragment.getString(R.string.years_started_placeholder, startYear);
                                string3.getClass();
                                str = string3;
                            } else {
                                str = "";
                            }
                        } else {
                            String string4 = otherProfileFragment.getString(R.string.years_range_placeholder, startYear, endYear);
                            string4.getClass();
                            str = string4;
                        }
                        if (str.length() > 0) {
                            textView3.setText(str);
                            textView3.setVisibility(0);
                        }
                        b_2 bVar18 = otherProfileFragment.binding;
                        bVar18.getClass();
                        TextView textView4 = (TextView) ((Scrollable) bVar18.d).collegeName;
                        textView4.setText(otherProfileFragment.getString(R.string.profile_about_me_college_placeholder, userCollegeInfo.getCollegeName()));
                        // The college name is always set. Only its visibility depends on
                        // isCollegeEnabled.
                        textView4.setVisibility(((ConfigSource) otherProfileFragment.getViewModel().settings).isCollegeEnabled() ? 0 : i2);
                    }
                    BuddyProgram buddyProgram = aboutMe.buddyProgram;
                    String buddyProgramName = buddyProgram != null ? buddyProgram.getName() : null;
                    // A null or empty program name leaves the buddy rows as they were.
                    if (buddyProgramName != null && buddyProgramName.length() != 0) {
                        b_2 bVar19 = otherProfileFragment.binding;
                        bVar19.getClass();
                        ((LinearLayout) ((Scrollable) bVar19.d).aboutMeSection).setVisibility(0);
                        b_2 bVar20 = otherProfileFragment.binding;
                        bVar20.getClass();
                        ((TextView) ((Scrollable) bVar20.d).buddyProgramTitle).setVisibility(0);
                        b_2 bVar21 = otherProfileFragment.binding;
                        bVar21.getClass();
                        ((TextView) ((Scrollable) bVar21.d).buddyProgramName).setVisibility(0);
                        b_2 bVar22 = otherProfileFragment.binding;
                        bVar22.getClass();
                        ((TextView) ((Scrollable) bVar22.d).buddyProgramName).setText(buddyProgramName);
                    }
                    String bio = aboutMe.getBio();
                    if (bio != null && bio.length() != 0) {
                        b_2 bVar23 = otherProfileFragment.binding;
                        bVar23.getClass();
                        ((LinearLayout) ((Scrollable) bVar23.d).aboutMeSection).setVisibility(0);
                        b_2 bVar24 = otherProfileFragment.binding;
                        bVar24.getClass();
                        ((TextView) ((Scrollable) bVar24.d).bioTitle).setVisibility(0);
                        b_2 bVar25 = otherProfileFragment.binding;
                        bVar25.getClass();
                        ((TextView) ((Scrollable) bVar25.d).bio).setVisibility(0);
                        b_2 bVar26 = otherProfileFragment.binding;
                        bVar26.getClass();
                        ((TextView) ((Scrollable) bVar26.d).bio).setText(bio);
                    }
                    List list2 = aboutMe.getAboutMeAnswers();
                    b_2 bVar27 = otherProfileFragment.binding;
                    bVar27.getClass();
                    Scrollable scrollable = (Scrollable) bVar27.d;
                    // The section is revealed only for a non-empty list. Each answer row is
                    // revealed separately below.
                    if (list2 != null && (list2.isEmpty() ^ true)) {
                        ((LinearLayout) scrollable.aboutMeSection).setVisibility(0);
                    }
                    if (list2 != null) {
                        Iterator it = list2.iterator();
                        while (it.hasNext()) {
                            AboutMeAnswer aboutMeAnswer = (AboutMeAnswer) it.next();
                            String questionId = aboutMeAnswer.getQuestionId();
                            if (questionId != null) {
                                // This is a switch on a String: each case label is the hash of the
                                // literal, and equals confirms the match because different strings
                                // can share a hash. Only three question ids have rows, and other
                                // ids or empty answers are skipped.
                                switch (questionId.hashCode()) {
                                    case 1543110:
                                        if (questionId.equals("2646")) {
                                            String answer = aboutMeAnswer.getAnswer();
                                            if (answer != null && answer.length() != 0) {
                                                TextView textView5 = (TextView) scrollable.question2646Title;
                                                textView5.setVisibility(0);
                                                TextView textView6 = (TextView) scrollable.question2646Answer;
                                                textView6.setVisibility(0);
                                                textView6.setText(aboutMeAnswer.getAnswer());
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                        break;
                                    case 1665278:
                                        if (questionId.equals("6983")) {
                                            String answer = aboutMeAnswer.getAnswer();
                                            if (answer != null && answer.length() != 0) {
                                                TextView textView7 = (TextView) scrollable.question6983Title;
                                                textView7.setVisibility(0);
                                                TextView textView8 = (TextView) scrollable.question6983Answer;
                                                textView8.setVisibility(0);
                                                textView8.setText(aboutMeAnswer.getAnswer());
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                        break;
                                    case 1750682:
                                        if (questionId.equals("9542")) {
                                            String answer = aboutMeAnswer.getAnswer();
                                            if (answer != null && answer.length() != 0) {
                                                TextView textView9 = (TextView) scrollable.question9542Title;
                                                textView9.setVisibility(0);
                                                TextView textView10 = (TextView) scrollable.question9542Answer;
                                                textView10.setVisibility(0);
                                                textView10.setText(aboutMeAnswer.getAnswer());
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    String id = aboutMe.getId();
                    String preferredFirstName = aboutMe.getPreferredFirstName();
                    if (preferredFirstName == null) {
                        preferredFirstName = "";
                    }
                    // A null user id throws NullPointerException here, before any child fragment
                    // is created.
                    id.getClass();
                    // The goals arguments use upper-case keys, while the feedback arguments below
                    // use a lower-case "user_id". Each key has to stay as spelled for its
                    // fragment.
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", id);
                    bundle.putString("FIRST_NAME", preferredFirstName);
                    bundle.putBoolean("IS_MY_PROFILE", false);
                    Fragment profileGoalsFragment = new ProfileGoalsFragment();
                    profileGoalsFragment.setArguments(bundle);
                    // New goals and feedback fragments are built on every profile emission.
                    FragmentManager childFragmentManager = otherProfileFragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                    a_2 goalsTransaction = new a_2(childFragmentManager);
                    goalsTransaction.e(R.id.fopUserGoalsContainer, profileGoalsFragment, null);
                    goalsTransaction.h();
                    String id2 = aboutMe.getId();
                    id2.getClass();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("user_id", id2);
                    Fragment profileFeedbackFragment = new ProfileFeedbackFragment();
                    profileFeedbackFragment.setArguments(bundle2);
                    FragmentManager childFragmentManager2 = otherProfileFragment.getChildFragmentManager();
                    childFragmentManager2.getClass();
                    a_2 feedbacksTransaction = new a_2(childFragmentManager2);
                    feedbacksTransaction.e(R.id.fopFeedbacksContainer, profileFeedbackFragment, null);
                    feedbacksTransaction.h();
                    b_2 bVar28 = otherProfileFragment.binding;
                    bVar28.getClass();
                    ((FrameLayout) bVar28.a).setVisibility(0);
                    return;
                }
                return;
            default:
                UserReactionsResponse payload = (UserReactionsResponse) obj;
                payload.getClass();
                b_2 bVar29 = otherProfileFragment.binding;
                bVar29.getClass();
                // Each positive reaction count sets and shows its own row. A zero count leaves its
                // row untouched rather than hiding it.
                ListItemBinding listItemBinding = (ListItemBinding) bVar29.f;
                TextView textView11 = (TextView) listItemBinding.content;
                TextView textView12 = (TextView) listItemBinding.secondary;
                TextView textView13 = (TextView) listItemBinding.detail;
                int i8;
                if (payload.getLovedCount() > 0) {
                    String string6 = otherProfileFragment.getString(R.string.profile_reactions_loved);
                    string6.getClass();
                    textView13.setText(String.format(string6, Arrays.copyOf(new Object[]{Integer.valueOf(payload.getLovedCount())}, 1)));
                    textView13.setVisibility(0);
                    i8 = 1;
                } else {
                    i8 = 0;
                }
                if (payload.getIdentifyCount() > 0) {
                    String string7 = otherProfileFragment.getString(R.string.profile_reactions_identify);
                    string7.getClass();
                    textView12.setText(String.format(string7, Arrays.copyOf(new Object[]{Integer.valueOf(payload.getIdentifyCount())}, 1)));
                    textView12.setVisibility(0);
                    i8 = 1;
                }
                if (payload.getHelpfulCount() > 0) {
                    String string8 = otherProfileFragment.getString(R.string.profile_reactions_helpful);
                    string8.getClass();
                    textView11.setText(String.format(string8, Arrays.copyOf(new Object[]{Integer.valueOf(payload.getHelpfulCount())}, 1)));
                    textView11.setVisibility(0);
                } else {
                    i3 = i8;
                }
                // The container is shown if any count is positive. For example, loved 0, identify
                // 2, helpful 0 gives i8 = 1 and so i3 = 1.
                if (i3 != 0) {
                    ((LinearLayout) listItemBinding.primary).setVisibility(0);
                    return;
                }
                return;
        }
    }
}
