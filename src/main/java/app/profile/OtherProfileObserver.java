/*
 * Applies the other-user profile view model's LiveData emissions to the fragment's views, with one
 * branch per id given at construction. Id 0 runs navigation events, 1 drives the message button
 * spinner from MessageActionSignal, 2 appends a shared-steps count to the joined line, 3 fills the
 * community list, 4 binds the user section, about-me section and child fragments from a User, and
 * any other id fills the reaction counts. Branches that touch views read the fragment's binding
 * and call getClass() on it, so they throw NullPointerException if they run while that binding is
 * null. Several views here are only ever made visible, so once shown they stay shown across later
 * emissions.
 */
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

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

import com.bralador.bralador.databinding.FragmentOtherProfileBinding;
import com.bralador.bralador.databinding.ProfileAboutOtherLayoutBinding;
import com.bralador.bralador.databinding.ProfileReactionLayoutBinding;
import com.bralador.bralador.managers.interfaces.ImageManager;
import parcel.PerCollaborator;
import com.bralador.bralador.ui.adapters.ProfileCommunityAdapter;
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileViewModelImpl;
import org.koin.java.KoinJavaComponent;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Each instance serves one stream: the id picks the branch in onChanged, and the fragment supplies
 * the views, view model, resources and child fragment manager.
 */
public final class OtherProfileObserver implements Observer {
    public final int id;
    public final OtherProfileFragment fragment;

