/*
 * Picks one of nineteen composable bodies, or the one scroll-update step in case 1, by a case
 * index fixed at construction, and runs it with the composer and change flags the caller passes
 * in. Each instance holds the case index and up to three captured values, and invoke casts them to
 * the types that case needs. The cases that draw directly (0, 4, 12, 14, 15, 16) first test the
 * low bits of the change flags and call impl.V() when the test fails. The other cases pass their
 * captures straight to a screen component. Cases 4, 12 and 14 share one node-setup sequence that
 * opens a layout node, sets its values, emits children and closes it with impl.p(true).
 */
package app.community.ui

import actions.ActionHandler
import android.net.Uri
import app.wiring.m2_2
import app.wiring.o2_2
import b1.d3_2
import b1.e1_2
import callbacks.ClickHandler
import chatheader.RoomHeaderComponents
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse
import com.bralador.bralador.managers.server.users.models.User
import dialogs.DialogComponents
import e0.h2_2
import entries.EntryHeader
import entries.EntryItem
import entrylist.EntryComponents
import entrylist.EntryDetailsState
import feed.FeedState
import feedscreen.FeedScreenComponents
import filters.FilterState
import imagepreview.ImagePreviewComponents
import items.ItemUiModel
import kotlin.jvm.internal.f0_2
import l0.t0_2
import layout.LayoutObserver
import model.ActionRowState
import model.MenuState
import palette.AppColors
import resources.Painters
import rowcontent.ActionRowContent
import sheets.OptionsSheetComponents
import strings.StringResources
import app.ui.dimens.Dimens
import app.selection.r0_2
import widgets.ItemCardComponents
import widgets.SheetComponents
import y0.j3_2
import y0.n0_2

/**
 * Holds one case index and three untyped captures, so a single class can stand in for many
 * two-argument lambdas. The meaning and type of each capture depend only on caseIndex, and a wrong
 * pairing fails at the casts in invoke, not here.
 */
