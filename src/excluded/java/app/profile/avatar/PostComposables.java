package app.profile.avatar;

import android.net.Uri;
import android.os.Build;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.room.y0_2;

import app.community.ui.ComposeContentLambda;
import app.community.ui.ComposeSlotLambda;
import app.community.ui.ContentLambda;
import app.community.ui.DelegateAction;
import app.community.ui.SwitchLambda;
import app.coroutines.ActionFunction;
import app.coroutines.DispatchTask;
import app.coroutines.MultiStepSuspendLambda;
import app.coroutines.SwitchFunction0;
import app.mediapicker.MediaPicker;
import app.mediapicker.PickMode;
import app.mediapicker.ResultHandler;
import app.picker.PickerConfiguration;
import app.ui.dimens.Dimens;
import app.ui.dimens.Spacing;
import app.ui.theme.AppColors;
import app.validation.ValidationRule;

import flow.i1_2;
import flow.t0_2;

import b1.a2_2;
import b1.d3_2;
import b1.e1_2;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserBadge;
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue;

import e0.m2_2;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m2.p0_2;

import w1.z_2;

import y0.n0_2;
import y0.o3_2;
import y0.y2_2;

import z.v1_2;

/**
 * The post composer screens. Each composer call packs per-parameter flags into ints, with one
 * 3-bit group per parameter: the high bit is set when its check passes, the low bit otherwise.
 */
public abstract class PostComposables {
    public static final float CardWidth = 350;