    public OtherProfileObserver(OtherProfileFragment otherProfileFragment, int id) {
        this.id = id;
        this.fragment = otherProfileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        String str;
        int i = this.id;
        // The hidden state for the community container and the college name.
        int i2 = View.GONE;
        // Read only in the reactions branch, where it ends as the flag that at least one count
        // cell was shown.
        int i3 = 1;
        OtherProfileFragment otherProfileFragment = this.fragment;
        switch (i) {
            case 0: {
                // The value must be a ProfileNavigationEvent; any other type throws
                // ClassCastException here.
                ProfileNavigationEvent navigationEvent = (ProfileNavigationEvent) value;
                // getClass() on a value, binding or string throws NullPointerException when it is
                // null, so a null emission fails here instead of reaching the type checks.
                navigationEvent.getClass();
                if (navigationEvent instanceof ShowOptionsEvent) {
                    throw null;
                }
                if (navigationEvent instanceof TrackGroupRequest) {
                    String imageUrl = ((TrackGroupRequest) navigationEvent).imageUrl;
                    // A request without an image URL opens nothing.
                    if (imageUrl != null) {
                        Intent intent = new Intent(otherProfileFragment.getActivity(), BigProfileImageActivity.class);
                        intent.putExtra("imageUrl", imageUrl);
                        FragmentActivity activity = otherProfileFragment.getActivity();
                        FragmentOtherProfileBinding binding = otherProfileFragment.binding;
                        binding.getClass();
                        // Shared-element transition from the avatar view, tied to the transition
                        // name from resources, so the big image screen animates from the avatar
                        // only if it uses the same name.
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity,
                                binding.otherProfileContainer.profileUserSectionContainer.fpProfileImage,
                                otherProfileFragment.getString(R.string.profile_image_select_transition_name));
                        Context context = otherProfileFragment.getActivity();
                        // A fragment with no activity drops the intent without opening anything.
                        if (context != null) {
                            context.startActivity(intent, options.toBundle());
                        }
                    }
                } else if (navigationEvent instanceof OpenFeedbacksEvent) {
                    // requireContext throws IllegalStateException when the fragment is detached,
                    // unlike the image branch, which checks for null.
                    Context context = otherProfileFragment.requireContext();
                    context.getClass();
                    otherProfileFragment.startActivity(FeedbacksActivity.Companion.getIntent(context, ((OpenFeedbacksEvent) navigationEvent).userId, null));
                } else if (navigationEvent instanceof OpenChatEvent) {
                    String roomId = ((OpenChatEvent) navigationEvent).roomId;
                    FragmentActivity activity = otherProfileFragment.requireActivity();
                    activity.getClass();
                    // Only the room id comes from the event; the two nulls fill the factory's
                    // remaining parameters.
                    otherProfileFragment.startActivity(PersonalChatRoomActivity.Companion.getIntent(activity, roomId, null, null));
                } else {
                    // Any other event type is reported rather than thrown, and the observer
                    // returns normally.
                    errors.ErrorReporter.report();
                }
                return;
            }
            case 1:
                // Loading signals: loading shows the spinner, chatOpened and failed hide it, failed also
                // shows a long toast, and blocked runs the pending action.
                MessageActionSignal event = (MessageActionSignal) value;
                event.getClass();
                // Signals are compared with equals against the MessageActionSignal constants, and
                // an unmatched value is reported at the end of the branch. Loading is also the
                // signal the click listener posts before it launches the user action.
                if (event.equals(MessageActionSignal.loading)) {
                    otherProfileFragment.setMessageLoading(true);
                    return;
                }
                if (event.equals(MessageActionSignal.chatOpened)) {
                    otherProfileFragment.setMessageLoading(false);
                    return;
                }
                if (event.equals(MessageActionSignal.failed)) {
                    otherProfileFragment.setMessageLoading(false);
                    // The toast needs a context: a detached fragment still has its spinner hidden
                    // but shows no message.
                    if (otherProfileFragment.getContext() != null) {
                        Toast.makeText(otherProfileFragment.getContext(), otherProfileFragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
                if (event.equals(MessageActionSignal.blocked)) {
                    // Without a pending action, the blocked signal does nothing and does not show
                    // the spinner either.
                    kotlin.jvm.functions.Function0 profileInvoker = otherProfileFragment.getInvoker();
                    if (profileInvoker != null) {
                        otherProfileFragment.setMessageLoading(true);
                        // The spinner is turned on before the pending action runs, and nothing in
                        // this branch turns it off again.
                        profileInvoker.invoke();
                        return;
                    }
                    return;
                }
                errors.ErrorReporter.report();
                return;
            case 2:
                Integer num = (Integer) value;
                int intValue = num.intValue();
                // Zero or negative counts leave the joined line unchanged.
                if (intValue > 0) {
                    Object[] objArr = new Object[2];
                    FragmentOtherProfileBinding bVar = otherProfileFragment.binding;
                    bVar.getClass();
                    // The current joined text becomes the first format argument, so the result
                    // depends on what the user branch (id 4) last wrote there. A user emission
                    // arriving after this one rewrites the line with only the member-since text. A
                    // second count emission appends again to text that already holds the steps
                    // phrase.
                    objArr[0] = bVar.otherProfileContainer.profileUserSectionContainer.fpJoinedTimeTv.getText();
                    // The count both picks the plural form and fills it; for example, 3 selects
                    // the plural string for 3 and formats it with 3.
                    String quantityString = otherProfileFragment.getResources().getQuantityString(R.plurals.community_info_shared_steps, intValue, Integer.valueOf(intValue));
                    quantityString.getClass();
                    objArr[1] = quantityString;
                    FragmentOtherProfileBinding bVar2 = otherProfileFragment.binding;
                    bVar2.getClass();
                    TextView joinedText = bVar2.otherProfileContainer.profileUserSectionContainer.fpJoinedTimeTv;
                    String placeholder = otherProfileFragment.getString(R.string.profile_joined_and_shared_steps_placeholder);
                    placeholder.getClass();
                    // The placeholder takes its two arguments in order: the old joined text, then
                    // the steps phrase.
                    joinedText.setText(String.format(placeholder, Arrays.copyOf(objArr, 2)));
                    return;
                }
                return;
            case 3:
                // The value must be a List of CommunityProfileUiData, and a null list throws at
                // getClass().
                List list = (List) value;
                list.getClass();
                FragmentOtherProfileBinding bVar4 = otherProfileFragment.binding;
                bVar4.getClass();
                // An empty list hides the communities layout with View.GONE, and a non-empty one
                // shows it, so this view is reset on every emission.
                bVar4.profileCommunitiesContainer.pclCommunitiesLayout.setVisibility(!list.isEmpty() ? View.VISIBLE : i2);
                ProfileCommunityAdapter profileCommunityAdapter = otherProfileFragment.getCommunityAdapter();
                profileCommunityAdapter.getClass();
                // The whole list is swapped and every row is redrawn, with no item-level change
                // animations.
                // The adapter (registered in Koin) shows the view model's rows as its own item type.
                List<OtherProfileViewModelImpl.CommunitiesProfileUiData> items = new ArrayList<>();
                // Each row must be a CommunityProfileUiData, and the order is kept, so adapter row
                // n comes from list item n.
                for (Object row : list) {
                    CommunityProfileUiData community = (CommunityProfileUiData) row;
                    items.add(new OtherProfileViewModelImpl.CommunitiesProfileUiData(community.id, community.title, community.imageUrl, community.sharedStepsCounter, community.isSharedCommunity));
                }
                profileCommunityAdapter.notifyChanges(items);
                return;
            case 4:
                User aboutMe = (User) value;
                aboutMe.getClass();
                // Without a context the whole user branch is skipped, including the child
                // fragments and making the root visible.
                if (otherProfileFragment.getContext() != null) {
                    FragmentOtherProfileBinding bVar5 = otherProfileFragment.binding;
                    bVar5.getClass();
                    // The nickname is set before any step that can return early, so it updates
                    // even when the connection state below is reported.
                    bVar5.otherProfileContainer.profileUserSectionContainer.fpUserNickName.setText(aboutMe.getDisplayName());
                    String collaborationUserType = aboutMe.getCollaborationUserType();
                    CollaborationValue collaborationValue = null;
                    // The collaboration config is looked up only for users with a collaboration
                    // type. A missing config or an unknown type leaves collaborationValue null.
                    if (collaborationUserType != null) {
                        PerCollaborator perCollaborator = otherProfileFragment.getViewModel().registrationRepository.getCollaboratorsConfig();
                        if (perCollaborator != null) {
                            collaborationValue = perCollaborator.getCollaborationValue(collaborationUserType);
                        }
                    }
                    // With no collaboration value the campaign label's visibility is left as it
                    // was; it is only shown or hidden when a value exists.
                    if (collaborationValue != null) {
                        String title = collaborationValue.getTitle();
                        if (title != null) {
                            FragmentOtherProfileBinding bVar6 = otherProfileFragment.binding;
                            bVar6.getClass();
                            bVar6.otherProfileContainer.profileUserSectionContainer.fpCampaignIdentifierTv.setVisibility(View.VISIBLE);
                            FragmentOtherProfileBinding bVar7 = otherProfileFragment.binding;
                            bVar7.getClass();
                            bVar7.otherProfileContainer.profileUserSectionContainer.fpCampaignIdentifierTv.setText(title);
                            String color = collaborationValue.getColor();
                            Unit unit = null;
                            // The label stays shown only if a colour exists and the circle
                            // drawable loads; otherwise unit stays null and the label is hidden
                            // again below.
                            if (color != null) {
                                LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(otherProfileFragment.requireContext(), R.drawable.collaboration_profile_circle);
                                if (layerDrawable != null) {
                                    // The ci_shape layer must be a GradientDrawable, and the
                                    // colour must be a string Color.parseColor accepts, such as
                                    // #RRGGBB; an unparsable string throws
                                    // IllegalArgumentException.
                                    Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(R.id.ci_shape);
                                    findDrawableByLayerId.getClass();
                                    ((GradientDrawable) findDrawableByLayerId).setColor(ColorStateList.valueOf(Color.parseColor(color)));
                                } else {
                                    layerDrawable = null;
                                }
                                if (layerDrawable != null) {
                                    FragmentOtherProfileBinding bVar8 = otherProfileFragment.binding;
                                    bVar8.getClass();
                                    bVar8.otherProfileContainer.profileUserSectionContainer.fpCampaignIdentifierTv.setCompoundDrawablesWithIntrinsicBounds(layerDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
                                    // unit only marks that the coloured icon was attached.
                                    unit = Unit.INSTANCE;
                                }
                            }
                            if (unit == null) {
                                FragmentOtherProfileBinding bVar9 = otherProfileFragment.binding;
                                bVar9.getClass();
                                bVar9.otherProfileContainer.profileUserSectionContainer.fpCampaignIdentifierTv.setVisibility(View.GONE);
                            }
                        } else {
                            FragmentOtherProfileBinding bVar10 = otherProfileFragment.binding;
                            bVar10.getClass();
                            bVar10.otherProfileContainer.profileUserSectionContainer.fpCampaignIdentifierTv.setVisibility(View.GONE);
                        }
                    }
                    FragmentOtherProfileBinding bVar11 = otherProfileFragment.binding;
                    bVar11.getClass();
                    // Flagged users show the flag icon and others hide it, so this view is reset
                    // on every emission.
                    bVar11.otherProfileContainer.profileUserSectionContainer.fpFlaggedUserImage.setVisibility(aboutMe.isFlagged() ? View.VISIBLE : View.GONE);
                    String joinedAt = aboutMe.getJoinedAt();
                    String str2;
                    if (joinedAt != null) {
                        // Joda's DateTime constructor parses the string as ISO-8601, and text in
                        // any other form throws IllegalArgumentException.
                        DateTime parseDate = new DateTime(joinedAt);
                        // Within the current year the year is left out
                        if (parseDate.getYear() == new DateTime().getYear()) {
                            // Patterns use the default locale's short month names: a current-year
                            // date prints as two-digit day and month, and an older one as month
                            // and four-digit year.
                            str = DateTimeFormat.forPattern("dd MMM").print(parseDate);
                        } else {
                            str = DateTimeFormat.forPattern("MMM yyyy").print(parseDate);
                        }
                        str2 = str;
                    } else {
                        // Without a join date, member_since is filled with an empty string.
                        str2 = "";
                    }
                    FragmentOtherProfileBinding bVar12 = otherProfileFragment.binding;
                    bVar12.getClass();
                    bVar12.otherProfileContainer.profileUserSectionContainer.fpJoinedTimeTv.setText(otherProfileFragment.getString(R.string.member_since, str2));
                    FragmentOtherProfileBinding bVar13 = otherProfileFragment.binding;
                    bVar13.getClass();
                    // The button text follows the same connection state the click listener checks
                    // before it posts the blocked signal.
                    TextView textView2 = bVar13.otherProfileContainer.fopMessageActionTv;
                    String format;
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
                            format = string;
                            break;
                        }
                        default:
                            // An unlisted connection state is reported and returns here, so the
                            // button text, spinner reset, avatar, about-me rows, child fragments
                            // and root visibility are not updated for this emission.
                            errors.ErrorReporter.report();
                            return;
                    }
                    textView2.setText(format);
                    // A completed user bind hides the message spinner, so each user emission that
                    // gets this far ends a loading state.
                    otherProfileFragment.setMessageLoading(false);
                    FragmentOtherProfileBinding bVar14 = otherProfileFragment.binding;
                    bVar14.getClass();
                    ImageView labeledAvatarView = bVar14.otherProfileContainer.profileUserSectionContainer.fpProfileImage;
                    String image = aboutMe.getImage();
                    OtherProfileViewModel viewModel = otherProfileFragment.getViewModel();
                    String collaborationUserType2 = aboutMe.getCollaborationUserType();
                    if (collaborationUserType2 == null) {
                        collaborationUserType2 = "";
                    }
                    PerCollaborator perCollaborator2 = viewModel.registrationRepository.getCollaboratorsConfig();
                    CollaborationValue collaborationValue2 = perCollaborator2 != null ? perCollaborator2.getCollaborationValue(collaborationUserType2) : null;
                    UserBadge badge = aboutMe.getBadge();
                    // Online indicator visibility 0 is View.VISIBLE, so the flag passed is true
                    // only when the indicator is visible. A badge supplies the avatar background
                    // color, otherwise null is passed.
                    // The user section of this layout shows the avatar as a plain round image
                    // (fpProfileImage), so only the image is bound; the labelled-avatar extras
                    // (collaboration ring, badge colour, online dot) have no view here.
                    ((ImageManager) KoinJavaComponent.get(ImageManager.class)).displayCircleImage(image, labeledAvatarView);
                    // Only a user with an image gets the tap-to-enlarge listener, which is click
                    // id 0. A listener set by an earlier emission is not removed when the image
                    // later becomes null.
                    if (aboutMe.getImage() != null) {
                        labeledAvatarView.setOnClickListener(new OtherProfileClickListener(otherProfileFragment, 0));
                    }
                    // The role badge waits: this layout's user section has no role-badge view.
                    // The about-me section is shown by college info, a buddy program, a bio or a
                    // non-empty answer list. Nothing here hides it, so it stays visible after an
                    // earlier emission showed it.
                    UserCollegeInfo userCollegeInfo = aboutMe.getUserCollegeInfo();
                    // College info shows the about-me layout even when the college title below is
                    // hidden by settings.
                    if (userCollegeInfo != null) {
                        FragmentOtherProfileBinding bVar16 = otherProfileFragment.binding;
                        bVar16.getClass();
                        bVar16.profileAboutOtherContainer.paolAboutOtherLayout.setVisibility(View.VISIBLE);
                        FragmentOtherProfileBinding bVar17 = otherProfileFragment.binding;
                        bVar17.getClass();
                        TextView textView3 = bVar17.profileAboutOtherContainer.paolCollegeSubtitleTv;
                        Integer startYear = userCollegeInfo.getFrom();
                        Integer endYear = userCollegeInfo.getTo();
                        // Both years give the range string, and a start alone gives the started
                        // string. An end year with no start, or no years, gives an empty subtitle.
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
                        // An empty subtitle leaves the view's text and visibility as they were
                        // instead of hiding it.
                        if (str.length() > 0) {
                            textView3.setText(str);
                            textView3.setVisibility(View.VISIBLE);
                        }
                        FragmentOtherProfileBinding bVar18 = otherProfileFragment.binding;
                        bVar18.getClass();
                        TextView textView4 = bVar18.profileAboutOtherContainer.paolCollegeTitleTv;
                        textView4.setText(otherProfileFragment.getString(R.string.profile_about_me_college_placeholder, userCollegeInfo.getName()));
                        // The title text is set first, so the college name is in place even when
                        // the settings flag hides it.
                        textView4.setVisibility(otherProfileFragment.getViewModel().settings.shouldShowCollageInProfile() ? View.VISIBLE : i2);
                    }
                    BuddyProgram buddyProgram = aboutMe.getBuddyProgram();
                    String buddyProgramName = buddyProgram != null ? buddyProgram.getHelperIntroduction() : null;
                    // A null or empty helper introduction leaves the helping rows as they were.
                    if (buddyProgramName != null && buddyProgramName.length() != 0) {
                        FragmentOtherProfileBinding bVar19 = otherProfileFragment.binding;
                        bVar19.getClass();
                        bVar19.profileAboutOtherContainer.paolAboutOtherLayout.setVisibility(View.VISIBLE);
                        FragmentOtherProfileBinding bVar20 = otherProfileFragment.binding;
                        bVar20.getClass();
                        bVar20.profileAboutOtherContainer.paolAboutHelpingTitleTv.setVisibility(View.VISIBLE);
                        FragmentOtherProfileBinding bVar21 = otherProfileFragment.binding;
                        bVar21.getClass();
                        bVar21.profileAboutOtherContainer.paolAboutHelpingDescTv.setVisibility(View.VISIBLE);
                        FragmentOtherProfileBinding bVar22 = otherProfileFragment.binding;
                        bVar22.getClass();
                        bVar22.profileAboutOtherContainer.paolAboutHelpingDescTv.setText(buddyProgramName);
                    }
                    String bio = aboutMe.getBio();
                    // A null or empty bio leaves the bio rows as they were.
                    if (bio != null && bio.length() != 0) {
                        FragmentOtherProfileBinding bVar23 = otherProfileFragment.binding;
                        bVar23.getClass();
                        bVar23.profileAboutOtherContainer.paolAboutOtherLayout.setVisibility(View.VISIBLE);
                        FragmentOtherProfileBinding bVar24 = otherProfileFragment.binding;
                        bVar24.getClass();
                        bVar24.profileAboutOtherContainer.paolAboutBioTitleTv.setVisibility(View.VISIBLE);
                        FragmentOtherProfileBinding bVar25 = otherProfileFragment.binding;
                        bVar25.getClass();
                        bVar25.profileAboutOtherContainer.paolAboutBioDescTv.setVisibility(View.VISIBLE);
                        FragmentOtherProfileBinding bVar26 = otherProfileFragment.binding;
                        bVar26.getClass();
                        bVar26.profileAboutOtherContainer.paolAboutBioDescTv.setText(bio);
                    }
                    List list2 = aboutMe.getAboutMeAnswers();
                    FragmentOtherProfileBinding bVar27 = otherProfileFragment.binding;
                    bVar27.getClass();
                    ProfileAboutOtherLayoutBinding scrollable = bVar27.profileAboutOtherContainer;
                    // isEmpty() ^ true means not empty, so a null or empty answer list does not
                    // show the layout on its own.
                    if (list2 != null && (list2.isEmpty() ^ true)) {
                        scrollable.paolAboutOtherLayout.setVisibility(View.VISIBLE);
                    }
                    if (list2 != null) {
                        Iterator it = list2.iterator();
                        while (it.hasNext()) {
                            // Answers are applied in list order, so a later answer to the same
                            // question overwrites an earlier one's text.
                            AboutMeAnswer aboutMeAnswer = (AboutMeAnswer) it.next();
                            String questionId = aboutMeAnswer.getQuestionId();
                            // Answers without a question id are skipped.
                            if (questionId != null) {
                                // The hashCode switch narrows the id and equals confirms it, so
                                // only these three exact ids fill a row; any other id, even one
                                // sharing a hash, is skipped.
                                switch (questionId.hashCode()) {
                                    case 1543110:
                                        if (questionId.equals("2646")) {
                                            String answer = aboutMeAnswer.getAnswer();
                                            // A null or empty answer leaves that question's rows
                                            // as they were; the same rule holds for the two ids
                                            // below.
                                            if (answer != null && answer.length() != 0) {
                                                TextView textView5 = scrollable.paolAboutMemoryTitleTv;
                                                textView5.setVisibility(View.VISIBLE);
                                                TextView textView6 = scrollable.paolAboutMemoryDescTv;
                                                textView6.setVisibility(View.VISIBLE);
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
                                                TextView textView7 = scrollable.paolAboutAdviceTitleTv;
                                                textView7.setVisibility(View.VISIBLE);
                                                TextView textView8 = scrollable.paolAboutAdviceDescTv;
                                                textView8.setVisibility(View.VISIBLE);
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
                                                TextView textView9 = scrollable.paolLessonTitleTv;
                                                textView9.setVisibility(View.VISIBLE);
                                                TextView textView10 = scrollable.paolLessonTitleDescTv;
                                                textView10.setVisibility(View.VISIBLE);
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
                    // A null user id throws here, before either child fragment is added.
                    id.getClass();
                    // The goals fragment gets the viewed user's id, the first name or an empty
                    // string, and IS_MY_PROFILE false.
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", id);
                    bundle.putString("FIRST_NAME", preferredFirstName);
                    bundle.putBoolean("IS_MY_PROFILE", false);
                    Fragment profileGoalsFragment = new ProfileGoalsFragment();
                    profileGoalsFragment.setArguments(bundle);
                    FragmentManager childFragmentManager = otherProfileFragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                    FragmentTransaction goalsTransaction = childFragmentManager.beginTransaction();
                    // replace removes any goals fragment an earlier user emission put in this
                    // container, so repeated emissions keep a single child there.
                    goalsTransaction.replace(R.id.fopUserGoalsContainer, profileGoalsFragment, null);
                    // commit runs asynchronously and throws IllegalStateException if the
                    // fragment's state has already been saved.
                    goalsTransaction.commit();
                    String id2 = aboutMe.getId();
                    id2.getClass();
                    Bundle bundle2 = new Bundle();
                    // The feedback fragment's bundle uses the lowercase key user_id, unlike
                    // USER_ID in the goals bundle.
                    bundle2.putString("user_id", id2);
                    Fragment profileFeedbackFragment = new ProfileFeedbackFragment();
                    profileFeedbackFragment.setArguments(bundle2);
                    FragmentManager childFragmentManager2 = otherProfileFragment.getChildFragmentManager();
                    childFragmentManager2.getClass();
                    FragmentTransaction feedbacksTransaction = childFragmentManager2.beginTransaction();
                    // As with goals, replace keeps one feedback fragment in its container across
                    // emissions.
                    feedbacksTransaction.replace(R.id.fopFeedbacksContainer, profileFeedbackFragment, null);
                    feedbacksTransaction.commit();
                    FragmentOtherProfileBinding bVar28 = otherProfileFragment.binding;
                    bVar28.getClass();
                    // The root is made visible only at the end of a full bind, so the screen
                    // appears once a user has been applied.
                    bVar28.getRoot().setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                // Any id outside 0 to 4 is treated as a reactions emission, and the value must be
                // a UserReactionsResponse.
                UserReactionsResponse payload = (UserReactionsResponse) value;
                payload.getClass();
                FragmentOtherProfileBinding bVar29 = otherProfileFragment.binding;
                bVar29.getClass();
                ProfileReactionLayoutBinding listItemBinding = bVar29.profileReactionContainer;
                TextView textView11 = listItemBinding.prlHelpfulCellTv;
                TextView textView12 = listItemBinding.prlBeenThereCellTv;
                TextView textView13 = listItemBinding.prlLovedCellTv;
                int i8;
                // Each positive count fills and shows its cell, while zero or negative counts
                // leave that cell as it was. i8 records whether the loved or identify cell was
                // shown.
                if (payload.getLovedCount() > 0) {
                    String string6 = otherProfileFragment.getString(R.string.profile_reactions_loved);
                    string6.getClass();
                    textView13.setText(String.format(string6, Arrays.copyOf(new Object[]{Integer.valueOf(payload.getLovedCount())}, 1)));
                    textView13.setVisibility(View.VISIBLE);
                    i8 = 1;
                } else {
                    i8 = 0;
                }
                if (payload.getIdentifyCount() > 0) {
                    String string7 = otherProfileFragment.getString(R.string.profile_reactions_identify);
                    string7.getClass();
                    textView12.setText(String.format(string7, Arrays.copyOf(new Object[]{Integer.valueOf(payload.getIdentifyCount())}, 1)));
                    textView12.setVisibility(View.VISIBLE);
                    i8 = 1;
                }
                if (payload.getHelpfulCount() > 0) {
                    String string8 = otherProfileFragment.getString(R.string.profile_reactions_helpful);
                    string8.getClass();
                    textView11.setText(String.format(string8, Arrays.copyOf(new Object[]{Integer.valueOf(payload.getHelpfulCount())}, 1)));
                    textView11.setVisibility(View.VISIBLE);
                } else {
                    // i3 starts at 1, so it stays 1 when helpful is shown and otherwise takes i8.
                    // For example, loved 0, identify 2 and helpful 0 give i8 1 and i3 1, so the
                    // layout is shown; all counts 0 give i3 0.
                    i3 = i8;
                }
                // The reactions layout is only ever made visible here, so zero counts in a later
                // emission do not hide it.
                if (i3 != 0) {
                    listItemBinding.fopReactionsLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
