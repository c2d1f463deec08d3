// Waiting branches of ms.DispatchLambda (not compiled). R8 merged many lambdas into that one class;
// these bodies are kept here verbatim, out of the build: kinds 0-3, 10, 12, 13, 15-17, 19, 26 and the
// old else body are library lambdas (obfuscated Compose, serialization, Room, Koin internals, the
// kind-17 constructor); kinds 5 and 25 are the compiled lambdas of the built readable AddGoalDialogFragment
// and AllCommunitiesFragment, which hold the same code inline (second copies); kinds 4, 7 and 11 read
// members (view-model lazies, the obfuscated spinner colour uc.f_2) that the written FeedbacksActivity,
// OnBoardingMainActivity and SurveyActivity have not; and kinds 9, 14, 21, 22, 24, 27, 28 belong to screens
// and view models that still wait in src/excluded/java. They go back into DispatchLambda.invoke when their
// owners build (kind 18, the profile goals list and title, kind 20, the click of app.theme2.BaseViewHolder, and kinds 6 and 8, the continue buttons of the final onboarding animation and the pre-onboarding screen, are back in DispatchLambda); until then those kinds reach the built class's else branch.
package ms

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.p1_2

import com.bralador.bralador.R
import com.bralador.bralador.activities.FeedbacksActivity
import com.bralador.bralador.activities.MainNavIntents
import com.bralador.bralador.activities.permission.NotificationPermissionActivity
import com.bralador.bralador.managers.server.chat.models.ObjectWithId
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.Community
import com.bralador.bralador.network.response.ContentFeedResponse
import com.bralador.bralador.network.response.PusherMentoredSession
import com.bralador.bralador.ui.aggregated_architecture.community.communities_main_page.CommunitiesMainPageFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.FinalStepAnimationActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingMainActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.PreOnBoardingActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community.AllCommunitiesFragment
import com.bralador.bralador.ui.aggregated_architecture.survey.SurveyActivity

import java.util.Locale

import o2.e2_2

import app.chat6.MergedSuspendBlock
import app.chat6.NotificationErrorHandler
import app.chat6.NotificationHandler
import app.chat6.NotificationUiData
import app.chat6.PersonalUpdateNotifier
import app.chat6.ScopedLoader

/**
 * Each kind casts target and p to the types its body expects, so a kind paired with the wrong
 * target or argument fails with ClassCastException before doing anything.
 */
class DispatchLambdaWaitingBranches(val target: Any?, val kind: Int) {
    /**
     * The marker argument is dropped and kind is fixed at 17, so the branch for that kind can cast
     * target to DispatchLambda.
     */
    constructor(target: DispatchLambda, marker: a8.s3_2?) : this(target, 17)