    /**
     * Builds the post composer. It reads the six state holders, wires mediaPicker to a launcher
     * suited to the API level, derives avatar and color values from the user pair, and passes the
     * flattened values to PostContent. Every argument given to getClass() must be non-null, or it
     * throws before any composer call.
     */
    public static final void CollaborationPostScreen(MediaPicker mediaPicker, PrePopulatedData prePopulatedData,
            t0_2 userState, t0_2 itemsState, i1_2 textState, i1_2 firstUriState, i1_2 secondUriState,
            i1_2 loadingState, Function1 onTextChange, Function0 onSubmit, Function0 onClose, Function0 onAttach,
            Function1 onItemSelected, Function1 onMediaPicked, Function0 onRemoveMedia, Function0 onEditMedia,
            Function1 onPickerResult, Function0 onPickPhoto, Function0 onPickMedia, b1.o_2 composer, int changed) {
        mediaPicker.getClass();
        textState.getClass();
        firstUriState.getClass();
        secondUriState.getClass();
        loadingState.getClass();
        onTextChange.getClass();
        onSubmit.getClass();
        onClose.getClass();
        onAttach.getClass();
        onItemSelected.getClass();
        onMediaPicked.getClass();
        onRemoveMedia.getClass();
        onEditMedia.getClass();
        onPickerResult.getClass();
        onPickPhoto.getClass();
        onPickMedia.getClass();
        b1.t_2 composerImpl = (b1.t_2) composer;
        composerImpl.c0(1371861221);
        // Compose change flags for each parameter
        int dirty = changed | (composerImpl.f(mediaPicker) ? 4 : 2) | (composerImpl.f(prePopulatedData) ? 32 : 16) | (composerImpl.h(userState) ? 256 : 128) | (composerImpl.h(itemsState) ? 2048 : 1024) | (composerImpl.h(textState) ? 16384 : 8192) | (composerImpl.h(firstUriState) ? 131072 : 65536) | (composerImpl.h(secondUriState) ? 1048576 : 524288) | (composerImpl.h(loadingState) ? 8388608 : 4194304) | (composerImpl.h(onTextChange) ? 67108864 : 33554432) | (composerImpl.h(onSubmit) ? 536870912 : 268435456);
        // dirty1 starts from zero because no second changed word is passed in. For example,
        // onAttach gives 32 or 16 in bits 4–6.
        int dirty1 = (composerImpl.h(onClose) ? 4 : 2) | (composerImpl.h(onAttach) ? 32 : 16) | (composerImpl.h(onItemSelected) ? 256 : 128) | (composerImpl.h(onMediaPicked) ? 2048 : 1024) | (composerImpl.h(onRemoveMedia) ? 16384 : 8192) | (composerImpl.h(onEditMedia) ? 131072 : 65536) | (composerImpl.h(onPickerResult) ? 1048576 : 524288) | (composerImpl.h(onPickPhoto) ? 8388608 : 4194304) | (composerImpl.h(onPickMedia) ? 67108864 : 33554432);
        // The body runs unless bit 0 is clear and every group holds its low bit. The ten low bits
        // 2, 16, …, 268435456 sum to 306783378; the nine in dirty1 sum to 38347922.
        if (composerImpl.S(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 38347923) != 38347922)) {
            // (dirty >> 6) & 14 moves userState's group (bits 7–9) down to bits 1–3, so 256
            // becomes 4. Each following read shifts 3 further.
            d3_2 userPair = b1.j_2.l(userState, composerImpl, (dirty >> 6) & 14);
            d3_2 items = b1.j_2.l(itemsState, composerImpl, (dirty >> 9) & 14);
            d3_2 text = b1.j_2.l(textState, composerImpl, (dirty >> 12) & 14);
            d3_2 firstUri = b1.j_2.l(firstUriState, composerImpl, (dirty >> 15) & 14);
            d3_2 secondUri = b1.j_2.l(secondUriState, composerImpl, (dirty >> 18) & 14);
            d3_2 loading = b1.j_2.l(loadingState, composerImpl, (dirty >> 21) & 14);
            // Built anew on each run of this branch, and assigned to mediaPicker before its
            // handlers and launchers are registered.
            PickerConfiguration pickerConfiguration = new PickerConfiguration(PickMode.PHOTO, ValidationRule.CREATE_POST_MESSAGE);
            // 2048 is the high bit of onMediaPicked's group (bits 10–12, mask 7168). The handler
            // is rebuilt then, or while the slot still holds empty.
            boolean mediaPickedChanged = (dirty1 & 7168) == 2048;
            Object rememberedHandler = composerImpl.P();
            b1.g_2 empty = b1.n_2.a;
            if (mediaPickedChanged || rememberedHandler == empty) {
                rememberedHandler = new y0_2(onMediaPicked, 1);
                composerImpl.l0(rememberedHandler);
            }
            Function1 mediaHandler = (Function1) rememberedHandler;
            Object rememberedMapper = composerImpl.P();
            // Keyed on nothing, so it is created only while the slot holds empty and is reused
            // afterwards.
            if (rememberedMapper == empty) {
                rememberedMapper = new ActionFunction(14);
                composerImpl.l0(rememberedMapper);
            }
            Function1 resultMapper = (Function1) rememberedMapper;
            // Regroups flags for the picker calls. mediaPicker's group moves from bits 1–3 to
            // 13–15 (mask 57344), onPickerResult's moves from bits 19–21 to 10–12 (mask 7168), and
            // 384 is fixed.
            int shiftedDirty = dirty << 12;
            int pickerFlags = (dirty1 >> 9) & 7168 | 384 | shiftedDirty & 57344;
            mediaHandler.getClass();
            resultMapper.getClass();
            composerImpl.a0(-1578124917);
            mediaPicker.configuration = pickerConfiguration;
            // Shifting by 6 puts onPickerResult in bits 4–6 and mediaPicker in bits 7–9, both kept
            // by mask 1008. The next call shifts by 9, into bits 1–6 (mask 126).
            mediaPicker.registerHandlers(mediaHandler, onPickerResult, composerImpl, (pickerFlags >> 6) & 1008);
            mediaPicker.registerCallback(onPickerResult, composerImpl, (pickerFlags >> 9) & 126);
            // The photo picker contract is used from API 30 on, an activity result before that
            if (Build.VERSION.SDK_INT >= 30) {
                composerImpl.a0(-1205563326);
                composerImpl.a0(-1204843320);
                PickVisualMedia pickVisualMedia = new PickVisualMedia();
                // The f check on onPickerResult runs only when its group is neither 1024 nor 2048,
                // and 2048 alone forces a rebuild. The non-short-circuit | still evaluates the
                // checks on mediaPicker and mediaHandler every time.
                boolean callbackChanged = composerImpl.h(mediaPicker) | ((((pickerFlags & 7168) ^ 3072) > 2048 && composerImpl.f(onPickerResult)) || (pickerFlags & 3072) == 2048) | composerImpl.f(mediaHandler);
                Object rememberedCallback = composerImpl.P();
                if (callbackChanged || rememberedCallback == empty) {
                    rememberedCallback = new ResultHandler(mediaPicker, onPickerResult, mediaHandler, 0);
                    composerImpl.l0(rememberedCallback);
                }
                mediaPicker.pickMediaLauncher = df.b_2.E(pickVisualMedia, (Function1) rememberedCallback, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1206838945);
                StartActivityForResult startActivityForResult = new StartActivityForResult();
                boolean handlerChanged = composerImpl.f(mediaHandler) | composerImpl.h(mediaPicker);
                boolean callbackChanged = ((((pickerFlags & 7168) ^ 3072) > 2048 && composerImpl.f(onPickerResult)) || (pickerFlags & 3072) == 2048) | handlerChanged;
                Object rememberedCallback = composerImpl.P();
                if (callbackChanged || rememberedCallback == empty) {
                    // Same rebuild rule as the API 30 branch, with resultMapper also handed to the
                    // callback.
                    DelegateAction delegateAction = new DelegateAction(mediaHandler, mediaPicker, onPickerResult, resultMapper, 5);
                    composerImpl.l0(delegateAction);
                    rememberedCallback = delegateAction;
                }
                mediaPicker.activityLauncher = df.b_2.E(startActivityForResult, (Function1) rememberedCallback, composerImpl);
                composerImpl.p(false);
            }
            composerImpl.p(false);
            // User and collaboration both come from the same pair and are recomputed whenever it
            // changes. A null pair yields null for both.
            boolean userPairChanged = composerImpl.f((Pair) userPair.getValue());
            Object rememberedUser = composerImpl.P();
            if (userPairChanged || rememberedUser == empty) {
                Pair pair = (Pair) userPair.getValue();
                if (pair != null) {
                    rememberedUser = (User) pair.a;
                } else {
                    rememberedUser = null;
                }
                composerImpl.l0(rememberedUser);
            }
            User user = (User) rememberedUser;
            boolean collaborationPairChanged = composerImpl.f((Pair) userPair.getValue());
            Object rememberedCollaboration = composerImpl.P();
            if (collaborationPairChanged || rememberedCollaboration == empty) {
                Pair pair = (Pair) userPair.getValue();
                if (pair != null) {
                    rememberedCollaboration = (CollaborationValue) pair.b;
                } else {
                    rememberedCollaboration = null;
                }
                composerImpl.l0(rememberedCollaboration);
            }
            CollaborationValue collaborationValue = (CollaborationValue) rememberedCollaboration;
            // A null user gives a null image URL. A null user or a null badge gives a null avatar
            // background.
            boolean imageUserChanged = composerImpl.f(user);
            Object rememberedImage = composerImpl.P();
            if (imageUserChanged || rememberedImage == empty) {
                if (user != null) {
                    rememberedImage = user.image;
                } else {
                    rememberedImage = null;
                }
                composerImpl.l0(rememberedImage);
            }
            String imageUrl = (String) rememberedImage;
            boolean badgeUserChanged = composerImpl.f(user);
            Object rememberedBadgeColor = composerImpl.P();
            if (badgeUserChanged || rememberedBadgeColor == empty) {
                UserBadge badge;
                if (user != null && (badge = user.getBadge()) != null) {
                    long avatarBackgroundColor = badge.getAvatarBackgroundColorCompose_0d7_KjU();
                    rememberedBadgeColor = new w1.s_2(avatarBackgroundColor);
                } else {
                    rememberedBadgeColor = null;
                }
                composerImpl.l0(rememberedBadgeColor);
            }
            w1.s_2 avatarBackground = (w1.s_2) rememberedBadgeColor;
            boolean collaborationChanged = composerImpl.f(collaborationValue);
            Object rememberedCollaborationColor = composerImpl.P();
            if (collaborationChanged || rememberedCollaborationColor == empty) {
                String colorText;
                // A null collaboration or null color text leaves collaborationColor null;
                // otherwise the text goes to df.a_2.G.
                if (collaborationValue != null && (colorText = collaborationValue.getColor()) != null) {
                    rememberedCollaborationColor = df.a_2.G(colorText);
                } else {
                    rememberedCollaborationColor = null;
                }
                composerImpl.l0(rememberedCollaborationColor);
            }
            w1.s_2 collaborationColor = (w1.s_2) rememberedCollaborationColor;
            // Created once and passed both to PostContent and to the effect below, so both hold
            // the same instance.
            Object rememberedFocus = composerImpl.P();
            if (rememberedFocus == empty) {
                rememberedFocus = new u1.s_2();
                composerImpl.l0(rememberedFocus);
            }
            u1.s_2 focusRequester = (u1.s_2) rememberedFocus;
            v1_2 scrollState = z.o_2.n(composerImpl);
            // Initial field value with the cursor placed at the end of the text
            int textLength;
            // A null text value throws here, since length() is called on it. For "abc" both
            // arguments are 3.
            e3.v_2 initialValue = new e3.v_2((String) text.getValue(),
                    z2.g0_2.b(textLength = ((String) text.getValue()).length(), textLength), 4);
            Object rememberedField = composerImpl.P();
            // Seeded only while the slot holds empty, so later changes to text do not replace the
            // field value kept here.
            if (rememberedField == empty) {
                rememberedField = b1.j_2.v(initialValue);
                composerImpl.l0(rememberedField);
            }
            e1_2 textFieldState = (e1_2) rememberedField;
            String userColorText;
            w1.s_2 userColor;
            // Unlike the colors above, this is not cached and is recomputed on every pass. It is
            // null when the user or its color text is null.
            if (user != null && (userColorText = user.getRepresentingColor()) != null) {
                userColor = df.a_2.G(userColorText);
            } else {
                userColor = null;
            }
            String displayName;
            // Falls back to an empty name when the user or its display name is null.
            if (user == null || (displayName = user.getDisplayName()) == null) {
                displayName = "";
            }
            String currentText = (String) text.getValue();
            e3.v_2 textFieldValue = (e3.v_2) textFieldState.getValue();
            List itemList = (List) items.getValue();
            Uri firstUriValue = (Uri) firstUri.getValue();
            Uri secondUriValue = (Uri) secondUri.getValue();
            // Unboxing throws if the loading state holds null.
            boolean isLoading = (Boolean) loading.getValue();
            // 67108864 is the high bit of onTextChange's group (bits 25–27).
            boolean textChangeChanged = (dirty & 234881024) == 67108864;
            Object rememberedTextListener = composerImpl.P();
            if (textChangeChanged || rememberedTextListener == empty) {
                rememberedTextListener = new TextFieldChangeListener(onTextChange, textFieldState, 0);
                composerImpl.l0(rememberedTextListener);
            }
            Function1 textChangeHandler = (Function1) rememberedTextListener;
            // This is mediaPicker's group, and 4 is its high bit. Both pick actions are rebuilt
            // when it or their own callback reads high: 8388608 for onPickPhoto, 67108864 for
            // onPickMedia.
            int pickerChanged = dirty & 14;
            boolean pickPhotoChanged = (dirty1 & 29360128) == 8388608 | pickerChanged == 4;
            Object rememberedPickPhoto = composerImpl.P();
            if (pickPhotoChanged || rememberedPickPhoto == empty) {
                rememberedPickPhoto = new PhotoPermissionAction(onPickPhoto, mediaPicker, 0);
                composerImpl.l0(rememberedPickPhoto);
            }
            Function0 pickPhotoAction = (Function0) rememberedPickPhoto;
            boolean pickMediaChanged = (dirty1 & 234881024) == 67108864 | pickerChanged == 4;
            Object rememberedPickMedia = composerImpl.P();
            if (pickMediaChanged || rememberedPickMedia == empty) {
                rememberedPickMedia = new PhotoPermissionAction(onPickMedia, mediaPicker, 1);
                composerImpl.l0(rememberedPickMedia);
            }
            Function0 pickMediaAction = (Function0) rememberedPickMedia;
            int shiftedDirty1 = dirty1 << 3;
            // Flags are regrouped into PostContent's layout. dirty << 12 masked by 458752 moves
            // prePopulatedData from bits 4–6 to 16–18. onSubmit lands in bits 10–12 of the second
            // word, and onClose, onRemoveMedia, onEditMedia and onItemSelected in bits 13–24.
            // onAttach lands in bits 1–3 of the third word, with 48 filling the focusRequester
            // group.
            PostContent(imageUrl, avatarBackground, collaborationColor, userColor, displayName, prePopulatedData,
                    currentText, textFieldValue, itemList, firstUriValue, secondUriValue, isLoading, textChangeHandler,
                    onSubmit, onClose, onRemoveMedia, onEditMedia, onItemSelected, pickPhotoAction, pickMediaAction,
                    onAttach, focusRequester, scrollState, composerImpl,
                    shiftedDirty & 458752,
                    (dirty >> 18) & 7168 | (dirty1 << 12) & 57344 | 458752 & shiftedDirty1 | 3670016 & shiftedDirty1 | (dirty1 << 15) & 29360128,
                    (dirty1 >> 3) & 14 | 48);
            Object rememberedEffect = composerImpl.P();
            if (rememberedEffect == empty) {
                rememberedEffect = new MultiStepSuspendLambda(focusRequester, null, 11);
                composerImpl.l0(rememberedEffect);
            }
            b1.j_2.f(composerImpl, null, (Function2) rememberedEffect);
        } else {
            composerImpl.V();
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            // Receives the caller's changed value, not dirty, along with every argument as given.
            scope.d = new AvatarEditorContent(mediaPicker, prePopulatedData, userState, itemsState, textState,
                    firstUriState, secondUriState, loadingState, onTextChange, onSubmit, onClose, onAttach,
                    onItemSelected, onMediaPicked, onRemoveMedia, onEditMedia, onPickerResult, onPickPhoto,
                    onPickMedia, changed);
        }
    }

    /**
     * Lays out the post screen from plain values. It derives the selected URI, submit enablement
     * and item list, then hands two content lambdas to y2_2.a. Arguments passed to getClass() must
     * be non-null.
     */
    public static final void PostContent(String imageUrl, w1.s_2 avatarBackground, w1.s_2 collaborationColor,
            w1.s_2 userColor, String displayName, PrePopulatedData prePopulatedData, String text,
            e3.v_2 textFieldValue, List items, Uri firstUri, Uri secondUri, boolean isLoading,
            Function1 onTextChange, Function0 onSubmit, Function0 onClose, Function0 onRemoveMedia,
            Function0 onEditMedia, Function1 onItemSelected, Function0 onPickPhoto, Function0 onPickMedia,
            Function0 onAttach, u1.s_2 focusRequester, v1_2 scrollState, b1.o_2 composer, int changed,
            int changed1, int changed2) {
        text.getClass();
        textFieldValue.getClass();
        items.getClass();
        onTextChange.getClass();
        onSubmit.getClass();
        onClose.getClass();
        onRemoveMedia.getClass();
        onEditMedia.getClass();
        onItemSelected.getClass();
        onPickPhoto.getClass();
        onPickMedia.getClass();
        onAttach.getClass();
        focusRequester.getClass();
        scrollState.getClass();
        b1.t_2 composerImpl = (b1.t_2) composer;
        composerImpl.c0(1428004145);
        // Compose change flags, computed only for parameters the caller left undecided
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(imageUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.f(avatarBackground) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.f(collaborationColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.f(userColor) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.f(displayName) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            // Bit 262144, the top bit of prePopulatedData's group, chooses between h and f for
            // this one check.
            dirty |= ((changed & 262144) == 0 ? composerImpl.f(prePopulatedData) : composerImpl.h(prePopulatedData)) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerImpl.f(text) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerImpl.f(textFieldValue) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composerImpl.h(items) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composerImpl.h(firstUri) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.h(secondUri) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= composerImpl.g(isLoading) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= composerImpl.h(onTextChange) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= composerImpl.h(onSubmit) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= composerImpl.h(onClose) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            dirty1 |= composerImpl.h(onRemoveMedia) ? 131072 : 65536;
        }
        if ((changed1 & 1572864) == 0) {
            dirty1 |= composerImpl.h(onEditMedia) ? 1048576 : 524288;
        }
        if ((changed1 & 12582912) == 0) {
            dirty1 |= composerImpl.h(onItemSelected) ? 8388608 : 4194304;
        }
        if ((changed1 & 100663296) == 0) {
            dirty1 |= composerImpl.h(onPickPhoto) ? 67108864 : 33554432;
        }
        if ((changed1 & 805306368) == 0) {
            dirty1 |= composerImpl.h(onPickMedia) ? 536870912 : 268435456;
        }
        int dirty2;
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (composerImpl.h(onAttach) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        if ((changed2 & 48) == 0) {
            dirty2 |= composerImpl.f(focusRequester) ? 32 : 16;
        }
        if ((changed2 & 384) == 0) {
            dirty2 |= composerImpl.f(scrollState) ? 256 : 128;
        }
        // Checks three words: ten groups each in dirty and dirty1 (low bits summing to 306783378),
        // and three in dirty2 (2 + 16 + 128 = 146).
        if (composerImpl.S(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 306783379) != 306783378 || (dirty2 & 147) != 146)) {
            // Recomputed when either URI differs. DispatchTask receives secondUri before firstUri.
            boolean urisChanged = composerImpl.f(firstUri) | composerImpl.f(secondUri);
            Object rememberedUri = composerImpl.P();
            b1.g_2 empty = b1.n_2.a;
            if (urisChanged || rememberedUri == empty) {
                rememberedUri = b1.j_2.p(new DispatchTask(6, secondUri, firstUri));
                composerImpl.l0(rememberedUri);
            }
            d3_2 selectedUri = (d3_2) rememberedUri;
            // 1048576 is the high bit of text's group (bits 19–21). The current selectedUri value
            // and items also key this value.
            boolean submitInputsChanged = (dirty & 3670016) == 1048576 | composerImpl.f((Uri) selectedUri.getValue()) | composerImpl.f(items);
            Object rememberedSubmit = composerImpl.P();
            if (submitInputsChanged || rememberedSubmit == empty) {
                rememberedSubmit = b1.j_2.p(new b0.h_2(text, items, selectedUri, 3));
                composerImpl.l0(rememberedSubmit);
            }
            d3_2 submitEnabled = (d3_2) rememberedSubmit;
            boolean itemsChanged = composerImpl.f(items);
            Object rememberedItems = composerImpl.P();
            if (itemsChanged || rememberedItems == empty) {
                rememberedItems = b1.j_2.p(new SwitchFunction0(items, 17));
                composerImpl.l0(rememberedItems);
            }
            d3_2 derivedItems = (d3_2) rememberedItems;
            y2_2.a(null, j1.j_2.c(-1032614163, new ContentLambda(onClose, isLoading, onSubmit, submitEnabled), composerImpl),
                    null, null, null, 0, 0L, 0L, null,
                    j1.j_2.c(-319811582,
                            new PostBodyContent(scrollState, onPickPhoto, onPickMedia, onAttach, imageUrl,
                                    avatarBackground, collaborationColor, userColor, displayName, textFieldValue,
                                    onTextChange, focusRequester, text, prePopulatedData, derivedItems, items,
                                    onItemSelected, selectedUri, onRemoveMedia, onEditMedia),
                            composerImpl),
                    composerImpl, 805306416, 509);
        } else {
            composerImpl.V();
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new PostContentRestart(imageUrl, avatarBackground, collaborationColor, userColor, displayName,
                    prePopulatedData, text, textFieldValue, items, firstUri, secondUri, isLoading, onTextChange,
                    onSubmit, onClose, onRemoveMedia, onEditMedia, onItemSelected, onPickPhoto, onPickMedia, onAttach,
                    focusRequester, scrollState, changed, changed1, changed2);
        }
    }

    /**
     * Shows the media at uri with remove and edit icons overlaid. Only bit 0 and the three groups
     * in bits 1–9 decide whether the body runs (mask 147, low pattern 146).
     */
    public static final void ActionButtons(Uri uri, Function0 onRemove, Function0 onEdit, b1.o_2 composer, int changed) {
        b1.t_2 composerImpl = (b1.t_2) composer;
        composerImpl.c0(1330152811);
        int dirty = changed | (composerImpl.h(uri) ? 4 : 2) | (composerImpl.h(onRemove) ? 32 : 16) | (composerImpl.h(onEdit) ? 256 : 128);
        if (composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
            p1.m_2 modifier = p1.m_2.a;
            p1.p_2 containerModifier = z.o_2.d(t1.g_2.b(e0.c_2.j(m2_2.b(modifier, 1.0F), 1.0F), k0.f_2.a(Dimens.cornerRadius)), AppColors.previewBackground, z_2.b);
            p1.h_2 topStart = p1.c_2.a;
            p0_2 measurePolicy = e0.p_2.d(topStart, false);
            int hashCode = Long.hashCode(composerImpl.T);
            j1.i_2 localMap = composerImpl.l();
            p1.p_2 materializedModifier = p1.a_2.c(composerImpl, containerModifier);
            o2.g_2.q.getClass();
            o2.e_2 nodeFactory = o2.f_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            b1.j_2.B(composerImpl, measurePolicy, o2.f_2.f);
            b1.j_2.B(composerImpl, localMap, o2.f_2.e);
            b1.j_2.t(composerImpl, hashCode, o2.f_2.g);
            b1.j_2.x(composerImpl, o2.f_2.h);
            b1.j_2.B(composerImpl, materializedModifier, o2.f_2.d);
            // dirty & 14 passes uri's own group, and 432 sets fixed bits in the next two groups.
            ma.f_2.a(uri, m2_2.c, null, null, null, null, null, composerImpl, dirty & 14 | 432, 1016);
            b2.c_2 removeIcon = xt.c_2.B(R.drawable.ic_cross_circular_filled, 0, composerImpl);
            p1.h_2 topEnd = p1.c_2.c;
            e0.t_2 boxScope = e0.t_2.b;
            p1.p_2 removeAligned = boxScope.e(modifier, topEnd);
            float iconPadding = Spacing.iconPadding;
            p1.p_2 removePadded = e0.c_2.A(removeAligned, iconPadding);
            float iconSize = Dimens.iconSize;
            p1.p_2 removeSized = m2_2.i(removePadded, iconSize);
            // 32 is onRemove's high bit (mask 112), and 256 below is onEdit's (mask 896).
            boolean removeChanged = (dirty & 112) == 32;
            Object rememberedRemove = composerImpl.P();
            b1.g_2 empty = b1.n_2.a;
            if (removeChanged || rememberedRemove == empty) {
                rememberedRemove = new SwitchLambda(1, onRemove);
                composerImpl.l0(rememberedRemove);
            }
            p1.p_2 removeClickable = z.o_2.i(removeSized, false, null, (Function0) rememberedRemove, 15);
            long iconTint = w1.s_2.g;
            n0_2.a(removeIcon, null, removeClickable, iconTint, composerImpl, 3128, 0);
            b2.c_2 editIcon = xt.c_2.B(R.drawable.ic_edit_circled, 0, composerImpl);
            // Same padding and size as the remove icon; only the alignment argument differs.
            p1.p_2 editModifier = m2_2.i(e0.c_2.A(boxScope.e(modifier, topStart), iconPadding), iconSize);
            boolean editChanged = (dirty & 896) == 256;
            Object rememberedEdit = composerImpl.P();
            if (editChanged || rememberedEdit == empty) {
                rememberedEdit = new SwitchLambda(2, onEdit);
                composerImpl.l0(rememberedEdit);
            }
            n0_2.a(editIcon, null, z.o_2.i(editModifier, false, null, (Function0) rememberedEdit, 15), iconTint, composerImpl, 3128, 0);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            // Receives changed, not dirty.
            scope.d = new ComposeContentLambda((Object) uri, (Object) onRemove, (Object) onEdit, changed, 3);
        }
    }

    public static final void PostSurface(p1.p_2 modifier, Function0 primaryAction, Function0 secondaryAction,
            Function0 tertiaryAction, b1.o_2 composer, int changed) {
        b1.t_2 composerImpl = (b1.t_2) composer;
        composerImpl.c0(-1825262630);
        // 6 fills modifier's group without a check. Mask 1171 covers bit 0 and four groups, and
        // 1170 is 2 + 16 + 128 + 1024.
        int dirty = changed | 6 | (composerImpl.h(primaryAction) ? 32 : 16) | (composerImpl.h(secondaryAction) ? 256 : 128) | (composerImpl.h(tertiaryAction) ? 2048 : 1024);
        p1.p_2 appliedModifier;
        if (composerImpl.S(dirty & 1, (dirty & 1171) != 1170)) {
            appliedModifier = p1.m_2.a;
            o3_2.a(m2_2.d(m2_2.b(appliedModifier, 1.0F), Dimens.surfaceHeight), null, 0L, 0L, 0.0F, Dimens.surfaceElevation,
                    j1.j_2.c(1791898719, new ComposeContentLambda(secondaryAction, primaryAction, (Object) tertiaryAction, 4), composerImpl),
                    composerImpl, 12779520, 94);
        } else {
            composerImpl.V();
            // Only this branch keeps the passed modifier; the other uses p1.m_2.a, which is then
            // what the scope lambda receives.
            appliedModifier = modifier;
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ComposeSlotLambda(appliedModifier, primaryAction, secondaryAction, tertiaryAction, changed, 3);
        }
    }
}
