package app.profile.avatar;

import app.coroutines.ActionDispatcher;
import app.coroutines.FlowMapper;
import app.coroutines.LambdaDispatcher2;

import android.os.Bundle;

import androidx.lifecycle.p1_2;

import flow.h1_2;
import flow.k1_2;
import flow.t0_2;
import flow.z0_2;

import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.mediapicker.MediaPicker;

import app.tagusers.FilterItem;

import typography.ThemeDefaults;

import app.events2.AppHelpers;

/**
 * One two-argument callback whose branch is chosen by kind. Kind 0 wraps the screen in a text
 * style, kind 1 takes a bundle of tagged users, and any other kind builds the post screen. The
 * fragment is kept so each branch reads its current view model when it runs.
 */
public final class PostMessageScreenLambda implements Function2 {
    public final int kind;
    public final CreatePostMessageFragment fragment;

    /**
     * kind is not checked, so any value other than 0 or 1 builds the screen.
     */
    public PostMessageScreenLambda(CreatePostMessageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                b1.o_2 composer = (b1.o_2) first;
                int changed = (Integer) second;
                // shouldRender is false only when the low two bits equal 2. For example, changed =
                // 2 gives false and changed = 0 or 3 gives true. skipBit keeps bit 0 only, so 3
                // gives 1 and 2 gives 0.
                boolean shouldRender = (changed & 3) != 2;
                int skipBit = changed & 1;
                b1.t_2 composerImpl = (b1.t_2) composer;
                if (composerImpl.S(skipBit, shouldRender)) {
                    // The inner content uses kind 2, which falls to the default branch, so this
                    // wrapper renders the full post screen.
                    ThemeDefaults.ProvideTextStyle(null,
                            j1.j_2.c(-1299092732, new PostMessageScreenLambda(this.fragment, 2), composerImpl),
                            composerImpl, 48);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Only the bundle is read and the first argument is ignored. A missing list leaves
                // the current mentions as they are.
                Bundle bundle = (Bundle) second;
                ArrayList taggedUsers = AppHelpers.getParcelableArrayListCompat(bundle, "TAGGED_USERS_FRAGMENT_DATA", FilterItem.class);
                if (taggedUsers != null) {
                    ChatInputViewModel viewModel = (ChatInputViewModel) this.fragment.getViewModel();
                    k1_2 mentionedUsers = viewModel.mentionedUsers;
                    mentionedUsers.m(null, taggedUsers);
                }
                return Unit.INSTANCE;
            }
            default: {
                b1.o_2 composer = (b1.o_2) first;
                int changed = (Integer) second;
                boolean shouldRender = (changed & 3) != 2;
                int skipBit = changed & 1;
                b1.t_2 composerImpl = (b1.t_2) composer;
                if (composerImpl.S(skipBit, shouldRender)) {
                    CreatePostMessageFragment fragment = this.fragment;
                    // The lazy value is cast to MediaPicker, so any other type there fails here
                    // with ClassCastException.
                    MediaPicker mediaPicker = (MediaPicker) ((zq.j_2) fragment.tagUsersLauncherLazy).getValue();
                    Bundle arguments = fragment.getArguments();
                    // With no fragment arguments the screen gets null pre-populated data.
                    PrePopulatedData prePopulatedData = arguments != null
                            ? (PrePopulatedData) AppHelpers.getParcelableCompat(arguments, "PRE_POPULATED_CHAT_DATA",
                            PrePopulatedData.class) : null;
                    ChatInputViewModel viewModel = (ChatInputViewModel) fragment.getViewModel();
                    // A new FlowMapper and mapped state are created on every pass through this
                    // branch, not reused.
                    as.j_2 repositoryFlow = p1_2.a(viewModel.chatRepository.liveData);
                    t0_2 mappedState = z0_2.v(new FlowMapper(repositoryFlow, viewModel, 4), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                            new h1_2(0L, Long.MAX_VALUE), null);
                    t0_2 draftText = ((ChatInputViewModel) fragment.getViewModel()).draftTextFlow;
                    k1_2 mentionedUsers = ((ChatInputViewModel) fragment.getViewModel()).mentionedUsers;
                    // Unlike the other flows, which are taken as they are, mentionedUsers is
                    // wrapped in a new t0_2 on each pass.
                    t0_2 mentionedUsersState = new t0_2(mentionedUsers);
                    t0_2 fallbackMediaUri = ((ChatInputViewModel) fragment.getViewModel()).fallbackMediaUriFlow;
                    t0_2 mediaUri = ((ChatInputViewModel) fragment.getViewModel()).mediaUriFlow;
                    t0_2 uploading = ((ChatInputViewModel) fragment.getViewModel()).uploadingFlow;

                    // Each callback is remembered in the composition and recreated only when its receiver changes
                    ChatInputActions messageActions = fragment.getViewModel();
                    boolean messageActionsChanged = composerImpl.h(messageActions);
                    Object rememberedMessageChange = composerImpl.P();
                    b1.g_2 empty = b1.n_2.a;
                    if (messageActionsChanged || rememberedMessageChange == empty) {
                        // The name and JVM descriptor must match ChatInputActions: onMessageChange
                        // takes one String and returns void.
                        rememberedMessageChange = new LambdaDispatcher2(1, messageActions, ChatInputActions.class,
                                "onMessageChange", "onMessageChange(Ljava/lang/String;)V", 0, 2);
                        composerImpl.l0(rememberedMessageChange);
                    }
                    tr.e_2 onMessageChange = (tr.e_2) rememberedMessageChange;

                    ChatInputActions postActions = fragment.getViewModel();
                    boolean postActionsChanged = composerImpl.h(postActions);
                    Object rememberedPost = composerImpl.P();
                    if (postActionsChanged || rememberedPost == empty) {
                        Class<ChatInputActions> actionsClass = ChatInputActions.class;
                        // The descriptor "post(Z)V" means post takes a single boolean.
                        PostReferenceAdapter postReference = new PostReferenceAdapter(0, 0, actionsClass, postActions,
                                "post", "post(Z)V");
                        composerImpl.l0(postReference);
                        rememberedPost = postReference;
                    }
                    Function0 onPost = (Function0) rememberedPost;

                    ChatInputActions removeTagActions = fragment.getViewModel();
                    boolean removeTagActionsChanged = composerImpl.h(removeTagActions);
                    Object rememberedRemoveTag = composerImpl.P();
                    if (removeTagActionsChanged || rememberedRemoveTag == empty) {
                        LambdaDispatcher2 removeTagReference = new LambdaDispatcher2(1, removeTagActions,
                                ChatInputActions.class, "onRemoveTagUsersClicked",
                                "onRemoveTagUsersClicked(Lcom/bralador/bralador/ui/aggregated_architecture/community/tag_users/TaggedUsers;)V",
                                0, 3);
                        composerImpl.l0(removeTagReference);
                        rememberedRemoveTag = removeTagReference;
                    }
                    tr.e_2 onRemoveTagUsers = (tr.e_2) rememberedRemoveTag;

                    ChatInputActions removeMediaActions = fragment.getViewModel();
                    boolean removeMediaActionsChanged = composerImpl.h(removeMediaActions);
                    Object rememberedRemoveMedia = composerImpl.P();
                    if (removeMediaActionsChanged || rememberedRemoveMedia == empty) {
                        // Both media callbacks take no arguments ("()V"), which is why they are
                        // later used as Function0.
                        ActionDispatcher removeMediaReference = new ActionDispatcher(0, removeMediaActions,
                                ChatInputActions.class, "onRemoveMediaClicked", "onRemoveMediaClicked()V", 0, 10);
                        composerImpl.l0(removeMediaReference);
                        rememberedRemoveMedia = removeMediaReference;
                    }
                    tr.e_2 onRemoveMedia = (tr.e_2) rememberedRemoveMedia;

                    ChatInputActions photoActions = fragment.getViewModel();
                    boolean photoActionsChanged = composerImpl.h(photoActions);
                    Object rememberedPhoto = composerImpl.P();
                    if (photoActionsChanged || rememberedPhoto == empty) {
                        ActionDispatcher photoReference = new ActionDispatcher(0, photoActions, ChatInputActions.class,
                                "onPhotoBtnClicked", "onPhotoBtnClicked()V", 0, 11);
                        composerImpl.l0(photoReference);
                        rememberedPhoto = photoReference;
                    }
                    tr.e_2 onPhoto = (tr.e_2) rememberedPhoto;

                    ChatInputActions cameraActions = fragment.getViewModel();
                    boolean cameraActionsChanged = composerImpl.h(cameraActions);
                    Object rememberedCamera = composerImpl.P();
                    if (cameraActionsChanged || rememberedCamera == empty) {
                        ActionDispatcher cameraReference = new ActionDispatcher(0, cameraActions, ChatInputActions.class,
                                "onCameraBtnClicked", "onCameraBtnClicked()V", 0, 12);
                        composerImpl.l0(cameraReference);
                        rememberedCamera = cameraReference;
                    }
                    tr.e_2 onCamera = (tr.e_2) rememberedCamera;

                    // The remembered value is held as tr.e_2 and used as Function1, so the stored
                    // object must be both or this cast fails at run time.
                    Function1 onMessageChangeFunction = (Function1) onMessageChange;

                    // The blocks from here key on the fragment instead of the view model, so a new
                    // fragment instance gets new callbacks.
                    boolean fragmentChangedForBack = composerImpl.h(fragment);
                    Object rememberedBack = composerImpl.P();
                    if (fragmentChangedForBack || rememberedBack == empty) {
                        // Nav kind 1 closes the screen, 2 opens tag users and 3 opens the crop
                        // screen.
                        rememberedBack = new PostMessageNavLambda(fragment, 1);
                        composerImpl.l0(rememberedBack);
                    }
                    Function0 onBack = (Function0) rememberedBack;

                    boolean fragmentChangedForTag = composerImpl.h(fragment);
                    Object rememberedTagUsers = composerImpl.P();
                    if (fragmentChangedForTag || rememberedTagUsers == empty) {
                        rememberedTagUsers = new PostMessageNavLambda(fragment, 2);
                        composerImpl.l0(rememberedTagUsers);
                    }
                    Function0 onTagUsers = (Function0) rememberedTagUsers;

                    Function1 onRemoveTagUsersFunction = (Function1) onRemoveTagUsers;

                    boolean fragmentChangedForMedia = composerImpl.h(fragment);
                    Object rememberedMediaPicked = composerImpl.P();
                    if (fragmentChangedForMedia || rememberedMediaPicked == empty) {
                        // Uri kind 0 stores the picked Uri. Kind 1, further down, shows a toast.
                        rememberedMediaPicked = new PostMessageUriLambda(fragment, 0);
                        composerImpl.l0(rememberedMediaPicked);
                    }
                    Function1 onMediaPicked = (Function1) rememberedMediaPicked;

                    Function0 onRemoveMediaFunction = (Function0) onRemoveMedia;

                    boolean fragmentChangedForCrop = composerImpl.h(fragment);
                    Object rememberedCrop = composerImpl.P();
                    if (fragmentChangedForCrop || rememberedCrop == empty) {
                        rememberedCrop = new PostMessageNavLambda(fragment, 3);
                        composerImpl.l0(rememberedCrop);
                    }
                    Function0 onCrop = (Function0) rememberedCrop;

                    boolean fragmentChangedForToast = composerImpl.h(fragment);
                    Object rememberedToast = composerImpl.P();
                    if (fragmentChangedForToast || rememberedToast == empty) {
                        rememberedToast = new PostMessageUriLambda(fragment, 1);
                        composerImpl.l0(rememberedToast);
                    }

                    // Arguments are positional. onPhoto and onCamera are remembered as tr.e_2 and
                    // cast to Function0 only here.
                    PostComposables.CollaborationPostScreen(mediaPicker, prePopulatedData, mappedState,
                            mentionedUsersState, draftText, fallbackMediaUri, mediaUri, uploading,
                            onMessageChangeFunction, onPost, onBack, onTagUsers, onRemoveTagUsersFunction, onMediaPicked,
                            onRemoveMediaFunction, onCrop, (Function1) rememberedToast, (Function0) onPhoto,
                            (Function0) onCamera, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