    /**
     * Kinds 1, 3, 10, 17, 19 and 21 return a computed value. The others return Unit, except the
     * paths that return null after an error call.
     */
    fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val serializer = target as m0_2
                val builder = p as ks.a_2
                // Copies the serializer's b into the builder's b and returns nothing else.
                builder.b = serializer.b
                return Unit
            }
            1 -> {
                val descriptor = target as p0_2
                val index = p as Int
                // Joins the index-th entry of e with the a() text of i(index) using ": ". For
                // example, entries "x" and "Int" give "x: Int".
                return descriptor.e[index] + ": " + descriptor.i(index).a()
            }
            2 -> {
                val observer = target as n1.s_2
                // The whole check-create-register sequence runs under the observer's lock, so two
                // concurrent calls cannot each create and register their own recorded value. The
                // !! on i and b throws NullPointerException if either is missing.
                synchronized(observer.g_3) {
                    val scopeMap = observer.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var recorded = scopeMap.c
                    // A recorded value is created and registered through f.m only on the first
                    // call; later calls reuse the one stored in c.
                    if (recorded == null) {
                        recorded = u.a0_2()
                        scopeMap.c = recorded
                        scopeMap.f.m(scope, recorded)
                    }
                    scopeMap.b(p, token, scope, recorded)
                }
                return Unit
            }
            3 -> {
                val block = target as androidx.room.z0_2
                val statement = p as u8.c_2
                // Runs the block on the statement first. The result is then T() when Y() reports
                // true, and 0 otherwise.
                block.b.invoke(statement)
                return if (statement.Y()) statement.T() else 0
            }
            4 -> {
                val activity = target as FeedbacksActivity
                // The String argument is checked and discarded; this kind only forces the
                // view-model lazy to initialise.
                p as String

                (activity.viewModelLazy as Lazy<*>).value as app.chat7.FeedbacksViewModel
                return Unit
            }
            5 -> {
                val fragment = target as AddGoalDialogFragment
                val community = p as app.goals.add.AddGoalCommunityItem
                val viewModel = (fragment.viewModelLazy as Lazy<*>).value as app.goals.add.AddGoalViewModelImpl
                val communityId = community.communityId

                // The "add_goals" event is logged before the coroutine starts, so it is recorded
                // even if the launched work later fails into CoroutineErrorHandler.
                val analytics = viewModel.analyticsManager
                val event = app.analytics3.GoalsActionEvent("add_goals")
                (analytics as analytics.AnalyticsManagerImpl).logEvent(event)
                // Launches in the view model's own scope, with the handler as context and the
                // chosen community id handed to the block.
                xr.f0_2.A(p1_2.k(viewModel), app.goals.add.CoroutineErrorHandler(viewModel, 0), null,
                    app.bralador.coroutine.MergedCoroutineBlock(viewModel, communityId, null, 10), 2)
                return Unit
            }
            7 -> {
                val activity = target as OnBoardingMainActivity
                val color = p as uc.f_2

                // The colour is resolved with the activity as its context. Kind 11 below does the
                // same for SurveyActivity.
                color.a = z3.a_2.getColor(activity, R.color.button_spinner)
                return Unit
            }
            9 -> {
                val model = target as app.readcontent.ReadContentViewModel
                val screenState = model._screenState
                val resource = p as app.feature.Resource<*>
                // Maps the load status onto the screen state. SUCCESS sets ReadyState, ERROR sets
                // an ErrorResult, and LOADING sets IdleState.
                when (resource.status) {
                    app.feature.LoadState.SUCCESS -> {
                        screenState.k(app.chat7.ReadyState)
                        val response = resource.data as ContentFeedResponse?
                        if (response != null) {
                            val rowsData = model.rows
                            val itemRows = response.contentItems.map { app.readcontent.ReviewItemRow(it) }
                            val header = app.readcontent.ReviewEmptyRow(response.subtitle)
                            // Header first, then the content rows, without duplicates.
                            val set = LinkedHashSet<Any>()
                            set.add(header)
                            set.addAll(itemRows)
                            rowsData.k(set.toList())
                            model.title.k(response.title)
                        }
                    }

                    app.feature.LoadState.ERROR -> screenState.k(app.chat7.ErrorResult(app.chat7.NullErrorType()))
                    app.feature.LoadState.LOADING -> screenState.k(app.chat7.IdleState)
                    else -> {
                        z5.e_2.a()
                        return null
                    }
                }
                return Unit
            }
            10 -> {
                val shape = target as k0.e_2
                val modifier = p as p1.p_2

                // Returns whatever z.o_2.e builds from the modifier, the shared border width,
                // w1.s_2.c and the captured shape.
                return z.o_2.e(modifier, app.ui.dimens.Dimens.borderWidth, w1.s_2.c, shape)
            }
            11 -> {
                val activity = target as SurveyActivity
                val colors = p as uc.f_2

                colors.a = z3.a_2.getColor(activity, R.color.button_spinner)
                return Unit
            }
            12 -> {
                val receiver = target as Context
                val module = p as zt.a_2

                // An Application context is registered under the Application type and also under
                // Context. Any other context is registered under Context only.
                if (receiver is Application) {
                    val definition = pt.a_2(receiver, 0)
                    val qualifier = du.b_2.e
                    val beanKind = wt.b_2.Singleton
                    val secondaryTypes = emptyList<Any>()
                    val primaryType = Application::class
                    val bean = wt.a_2(qualifier, primaryType, null, definition, beanKind, secondaryTypes)
                    val factory = xt.d_2(bean)
                    module.a(factory)
                    // Also bind the application instance as Context.
                    val contextClass = Context::class
                    // Adding Context to the bean's secondary types, and putting the same factory
                    // under the key "<a of Context>::<qualifier>", makes a Context lookup resolve
                    // to the single Application instance.
                    bean.f = bean.f + contextClass
                    val key = gu.a_2.a(contextClass) + "::" + qualifier
                    module.c.put(key, factory)
                } else {
                    // The definition flag differs from the Application path (1 instead of 0). Only
                    // the primary registration through module.a is made here.
                    val definition = pt.a_2(receiver, 1)
                    val qualifier = du.b_2.e
                    val beanKind = wt.b_2.Singleton
                    val secondaryTypes = emptyList<Any>()
                    val primaryType = Context::class
                    val bean = wt.a_2(qualifier, primaryType, null, definition, beanKind, secondaryTypes)
                    module.a(xt.d_2(bean))
                }

                return Unit
            }
            13 -> {
                val drawable = target as Drawable
                val receiver = p as y1.d_2

                val canvas = receiver.h0().e()
                // The size is packed as two float bit patterns: width in the high half, height in the low half.
                drawable.setBounds(0, 0, Float.fromBits((receiver.d() shr 32).toInt()).toInt(),
                    Float.fromBits((receiver.d() and 0xffffffffL).toInt()).toInt())
                drawable.draw(w1.c_2.a(canvas))
                return Unit
            }
            14 -> {
                val communitiesMainPageFragment = target as CommunitiesMainPageFragment
                val tab = p as community2.CommunityTabModel
                // Switches the page to the tab's id; the rest of the tab model is unused.
                communitiesMainPageFragment.selectTab(tab.id)
                return Unit
            }
            15 -> {
                val textInputContent = target as r0.c_2
                val children = p as n0.a_2

                // Calls the content's C with the children and the value o2.k.h reads from the
                // composition local.
                textInputContent.C.invoke(children, o2.k.h(textInputContent, AndroidCompositionLocals_androidKt.b))
                return Unit
            }
            16 -> {
                val event = target as n0.a_2
                (p as Function1<n0.a_2, Any?>).invoke(event)
                return Unit
            }
            17 -> {
                val receiver = target as DispatchLambda

                val node = p as e2_2
                // Only that node type may carry this key. A match forwards node.A to the captured
                // DispatchLambda and returns true.
                if (node is r0.a_2) {
                    receiver.invoke(node.A)
                    return true
                } else {
                    // Any other node reaches the error call, and null is returned if that call
                    // returns.
                    te.v_2.t("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                return null
            }
            19 -> {
                val holder = target as s0.c_2
                // The argument is checked and ignored; the result depends only on the captured
                // holder.
                p as b1.l0_2

                return e.b_2(holder, 10)
            }
            21 -> {
                val participations = target as List<*>
                val community = p as Community
                // Returns the first participation whose id equals the community's id, so a
                // duplicate id later in the list is never used. For example, ids [3, 7] and
                // community 7 give Pair(community, the entry with id 7).
                for (element in participations) {
                    // Every element is cast to ParticipationInfo, so a list holding any other type
                    // throws ClassCastException when the loop reaches it.
                    val info: ObjectWithId = element as ParticipationInfo
                    if (info.id == community.id) {
                        return Pair(community, info)
                    }
                }
                // With no match, the error call runs, and null is returned if it returns.
                z5.e_2.b("Collection contains no element matching the predicate.")
                return null
            }
            22 -> {
                val loader = target as ScopedLoader
                p as User

                // The user value is not read; any user update simply triggers a reload.
                loader.reload()
                return Unit
            }
            24 -> {
                val viewModel = target as app.helpers.feed.HelpersFeedViewModelImpl
                val isNew = p as Boolean

                // The flag travels into the launched block, and failures go to the feed's
                // exception handler.
                xr.f0_2.A(p1_2.k(viewModel), app.helpers.feed.HelpersFeedExceptionHandler(viewModel, 0), null,
                    MergedSuspendBlock(isNew, viewModel, null, 22), 2)

                return Unit
            }
            25 -> {
                val fragment = target as AllCommunitiesFragment
                val item = p as app.dto.challenge.CategoryCommunitiesDto

                // The same lazy is read twice; after the first read it yields the same view model
                // both times.
                val onBoardingViewModelLazy = fragment.onBoardingViewModelLazy as Lazy<*>
                val onBoardingDto = (onBoardingViewModelLazy.value as app.onboarding.OnBoardingViewModel).state.a.value as app.dto.challenge.OnBoardingDto
                val onBoardingViewModel = onBoardingViewModelLazy.value as app.onboarding.OnBoardingViewModel
                // The copy takes the challenge and community ids of the tapped item. The state is
                // written before the event is logged and the navigation runs.
                val updated = onBoardingDto.copy(item.challengeId, item.communityId)
                val stateFlow = onBoardingViewModel.mutableState
                stateFlow.m(null, updated)

                val communitiesViewModel = (fragment.communitiesViewModelLazy as Lazy<*>).value as app.result.CommunitiesViewModel
                val event = app.analytics.events.SelectCommunity(item.name, item.communityId)
                (communitiesViewModel.analyticsManager as analytics.AnalyticsManagerImpl).logEvent(event)
                ec.e_2.h(fragment).c(R.id.action_allCommunitiesFragment_to_myJourneyFragment, null, null)
                return Unit
            }
            26 -> {
                val measurePolicy = target as b1.l1_2
                val measureScope = p as m2.u_2
                // Passes only the high 32 bits of v(). For example, 0x0000006400000032 yields 100.
                measurePolicy.i((measureScope.v() shr 32).toInt())
                return Unit
            }
            27 -> {
                val profileViewModel = target as app.chat7.ProfileViewModel
                val profile = p as User

                val userData = profileViewModel.userData
                // The profile is stored first, and every later read goes back through userData.d()
                // rather than the argument.
                userData.k(profile)
                val allQuestions = profileViewModel.answersByQuestion
                val allAnswers = (userData.d() as User?)?.aboutMeAnswers
                if (allAnswers != null) {
                    // Answers without a question id are skipped. A later answer with the same id
                    // overwrites an earlier one in the map.
                    for (aboutMe in allAnswers) {
                        val questionId = aboutMe.questionId
                        if (questionId != null) {
                            allQuestions[questionId] = aboutMe.answer
                        }
                    }
                }
                // These two keys are always written, even as null when the user has no bio or
                // helper introduction.
                allQuestions["BIO"] = (userData.d() as User?)?.bio
                allQuestions["HELPER_INTRODUCTION"] = (userData.d() as User?)?.buddyProgram?.helperIntroduction

                // kindCode() is called twice. currentKey and the key used for the text below match
                // only if it returns the same value both times.
                profileViewModel.currentKey = profileViewModel.kindCode()
                val editText = profileViewModel.editText
                val key = profileViewModel.kindCode()
                // BIO and HELPER_INTRODUCTION fall back to "". Other keys take the first matching
                // answer, or null when none matches. For example, answers Q1:"a" then Q1:"b" put
                // "a" in the text but "b" in the map.
                val text: String? = when (key) {
                    "BIO" -> (userData.d() as User?)?.bio ?: ""
                    "HELPER_INTRODUCTION" -> (userData.d() as User?)?.buddyProgram?.helperIntroduction ?: ""
                    else -> (userData.d() as User?)?.aboutMeAnswers?.firstOrNull { key == it.questionId }?.answer
                }
                editText.k(app.callbacks4.TextValue(text))

                return Unit
            }
            28 -> {
                val callback = target as ui.chat.MessageLongClickCallback
                p as DialogInterface
                // The dialog argument is unused; dismissal only runs the callback's onDismiss.
                callback.onDismiss.invoke()
                return Unit
            }
            else -> {
                (target as u0.s_2).a(p as e3.g_2)
                return Unit
            }
        }
    }
}