class ComposeContentLambda private constructor(
    private val caseIndex: Int,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Always builds case 14. Its parameters are listed in the order third, first, second. Case 14
     * then reads thirdCapture as the first e1_2 state and firstCapture as the second.
     */
    constructor(thirdCapture: e1_2?, firstCapture: e1_2?, secondCapture: j1.e_2?) :
        this(14, firstCapture, secondCapture, thirdCapture)

    /**
     * General form: the caller picks the case and the three captures go in as they are. Overloads
     * with different parameter orders differ only in which argument lands in which capture slot.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, caseIndex: Int) :
        this(caseIndex, firstCapture, secondCapture, thirdCapture)

    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, extra: Int, caseIndex: Int) :
        this(caseIndex, firstCapture, secondCapture, thirdCapture)

    constructor(firstCapture: Any?, thirdCapture: Any?, secondCapture: Function0<*>?, extra: Int, caseIndex: Int) :
        this(caseIndex, firstCapture, secondCapture, thirdCapture)

    constructor(firstCapture: Any?, thirdCapture: Any?, secondCapture: ClickHandler?, caseIndex: Int) :
        this(caseIndex, firstCapture, secondCapture, thirdCapture)

    /**
     * Here the first parameter becomes secondCapture. For case 2, this first argument is the one
     * passed on as onFirstAction.
     */
    constructor(secondCapture: Function0<*>?, firstCapture: Function0<*>?, thirdCapture: Any?, caseIndex: Int) :
        this(caseIndex, firstCapture, secondCapture, thirdCapture)

    /**
     * Always builds case 13. The first argument fills secondCapture, which case 13 passes as
     * onFirstAction, so arguments (a, b, m, x) give ConfirmButtons(a, b, m).
     */
    constructor(secondCapture: Function0<*>?, firstCapture: Function0<*>?, thirdCapture: p1.p_2?, extra: Int) :
        this(13, firstCapture, secondCapture, thirdCapture)

    /**
     * first is the composer, or the scroll value in case 1. second is the change-flag Int and is
     * read only by the cases that draw directly. Every case returns Unit. Any index not in 0–17,
     * negatives included, falls through to the options-sheet case.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? {
        // Sentinel returned by the slot table when nothing has been remembered yet.
        val empty = b1.n_2.a
        val companionModifier = p1.m_2.a
        // Each index selects one composable body sharing this class.
        when (caseIndex) {
            0 -> {
                val menuState = firstCapture as MenuState?
                val onToggle = secondCapture as Function0<Unit>?
                val expanded = thirdCapture as e1_2?
                val composer = first as b1.o_2
                val changed = second as Int
                // Only the value of the low two bits decides the result. For example, changed = 6
                // gives 6 and 3 = 2, so shouldRender is false, while changed = 3 or 1 makes it
                // true.
                val shouldRender = (changed and 3) != 2
                val impl = composer as b1.t_2
                // Skips the body when the composer can reuse the previous result.
                if (impl.S(changed and 1, shouldRender)) {
                    // A null menuState, or one that is not enabled, still opens and closes its own
                    // group, so the two branches stay balanced with distinct keys.
                    if (menuState != null && menuState.isEnabled) {
                        impl.a0(-1901396210)
                        val callbackChanged = impl.f(onToggle)
                        var action = impl.P()
                        // The action stored earlier is reused unless onToggle changed or nothing
                        // was stored. The check is keyed only on onToggle, so a different expanded
                        // on a later pass keeps the earlier action.
                        if (callbackChanged || action === empty) {
                            action = ToggleFlagAction(onToggle, expanded, 1)
                            impl.l0(action)
                        }
                        CommunityComponents.OptionsMenu(action as Function0<Unit>, impl, 0)
                        impl.p(false)
                    } else {
                        impl.a0(-1901092534)
                        impl.p(false)
                    }
                } else {
                    impl.V()
                }
            }

            // Case 1 is a scroll step, not a composable. It reads only first as a Float and
            // ignores second.
            1 -> {
                val offset = firstCapture as f0_2
                val scrollingLogic = secondCapture as o2_2
                val scope = thirdCapture as m2_2
                val value = first as Float
                // The new delta is measured against the running total held in offset.a, not
                // against zero.
                val delta = scrollingLogic.h(scrollingLogic.d(value - offset.a))
                val logic = scope.a
                val consumed = scrollingLogic.d(scrollingLogic.g(logic.c(logic.k_2, delta, 1)))
                // Adding what was consumed keeps later calls relative. If offset.a is 10 and value
                // is 25, the difference passed on is 15. If the chain returns 15, offset.a becomes
                // 25, so a later value of 30 starts from a difference of 5.
                offset.a += consumed
            }

            2 -> {
                val onFirstAction = secondCapture as Function0<Unit>?
                val onSecondAction = firstCapture as Function0<Unit>?
                val imageUri = thirdCapture as d3_2
                val composer = first as b1.o_2
                val changed = second as Int
                val shouldRender = (changed and 3) != 2
                val impl = composer as b1.t_2
                if (impl.S(changed and 1, shouldRender)) {
                    // A null image value is replaced by Uri.EMPTY, so ImagePreview never receives
                    // null from this case.
                    val uri = imageUri.value as Uri? ?: Uri.EMPTY
                    ImagePreviewComponents.ImagePreview(uri, onFirstAction, onSecondAction, impl, 0)
                } else {
                    impl.V()
                }
            }

            3 -> {
                // Unlike case 2, this Uri is passed on as captured and may be null. second is not
                // read.
                val uri = firstCapture as Uri?
                val onFirstAction = secondCapture as Function0<Unit>?
                val onSecondAction = thirdCapture as Function0<Unit>?
                val composer = first as b1.o_2?
                ImagePreviewComponents.ImagePreview(uri, onFirstAction, onSecondAction, composer, b1.j_2.E(1))
            }

            // Lays out a row of three clickable icons with two vertical dividers between them.
            // Each icon's click action is cached in the same way as in case 0.
            4 -> {
                val onCameraClick = secondCapture as Function0<Unit>?
                val onGalleryClick = firstCapture as Function0<Unit>?
                val onTagPeopleClick = thirdCapture as Function0<Unit>?
                val composer = first as b1.o_2
                val changed = second as Int
                val shouldRender = (changed and 3) != 2
                val skipBit = changed and 1
                val impl = composer as b1.t_2
                if (impl.S(skipBit, shouldRender)) {
                    val spacing = Dimens.mediumSpacing
                    val rowModifier = e0.c_2.B(companionModifier, Dimens.largeSpacing, spacing)
                    val verticalCenter = p1.c_2.w
                    val measurePolicy = h2_2.a(e0.h_2.b, verticalCenter, impl, 54)
                    val keyHash = impl.T.hashCode()
                    val locals = impl.l()
                    val materialized = p1.a_2.c(impl, rowModifier)
                    val nodeFactory = o2.f_2.b
                    // This node sequence is the same in cases 4, 12 and 14. The branch on impl.S
                    // picks impl.k with the node factory or impl.o0(). The five b1.j_2 calls then
                    // set the measure policy, locals, key hash and modifier in a fixed order,
                    // before any child is emitted.
                    impl.e0()
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.o0()
                    }
                    b1.j_2.B(impl, measurePolicy, o2.f_2.f)
                    b1.j_2.B(impl, locals, o2.f_2.e)
                    b1.j_2.t(impl, keyHash, o2.f_2.g)
                    b1.j_2.x(impl, o2.f_2.h)
                    b1.j_2.B(impl, materialized, o2.f_2.d)

                    val cameraIcon = Painters.painterFor(R.drawable.ic_cmera_capture_post, 0, impl)
                    val cameraChanged = impl.f(onCameraClick)
                    var cameraAction = impl.P()
                    // The action is rebuilt only when onCameraClick changed or nothing was stored.
                    // Otherwise the earlier InvokeAction is reused, so the modifier chain gets the
                    // same instance.
                    if (cameraChanged || cameraAction === empty) {
                        cameraAction = InvokeAction(3, onCameraClick)
                        impl.l0(cameraAction)
                    }
                    val cameraModifier = e0.c_2.C(
                        z.o_2.i(companionModifier, false, null, cameraAction as Function0<Unit>, 15),
                        spacing, 0.0f, 2
                    )
                    val description = StringResources.stringOf(impl, R.string.content_description_post_content_image)
                    val tint = w1.s_2.g
                    n0_2.a(cameraIcon, description, cameraModifier, tint, impl, 3080, 0)

                    // The divider fills the row height at dividerThickness wide, in the divider
                    // colour and shape. The same divider is drawn again after the gallery icon.
                    val fillHeight = e0.m2_2.b
                    val dividerWidth = Dimens.dividerThickness
                    val dividerModifier = e0.m2_2.m(fillHeight, dividerWidth)
                    val dividerColor = AppColors.dividerColor
                    val dividerShape = w1.z_2.b
                    e0.c_2.g(impl, z.o_2.d(dividerModifier, dividerColor, dividerShape))

                    val galleryIcon = Painters.painterFor(R.drawable.ic_select_from_gallery_post, 0, impl)
                    val galleryChanged = impl.f(onGalleryClick)
                    var galleryAction = impl.P()
                    if (galleryChanged || galleryAction === empty) {
                        // The gallery and tag-people icons repeat the camera pattern, each keyed
                        // on its own callback with a different InvokeAction index.
                        galleryAction = InvokeAction(4, onGalleryClick)
                        impl.l0(galleryAction)
                    }
                    val galleryModifier = e0.c_2.C(
                        z.o_2.i(companionModifier, false, null, galleryAction as Function0<Unit>, 15),
                        spacing, 0.0f, 2
                    )
                    n0_2.a(
                        galleryIcon,
                        StringResources.stringOf(impl, R.string.content_description_post_content_image),
                        galleryModifier, tint, impl, 3080, 0
                    )
                    e0.c_2.g(impl, z.o_2.d(e0.m2_2.m(fillHeight, dividerWidth), dividerColor, dividerShape))

                    val tagPeopleIcon = Painters.painterFor(R.drawable.ic_tag_people_post, 0, impl)
                    val tagPeopleChanged = impl.f(onTagPeopleClick)
                    var tagPeopleAction = impl.P()
                    if (tagPeopleChanged || tagPeopleAction === empty) {
                        tagPeopleAction = InvokeAction(5, onTagPeopleClick)
                        impl.l0(tagPeopleAction)
                    }
                    val tagPeopleModifier = e0.c_2.C(
                        z.o_2.i(companionModifier, false, null, tagPeopleAction as Function0<Unit>, 15),
                        spacing, 0.0f, 2
                    )
                    n0_2.a(
                        tagPeopleIcon,
                        StringResources.stringOf(impl, R.string.content_description_post_content_image),
                        tagPeopleModifier, tint, impl, 3080, 0
                    )
                    // Closes the row node opened by impl.e0(). Every child above must be emitted
                    // before this call.
                    impl.p(true)
                } else {
                    impl.V()
                }
            }

            5 -> {
                // Cases 3, 5–11, 13, 17 and the fallback do not test the change flags. They
                // forward their captures and the composer to one component, with a fixed Int from
                // b1.j_2.E.
                val listModifier = firstCapture as p1.p_2?
                val listItems = secondCapture as List<*>?
                val onItemClick = thirdCapture as Function1<Any?, Unit>?
                val composer = first as b1.o_2?
                com.bumptech.glide.d_2.d(listModifier, listItems, onItemClick, composer, b1.j_2.E(1))
            }

            6 -> {
                val cardModifier = firstCapture as p1.p_2?
                val itemModel = thirdCapture as ItemUiModel?
                val onClick = secondCapture as Function0<Unit>?
                val composer = first as b1.o_2?
                ItemCardComponents.ItemCard(cardModifier, itemModel, onClick, composer, b1.j_2.E(1))
            }

            7 -> {
                val entryItem = firstCapture as EntryItem?
                val onClick = secondCapture as Function0<Unit>?
                val rowModifier = thirdCapture as p1.p_2?
                val composer = first as b1.o_2?
                EntryComponents.EntryRow(entryItem, onClick, rowModifier, composer, b1.j_2.E(1))
            }

            8 -> {
                val entryHeader = firstCapture as EntryHeader?
                val onFirstAction = secondCapture as Function0<Unit>?
                val onSecondAction = thirdCapture as Function0<Unit>?
                val composer = first as b1.o_2?
                EntryComponents.EntryHeaderRow(entryHeader, onFirstAction, onSecondAction, composer, b1.j_2.E(1))
            }

            9 -> {
                val entryItem = firstCapture as EntryItem?
                val detailsState = secondCapture as EntryDetailsState?
                val content = thirdCapture as Function2<Any?, Any?, Unit>?
                val composer = first as b1.o_2?
                EntryComponents.EntryDetails(entryItem, detailsState, content, composer, b1.j_2.E(1))
            }

            10 -> {
                val feedState = firstCapture as FeedState?
                val filterState = secondCapture as FilterState?
                val actionHandler = thirdCapture as ActionHandler?
                val composer = first as b1.o_2?
                FeedScreenComponents.FeedContent(feedState, filterState, actionHandler, composer, b1.j_2.E(1))
            }

            11 -> {
                val containerModifier = firstCapture as p1.p_2?
                val controller = secondCapture as r0_2?
                val content = thirdCapture as j1.e_2?
                val composer = first as b1.o_2?
                t0_2.f(containerModifier, controller, content, composer, b1.j_2.E(385))
            }

            // Wraps content in a box whose modifier reports layout to a LayoutCallback bound to
            // sizeState.
            12 -> {
                val boxModifier = firstCapture as p1.p_2?
                val sizeState = thirdCapture as e1_2?
                val content = secondCapture as j1.e_2
                val composer = first as b1.o_2
                val changed = second as Int
                val shouldRender = (changed and 3) != 2
                val skipBit = changed and 1
                val impl = composer as b1.t_2
                if (impl.S(skipBit, shouldRender)) {
                    var layoutCallback = impl.P()
                    // Only the empty check guards this, so the callback is built once with the
                    // sizeState of the first run. A later sizeState is not picked up while the
                    // stored value stays.
                    if (layoutCallback === empty) {
                        layoutCallback = LayoutCallback(sizeState, 5)
                        impl.l0(layoutCallback)
                    }
                    val observedModifier = m2.x_2.m(boxModifier, layoutCallback as Function1<Any?, Unit>)
                    val measurePolicy = e0.p_2.d(p1.c_2.a, true)
                    val keyHash = impl.T.hashCode()
                    val locals = impl.l()
                    val materialized = p1.a_2.c(impl, observedModifier)
                    val nodeFactory = o2.f_2.b
                    impl.e0()
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.o0()
                    }
                    b1.j_2.B(impl, measurePolicy, o2.f_2.f)
                    b1.j_2.B(impl, locals, o2.f_2.e)
                    b1.j_2.t(impl, keyHash, o2.f_2.g)
                    b1.j_2.x(impl, o2.f_2.h)
                    b1.j_2.B(impl, materialized, o2.f_2.d)
                    // Content is emitted inside the open box node, between the setup calls and
                    // impl.p(true), so it becomes that node's child.
                    content.invoke(impl, 0)
                    impl.p(true)
                } else {
                    impl.V()
                }
            }

            13 -> {
                val onFirstAction = secondCapture as Function0<Unit>?
                val onSecondAction = firstCapture as Function0<Unit>?
                val buttonsModifier = thirdCapture as p1.p_2?
                val composer = first as b1.o_2?
                DialogComponents.ConfirmButtons(onFirstAction, onSecondAction, buttonsModifier, composer, b1.j_2.E(1))
            }

            // Same shape as case 12, but the observer is a LayoutObserver over two states, and the
            // box starts from the companion modifier instead of a captured one.
            14 -> {
                val firstState = thirdCapture as e1_2?
                val secondState = firstCapture as e1_2?
                val content = secondCapture as j1.e_2
                val composer = first as b1.o_2
                val changed = second as Int
                val shouldRender = (changed and 3) != 2
                val skipBit = changed and 1
                val impl = composer as b1.t_2
                if (impl.S(skipBit, shouldRender)) {
                    var layoutObserver = impl.P()
                    // Created once under the same empty-only rule as case 12, so a change to
                    // either state capture is not picked up while the stored observer stays.
                    if (layoutObserver === empty) {
                        layoutObserver = LayoutObserver(4, firstState, secondState)
                        impl.l0(layoutObserver)
                    }
                    val observedModifier = m2.x_2.m(companionModifier, layoutObserver as Function1<Any?, Unit>)
                    // The second argument is false here and true in case 12, which is the only
                    // difference in how the two boxes build their measure policy.
                    val measurePolicy = e0.p_2.d(p1.c_2.a, false)
                    val keyHash = impl.T.hashCode()
                    val locals = impl.l()
                    val materialized = p1.a_2.c(impl, observedModifier)
                    val nodeFactory = o2.f_2.b
                    impl.e0()
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.o0()
                    }
                    b1.j_2.B(impl, measurePolicy, o2.f_2.f)
                    b1.j_2.B(impl, locals, o2.f_2.e)
                    b1.j_2.t(impl, keyHash, o2.f_2.g)
                    b1.j_2.x(impl, o2.f_2.h)
                    b1.j_2.B(impl, materialized, o2.f_2.d)
                    content.invoke(impl, 0)
                    impl.p(true)
                } else {
                    impl.V()
                }
            }

            15 -> {
                val user = firstCapture as User?
                val roomContext = secondCapture as RoomContextResponse?
                val onAvatarClick = thirdCapture as Function1<Any?, Unit>?
                val composer = first as b1.o_2
                val changed = second as Int
                val shouldRender = (changed and 3) != 2
                val skipBit = changed and 1
                val impl = composer as b1.t_2
                if (impl.S(skipBit, shouldRender)) {
                    val fillWidth = e0.m2_2.b(companionModifier, 1.0f)
                    val spacing = Dimens.mediumSpacing
                    // Full-width header with mediumSpacing on three sides and 0 on the remaining
                    // one.
                    val headerModifier = e0.c_2.E(fillWidth, spacing, spacing, spacing, 0.0f, 8)
                    // user is force-unwrapped, so rendering this case with a null user throws a
                    // NullPointerException.
                    RoomHeaderComponents.RoomHeader(headerModifier, user!!, roomContext, onAvatarClick, impl, 0)
                } else {
                    impl.V()
                }
            }

            16 -> {
                val rowState = firstCapture as ActionRowState?
                val onItemClick = thirdCapture as Function1<Any?, Unit>?
                val onAddClick = secondCapture as Function0<Unit>?
                val composer = first as b1.o_2
                val changed = second as Int
                val shouldRender = (changed and 3) != 2
                val skipBit = changed and 1
                val impl = composer as b1.t_2
                if (impl.S(skipBit, shouldRender)) {
                    // Full-width row with mediumSpacing between children, whose content is an
                    // ActionRowContent over the three captures. Note that thirdCapture is the
                    // item-click handler and secondCapture the add handler.
                    e0.c_2.c(
                        e0.m2_2.b(companionModifier, 1.0f), e0.h_2.e, e0.h_2.g(Dimens.mediumSpacing), null, 0, 0,
                        j1.j_2.c(394050126, ActionRowContent(rowState, onItemClick, onAddClick), impl), impl, 1573302
                    )
                } else {
                    impl.V()
                }
            }

            17 -> {
                // Confirmation sheet over a j3_2 state, with two Function0 actions taken from
                // secondCapture and thirdCapture in that order.
                val sheetState = firstCapture as j3_2?
                val onFirstAction = secondCapture as Function0<Unit>?
                val onSecondAction = thirdCapture as Function0<Unit>?
                val composer = first as b1.o_2?
                SheetComponents.ConfirmSheet(sheetState, onFirstAction, onSecondAction, composer, b1.j_2.E(385))
            }

            else -> {
                // Fallback for every index not listed above. Here thirdCapture is the option
                // callback and secondCapture the dismiss action, which is the reverse of case 17's
                // slot order.
                val sheetState = firstCapture as j3_2?
                val onOptionSelected = thirdCapture as Function1<Any?, Unit>?
                val onDismiss = secondCapture as Function0<Unit>?
                val composer = first as b1.o_2?
                OptionsSheetComponents.OptionsSheet(sheetState, onOptionSelected, onDismiss, composer, b1.j_2.E(385))
            }
        }
        // Whatever a case emitted, invoke returns Unit, so callers cannot tell which case ran from
        // the result.
        return Unit
    }
}
