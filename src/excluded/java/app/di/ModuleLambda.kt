package app.di

import app.coroutines.q3_2
import app.community.ui.a0_2
import android.content.ClipboardManager
import android.content.SharedPreferences
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.ContentFeedResponse
import com.bralador.bralador.network.service.ContentPostsService
import app.loyalty.progress.u_2
import app.feature.w_2
import kotlin.collections.h0_2
import app.deeplink.v_2
import app.goals.checkup.e0_2
import app.chat6.a2_2
import app.chat6.d0_2
import app.chat6.h1_2
import app.chat6.h3_2
import app.chat6.j3_2
import app.chat6.k0_2
import app.chat6.k3_2
import app.chat6.m2_2
import app.chat6.n2_2
import app.chat6.o0_2
import app.chat6.q0_2
import app.chat6.r1_2
import app.chat6.s0_2
import app.chat6.t0_2
import app.chat6.v0_2
import app.chat6.y0_2
import app.chat6.y1_2
import app.chat6.y_2
import app.chat6.z0_2
import app.helpers.feed.z_2
import app.chat7.c3_2
import app.chat7.g1_2
import app.chat7.i1_2
import app.chat7.i3
import app.chat7.m0_2
import app.chat7.o1_2
import app.chat7.p0_2
import app.chat7.u0_2
import app.chat7.u1_2
import app.chat7.y2_2
import ui.community.x0_2
import xr.c0_2
import app.questionnaire.x_2

/**
 * Function object whose behaviour is selected by [moduleIndex]: the first cases register
 * dependency definitions in a module, the others are small mapping functions.
 */
class ModuleLambda(val moduleIndex: Int) : Function1<Any?, Any?> {

    /**
     * The u1_2 argument is ignored. The object is fixed to index 29, which matches no numbered
     * case and runs the else branch.
     */
    constructor(parent: u1_2) : this(29)

    /**
     * What input must be depends on moduleIndex. Each case casts it, so a value of the wrong type
     * throws ClassCastException. Cases 0 to 7 fill the module they are given and return Unit; the
     * remaining cases map or test one value.
     */
    override fun invoke(input: Any?): Any? {
        when (moduleIndex) {
            0 -> {
                // Every entry in this case uses the Factory kind, the shared qualifier du.b_2.e, a
                // null third argument and the same h0_2.a list. Throughout this file, Factory
                // definitions are wrapped with xt.a_2(definition, 0) and Singleton ones with
                // xt.d_2(definition). Keep kind and wrapper in step when moving an entry between
                // the two.
                val module = input as zt.a_2
                val factory1 = BindingFactory(10)
                val kind = wt.b_2.Factory
                val emptyList = h0_2.a
                val qualifier = du.b_2.e
                val definition1 = wt.a_2(qualifier, mo.e_2::class, null, factory1, kind, emptyList)
                module.a(xt.a_2(definition1, 0))

                // Factories in this case mix BindingFactory and q3_2. Each entry is fixed by class
                // plus number together, so moving an entry must keep both.
                val factory2 = q3_2(25)
                val definition2 = wt.a_2(qualifier, lo.j_2::class, null, factory2, kind, emptyList)
                module.a(xt.a_2(definition2, 0))

                val factory3 = BindingFactory(2)
                val definition3 = wt.a_2(qualifier, no.g_2::class, null, factory3, kind, emptyList)
                module.a(xt.a_2(definition3, 0))

                val factory4 = BindingFactory(3)
                val definition4 = wt.a_2(qualifier, zm.d_2::class, null, factory4, kind, emptyList)
                module.a(xt.a_2(definition4, 0))

                val factory5 = BindingFactory(4)
                val definition5 = wt.a_2(qualifier, ml.b_2::class, null, factory5, kind, emptyList)
                module.a(xt.a_2(definition5, 0))

                val factory6 = BindingFactory(5)
                val definition6 = wt.a_2(qualifier, an.s_2::class, null, factory6, kind, emptyList)
                module.a(xt.a_2(definition6, 0))

                val factory7 = BindingFactory(6)
                val definition7 = wt.a_2(qualifier, bi.f_2::class, null, factory7, kind, emptyList)
                module.a(xt.a_2(definition7, 0))

                val factory8 = BindingFactory(7)
                val definition8 = wt.a_2(qualifier, hn.e_2::class, null, factory8, kind, emptyList)
                module.a(xt.a_2(definition8, 0))

                val factory9 = BindingFactory(8)
                val definition9 = wt.a_2(qualifier, zh.t_2::class, null, factory9, kind, emptyList)
                module.a(xt.a_2(definition9, 0))

                val factory10 = BindingFactory(9)
                val definition10 = wt.a_2(qualifier, dl.j0_2::class, null, factory10, kind, emptyList)
                module.a(xt.a_2(definition10, 0))

                val factory11 = BindingFactory(11)
                val definition11 = wt.a_2(qualifier, dl.h0_2::class, null, factory11, kind, emptyList)
                module.a(xt.a_2(definition11, 0))

                val factory12 = BindingFactory(12)
                val definition12 = wt.a_2(qualifier, dl.f_2::class, null, factory12, kind, emptyList)
                module.a(xt.a_2(definition12, 0))

                val factory13 = BindingFactory(13)
                val definition13 = wt.a_2(qualifier, qm.n_2::class, null, factory13, kind, emptyList)
                module.a(xt.a_2(definition13, 0))

                val factory14 = BindingFactory(14)
                val definition14 = wt.a_2(qualifier, dl.v_2::class, null, factory14, kind, emptyList)
                module.a(xt.a_2(definition14, 0))

                val factory15 = BindingFactory(15)
                val definition15 = wt.a_2(qualifier, dl.r::class, null, factory15, kind, emptyList)
                module.a(xt.a_2(definition15, 0))

                val factory16 = BindingFactory(16)
                val definition16 = wt.a_2(qualifier, nm.c_2::class, null, factory16, kind, emptyList)
                module.a(xt.a_2(definition16, 0))

                val factory17 = BindingFactory(17)
                val definition17 = wt.a_2(qualifier, wm.c_2::class, null, factory17, kind, emptyList)
                module.a(xt.a_2(definition17, 0))

                val factory18 = q3_2(22)
                val definition18 = wt.a_2(qualifier, rm.d_2::class, null, factory18, kind, emptyList)
                module.a(xt.a_2(definition18, 0))

                val factory19 = q3_2(23)
                val definition19 = wt.a_2(qualifier, sm.h_2::class, null, factory19, kind, emptyList)
                module.a(xt.a_2(definition19, 0))

                val factory20 = q3_2(24)
                val definition20 = wt.a_2(qualifier, cp.c_2::class, null, factory20, kind, emptyList)
                module.a(xt.a_2(definition20, 0))

                val factory21 = q3_2(26)
                val definition21 = wt.a_2(qualifier, km.b_2::class, null, factory21, kind, emptyList)
                module.a(xt.a_2(definition21, 0))

                val factory22 = q3_2(27)
                val definition22 = wt.a_2(qualifier, im.f_2::class, null, factory22, kind, emptyList)
                module.a(xt.a_2(definition22, 0))

                val factory23 = q3_2(28)
                val definition23 = wt.a_2(qualifier, ao.j_2::class, null, factory23, kind, emptyList)
                module.a(xt.a_2(definition23, 0))

                val factory24 = q3_2(29)
                val definition24 = wt.a_2(qualifier, go.f_2::class, null, factory24, kind, emptyList)
                module.a(xt.a_2(definition24, 0))

                val factory25 = BindingFactory(0)
                val definition25 = wt.a_2(qualifier, fo.d_2::class, null, factory25, kind, emptyList)
                module.a(xt.a_2(definition25, 0))

                val factory26 = BindingFactory(1)
                val definition26 = wt.a_2(qualifier, zo.a_2::class, null, factory26, kind, emptyList)
                module.a(xt.a_2(definition26, 0))

                return Unit
            }
            1 -> {
                // Five definitions are added here. Singletons sit alongside one Factory entry, so
                // the kind is chosen per definition, not per case.
                val module = input as zt.a_2
                val factory1 = BindingFactory(18)
                val kind = wt.b_2.Singleton
                val emptyList = h0_2.a
                val qualifier = du.b_2.e
                val definition1 = wt.a_2(qualifier, mi.b_2::class, null, factory1, kind, emptyList)
                module.a(xt.d_2(definition1))

                val factory2 = BindingFactory(19)
                val definition2 = wt.a_2(qualifier, oi.a_2::class, null, factory2, kind, emptyList)
                module.a(xt.d_2(definition2))

                val factory3 = BindingFactory(20)
                // oi.c_2 is the only Factory entry in this case, so it takes factoryKind and the
                // two-argument xt.a_2 wrapper.
                val factoryKind = wt.b_2.Factory
                val definition3 = wt.a_2(qualifier, oi.c_2::class, null, factory3, factoryKind, emptyList)
                module.a(xt.a_2(definition3, 0))

                val factory4 = BindingFactory(21)
                val definition4 = wt.a_2(qualifier, ni.a_2::class, null, factory4, kind, emptyList)
                module.a(xt.d_2(definition4))

                val factory5 = BindingFactory(22)
                val definition5 = wt.a_2(qualifier, ni.b_2::class, null, factory5, kind, emptyList)
                module.a(xt.d_2(definition5))

                return Unit
            }
            2 -> {
                val module = input as zt.a_2
                val factory1 = BindingFactory(26)
                val kind = wt.b_2.Singleton
                val emptyList = h0_2.a
                val qualifier = du.b_2.e
                // BraladorDb is the only Singleton in this case; the other eight entries use the
                // Factory kind.
                val definition1 = wt.a_2(qualifier, BraladorDb::class, null, factory1, kind, emptyList)
                module.a(xt.d_2(definition1))

                val factory2 = BindingFactory(27)
                val factoryKind = wt.b_2.Factory
                val definition2 = wt.a_2(qualifier, ih.i_2::class, null, factory2, factoryKind, emptyList)
                module.a(xt.a_2(definition2, 0))

                val factory3 = BindingFactory(28)
                val definition3 = wt.a_2(qualifier, ih.o_2::class, null, factory3, factoryKind, emptyList)
                module.a(xt.a_2(definition3, 0))

                val factory4 = BindingFactory(29)
                val definition4 = wt.a_2(qualifier, ih.n_2::class, null, factory4, factoryKind, emptyList)
                module.a(xt.a_2(definition4, 0))

                val factory5 = DependencyFactory(0)
                val definition5 = wt.a_2(qualifier, ih.l_2::class, null, factory5, factoryKind, emptyList)
                module.a(xt.a_2(definition5, 0))

                val factory6 = DependencyFactory(1)
                val definition6 = wt.a_2(qualifier, ih.c_2::class, null, factory6, factoryKind, emptyList)
                module.a(xt.a_2(definition6, 0))

                val factory7 = DependencyFactory(2)
                val definition7 = wt.a_2(qualifier, jh.i_2::class, null, factory7, factoryKind, emptyList)
                module.a(xt.a_2(definition7, 0))

                val factory8 = DependencyFactory(3)
                val definition8 = wt.a_2(qualifier, mh.a_2::class, null, factory8, factoryKind, emptyList)
                module.a(xt.a_2(definition8, 0))

                val factory9 = BindingFactory(25)
                val definition9 = wt.a_2(qualifier, oh.b_2::class, null, factory9, factoryKind, emptyList)
                module.a(xt.a_2(definition9, 0))

                return Unit
            }
            3 -> {
                val module = input as zt.a_2
                val factory1 = DependencyFactory(14)
                val kind = wt.b_2.Singleton
                val emptyList = h0_2.a
                val qualifier = du.b_2.e
                val definition1 = wt.a_2(qualifier, iq.x_2::class, null, factory1, kind, emptyList)
                // The wrapper is kept in a local so that the same object is both registered with
                // module.a and added to the eager list.
                val instance1 = xt.d_2(definition1)
                module.a(instance1)
                // singletons added here are created at start
                val eagerInstances = module.b
                // Each eager entry is registered first and listed second; the entries below follow
                // the same order.
                eagerInstances.add(instance1)

                val factory2 = DependencyFactory(6)
                val definition2 = wt.a_2(qualifier, li.a_2::class, null, factory2, kind, emptyList)
                module.a(xt.d_2(definition2))

                val factory3 = DependencyFactory(18)
                val definition3 = wt.a_2(qualifier, li.e_2::class, null, factory3, kind, emptyList)
                module.a(xt.d_2(definition3))

                val factory4 = DependencyFactory(21)
                // Factory kind first appears here. After this point, each of the 32 entries in
                // this case picks kind or factoryKind on its own.
                val factoryKind = wt.b_2.Factory
                val definition4 = wt.a_2(qualifier, vi.b_2::class, null, factory4, factoryKind, emptyList)
                module.a(xt.a_2(definition4, 0))

                val factory5 = DependencyFactory(22)
                val definition5 = wt.a_2(qualifier, vi.a_2::class, null, factory5, kind, emptyList)
                module.a(xt.d_2(definition5))

                val factory6 = DependencyFactory(23)
                val definition6 = wt.a_2(qualifier, yi.d_2::class, null, factory6, kind, emptyList)
                module.a(xt.d_2(definition6))

                val factory7 = DependencyFactory(24)
                val definition7 = wt.a_2(qualifier, li.j_2::class, null, factory7, kind, emptyList)
                module.a(xt.d_2(definition7))

                val factory8 = DependencyFactory(26)
                val definition8 = wt.a_2(qualifier, cj.b_2::class, null, factory8, kind, emptyList)
                module.a(xt.d_2(definition8))

                val factory9 = DependencyFactory(27)
                val definition9 = wt.a_2(qualifier, com.bralador.bralador.fragments.search.n_2::class, null, factory9, kind, emptyList)
                module.a(xt.d_2(definition9))

                val factory10 = DependencyFactory(28)
                val definition10 = wt.a_2(qualifier, bj.a_2::class, null, factory10, kind, emptyList)
                module.a(xt.d_2(definition10))

                val factory11 = DependencyFactory(25)
                val definition11 = wt.a_2(qualifier, xi.c_2::class, null, factory11, kind, emptyList)
                val instance11 = xt.d_2(definition11)
                module.a(instance11)
                // Seven entries in this case join the eager list: iq.x_2, xi.c_2, a2_2, cl.d_2,
                // nj.d_2, dk.a_2 and cj.a_2. All seven are Singleton kind, and no Factory entry is
                // added to the list here.
                eagerInstances.add(instance11)

                val factory12 = DependencyFactory(29)
                val definition12 = wt.a_2(qualifier, xi.e_2::class, null, factory12, kind, emptyList)
                module.a(xt.d_2(definition12))

                val factory13 = ProviderFactory(0)
                val definition13 = wt.a_2(qualifier, li.f_2::class, null, factory13, kind, emptyList)
                module.a(xt.d_2(definition13))

                val factory14 = ProviderFactory(1)
                val definition14 = wt.a_2(qualifier, a2_2::class, null, factory14, kind, emptyList)
                val instance14 = xt.d_2(definition14)
                module.a(instance14)
                eagerInstances.add(instance14)

                val factory15 = ProviderFactory(2)
                val definition15 = wt.a_2(qualifier, cl.d_2::class, null, factory15, kind, emptyList)
                val instance15 = xt.d_2(definition15)
                module.a(instance15)
                eagerInstances.add(instance15)

                val factory16 = ProviderFactory(3)
                val definition16 = wt.a_2(qualifier, cl.u_2::class, null, factory16, factoryKind, emptyList)
                module.a(xt.a_2(definition16, 0))

                val factory17 = ProviderFactory(4)
                val definition17 = wt.a_2(qualifier, dg.b_2::class, null, factory17, factoryKind, emptyList)
                module.a(xt.a_2(definition17, 0))

                val factory18 = ProviderFactory(5)
                val definition18 = wt.a_2(qualifier, cl.c_2::class, null, factory18, factoryKind, emptyList)
                module.a(xt.a_2(definition18, 0))

                val factory19 = DependencyFactory(4)
                val definition19 = wt.a_2(qualifier, ik.b_2::class, null, factory19, kind, emptyList)
                module.a(xt.d_2(definition19))

                val factory20 = DependencyFactory(5)
                val definition20 = wt.a_2(qualifier, ch.b_2::class, null, factory20, kind, emptyList)
                module.a(xt.d_2(definition20))

                val factory21 = DependencyFactory(7)
                val definition21 = wt.a_2(qualifier, xj.b_2::class, null, factory21, kind, emptyList)
                module.a(xt.d_2(definition21))

                val factory22 = DependencyFactory(8)
                val definition22 = wt.a_2(qualifier, yi.b_2::class, null, factory22, kind, emptyList)
                module.a(xt.d_2(definition22))

                val factory23 = DependencyFactory(9)
                val definition23 = wt.a_2(qualifier, ui.b_2::class, null, factory23, factoryKind, emptyList)
                module.a(xt.a_2(definition23, 0))

                val factory24 = DependencyFactory(10)
                val definition24 = wt.a_2(qualifier, vi.c_2::class, null, factory24, factoryKind, emptyList)
                module.a(xt.a_2(definition24, 0))

                val factory25 = DependencyFactory(11)
                val definition25 = wt.a_2(qualifier, nj.d_2::class, null, factory25, kind, emptyList)
                val instance25 = xt.d_2(definition25)
                module.a(instance25)
                eagerInstances.add(instance25)

                val factory26 = DependencyFactory(12)
                val definition26 = wt.a_2(qualifier, dk.a_2::class, null, factory26, kind, emptyList)
                val instance26 = xt.d_2(definition26)
                module.a(instance26)
                eagerInstances.add(instance26)

                val factory27 = DependencyFactory(13)
                val definition27 = wt.a_2(qualifier, li.k::class, null, factory27, factoryKind, emptyList)
                module.a(xt.a_2(definition27, 0))

                val factory28 = DependencyFactory(15)
                val definition28 = wt.a_2(qualifier, xi.a_2::class, null, factory28, factoryKind, emptyList)
                module.a(xt.a_2(definition28, 0))

                val factory29 = DependencyFactory(16)
                val definition29 = wt.a_2(qualifier, dj.b_2::class, null, factory29, kind, emptyList)
                module.a(xt.d_2(definition29))

                val factory30 = DependencyFactory(17)
                val definition30 = wt.a_2(qualifier, cj.a_2::class, null, factory30, kind, emptyList)
                val instance30 = xt.d_2(definition30)
                module.a(instance30)
                eagerInstances.add(instance30)

                val factory31 = DependencyFactory(19)
                val definition31 = wt.a_2(qualifier, ck.b_2::class, null, factory31, factoryKind, emptyList)
                module.a(xt.a_2(definition31, 0))

                val factory32 = DependencyFactory(20)
                val definition32 = wt.a_2(qualifier, jk.b_2::class, null, factory32, factoryKind, emptyList)
                module.a(xt.a_2(definition32, 0))

                return Unit
            }
            4 -> {
                val module = input as zt.a_2
                val factory1 = ProviderFactory(16)
                val kind = wt.b_2.Factory
                val emptyList = h0_2.a
                val qualifier = du.b_2.e
                // This case adds 32 definitions and starts with the Factory kind. singletonKind
                // covers the six Singleton entries: lj.b_2, tj.b_2, kj.b_2, yi.c_2, hj.e_2 and
                // mk.b_2.
                val definition1 = wt.a_2(qualifier, com.bralador.bralador.managers.diimpls.gsonconverter.a_2::class, null, factory1, kind, emptyList)
                module.a(xt.a_2(definition1, 0))

                val factory2 = ProviderFactory(8)
                val singletonKind = wt.b_2.Singleton
                val definition2 = wt.a_2(qualifier, lj.b_2::class, null, factory2, singletonKind, emptyList)
                module.a(xt.d_2(definition2))

                val factory3 = ProviderFactory(20)
                val definition3 = wt.a_2(qualifier, tj.b_2::class, null, factory3, singletonKind, emptyList)
                module.a(xt.d_2(definition3))

                val factory4 = ProviderFactory(23)
                val definition4 = wt.a_2(qualifier, qj.d_2::class, null, factory4, kind, emptyList)
                module.a(xt.a_2(definition4, 0))

                val factory5 = ProviderFactory(24)
                val definition5 = wt.a_2(qualifier, kj.a_2::class, null, factory5, kind, emptyList)
                module.a(xt.a_2(definition5, 0))

                val factory6 = ProviderFactory(25)
                val definition6 = wt.a_2(qualifier, vj.a_2::class, null, factory6, kind, emptyList)
                module.a(xt.a_2(definition6, 0))

                val factory7 = ProviderFactory(26)
                val definition7 = wt.a_2(qualifier, pk.e_2::class, null, factory7, kind, emptyList)
                module.a(xt.a_2(definition7, 0))

                val factory8 = ProviderFactory(28)
                val definition8 = wt.a_2(qualifier, ak.e_2::class, null, factory8, kind, emptyList)
                module.a(xt.a_2(definition8, 0))

                val factory9 = ProviderFactory(29)
                val definition9 = wt.a_2(qualifier, uj.a_2::class, null, factory9, kind, emptyList)
                module.a(xt.a_2(definition9, 0))

                val factory10 = DataFactory(0)
                val definition10 = wt.a_2(qualifier, xj.c_2::class, null, factory10, kind, emptyList)
                module.a(xt.a_2(definition10, 0))

                val factory11 = ProviderFactory(27)
                val definition11 = wt.a_2(qualifier, qj.c_2::class, null, factory11, kind, emptyList)
                module.a(xt.a_2(definition11, 0))

                val factory12 = DataFactory(1)
                val definition12 = wt.a_2(qualifier, hj.c_2::class, null, factory12, kind, emptyList)
                module.a(xt.a_2(definition12, 0))

                val factory13 = DataFactory(2)
                val definition13 = wt.a_2(qualifier, mj.a_2::class, null, factory13, kind, emptyList)
                module.a(xt.a_2(definition13, 0))

                val factory14 = DataFactory(3)
                val definition14 = wt.a_2(qualifier, com.bralador.bralador.managers.server.feed.a_2::class, null, factory14, kind, emptyList)
                module.a(xt.a_2(definition14, 0))

                val factory15 = DataFactory(4)
                val definition15 = wt.a_2(qualifier, pk.m_2::class, null, factory15, kind, emptyList)
                module.a(xt.a_2(definition15, 0))

                val factory16 = DataFactory(5)
                val definition16 = wt.a_2(qualifier, pk.i_2::class, null, factory16, kind, emptyList)
                module.a(xt.a_2(definition16, 0))

                val factory17 = DataFactory(6)
                val definition17 = wt.a_2(qualifier, pk.n_2::class, null, factory17, kind, emptyList)
                module.a(xt.a_2(definition17, 0))

                val factory18 = DataFactory(7)
                val definition18 = wt.a_2(qualifier, pk.k::class, null, factory18, kind, emptyList)
                module.a(xt.a_2(definition18, 0))

                val factory19 = ProviderFactory(6)
                val definition19 = wt.a_2(qualifier, pk.j_2::class, null, factory19, kind, emptyList)
                module.a(xt.a_2(definition19, 0))

                val factory20 = ProviderFactory(7)
                val definition20 = wt.a_2(qualifier, pk.d_2::class, null, factory20, kind, emptyList)
                module.a(xt.a_2(definition20, 0))

                val factory21 = ProviderFactory(9)
                val definition21 = wt.a_2(qualifier, pk.h_2::class, null, factory21, kind, emptyList)
                module.a(xt.a_2(definition21, 0))

                val factory22 = ProviderFactory(10)
                val definition22 = wt.a_2(qualifier, pk.b_2::class, null, factory22, kind, emptyList)
                module.a(xt.a_2(definition22, 0))

                val factory23 = ProviderFactory(11)
                val definition23 = wt.a_2(qualifier, pk.c_2::class, null, factory23, kind, emptyList)
                module.a(xt.a_2(definition23, 0))

                val factory24 = ProviderFactory(12)
                val definition24 = wt.a_2(qualifier, pk.f_2::class, null, factory24, kind, emptyList)
                module.a(xt.a_2(definition24, 0))

                val factory25 = ProviderFactory(13)
                val definition25 = wt.a_2(qualifier, pk.g_2::class, null, factory25, kind, emptyList)
                module.a(xt.a_2(definition25, 0))

                val factory26 = ProviderFactory(14)
                val definition26 = wt.a_2(qualifier, pk.a_2::class, null, factory26, kind, emptyList)
                module.a(xt.a_2(definition26, 0))

                val factory27 = ProviderFactory(15)
                // ContentPostsService uses the Factory kind, so every request runs
                // ProviderFactory(15) again.
                val definition27 = wt.a_2(qualifier, ContentPostsService::class, null, factory27, kind, emptyList)
                module.a(xt.a_2(definition27, 0))

                val factory28 = ProviderFactory(17)
                val definition28 = wt.a_2(qualifier, pk.l_2::class, null, factory28, kind, emptyList)
                module.a(xt.a_2(definition28, 0))

                val factory29 = ProviderFactory(18)
                val definition29 = wt.a_2(qualifier, kj.b_2::class, null, factory29, singletonKind, emptyList)
                module.a(xt.d_2(definition29))

                val factory30 = ProviderFactory(19)
                val definition30 = wt.a_2(qualifier, yi.c_2::class, null, factory30, singletonKind, emptyList)
                module.a(xt.d_2(definition30))

                val factory31 = ProviderFactory(21)
                val definition31 = wt.a_2(qualifier, hj.e_2::class, null, factory31, singletonKind, emptyList)
                module.a(xt.d_2(definition31))

                val factory32 = ProviderFactory(22)
                val definition32 = wt.a_2(qualifier, mk.b_2::class, null, factory32, singletonKind, emptyList)
                module.a(xt.d_2(definition32))

                return Unit
            }
            5 -> {
                // Cases 5, 6 and 7 hand the module to helper methods. Like the inline cases, they
                // return Unit.
                return defineCoreModule(input)
            }
            6 -> {
                return defineManagerModule(input)
            }
            7 -> {
                return defineRepositoryModule(input)
            }
            8 -> {
                val target = input as uc.f_2
                // The only change made is writing -1 into a; nothing else on the target is
                // touched.
                target.a = -1
                return Unit
            }
            9 -> {
                val result = input as MatchResult
                // groupValues[1] is the first capturing group of the outer match. The caller's
                // pattern must define one, or this throws IndexOutOfBoundsException.
                val html = result.groupValues[1]
                val options = setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)
                val items = Regex("<li[^>]*>(.*?)</li>", options).findAll(html)
                // This uses the same list extraction as case 10. Items go through
                // ServiceFactory3(21) and ur.g_2 instead of case 11 and ur.o_2, so the two cases
                // can format items differently.
                val transform = ServiceFactory3(21)
                return "\n" + ur.n_2.d(ur.g_2(items, transform, 1), "\n") + "\n"
            }
            10 -> {
                val result = input as MatchResult
                val html = result.groupValues[1]
                val options = setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)
                // The lazy ".*?" ends each item at the first closing </li>. DOT_MATCHES_ALL lets
                // an item span line breaks, and IGNORE_CASE also accepts <LI> and </LI>.
                // Attributes on the opening tag are skipped by "[^>]*".
                val items = Regex("<li[^>]*>(.*?)</li>", options).findAll(html)
                // Case 11 is the item transform here. Change the two together when the item format
                // changes.
                val transform = ModuleLambda(11)
                // A newline is added before and after whatever the inner call returns. This
                // happens even when no <li> matched.
                return "\n" + ur.n_2.d(ur.o_2(items, transform, 1), "\n") + "\n"
            }
            11 -> {
                val result = input as MatchResult
                // Group 1 holds the inner text of one <li> match from case 10. The MatchResult
                // therefore needs at least one capturing group; without one this line throws
                // IndexOutOfBoundsException.
                val item = result.groupValues[1].trim()
                // Trimming runs before the <br> replacement, so only outer whitespace is dropped
                // and line breaks written as tags survive. The pattern accepts <br>, <br/> and <br
                // /> in any letter case. Example: group 1 = "  one<BR />two " gives "• one\ntwo".
                return "\u2022 " + Regex("<br\\s*/?>", RegexOption.IGNORE_CASE).replace(item, "\n")
            }
            12 -> {
                // The cast is the only check. Null and any nj.e_2 give true, and any other value
                // throws ClassCastException.
                input as nj.e_2?
                return true
            }
            13 -> {
                val response = input as ContentFeedResponse?
                return iq.v_2(iq.c0_2.SUCCESS, response, null)
            }
            14 -> {
                val response = input as ContentFeedResponse?
                return iq.v_2(iq.c0_2.SUCCESS, response, null)
            }
            15 -> {
                val user = input as User?
                return user?.m() != null
            }
            16 -> {
                val body = input as wk.b_2?
                return iq.v_2(iq.c0_2.SUCCESS, body, null)
            }
            17 -> {
                val body = input as wk.b_2?
                return iq.v_2(iq.c0_2.SUCCESS, body, null)
            }
            18 -> {
                val body = input as wk.b_2?
                return iq.v_2(iq.c0_2.SUCCESS, body, null)
            }
            19 -> {
                val body = input as wk.b_2?
                return iq.v_2(iq.c0_2.SUCCESS, body, null)
            }
            20 -> {
                val body = input as wk.b_2?
                return iq.v_2(iq.c0_2.SUCCESS, body, null)
            }
            21 -> {
                val body = input as wk.b_2?
                return iq.v_2(iq.c0_2.SUCCESS, body, null)
            }
            22 -> {
                val target = input as p1.p_2
                return target.d(e0.m2_2.b)
            }
            23 -> {
                return (input as bi.l_2).a
            }
            24 -> {
                return (input as bi.l_2).b
            }
            25 -> {
                // Only the cast matters here; the value itself is never used.
                input as iq.v_2?
                return Unit
            }
            26 -> {
                val step = input as p0_2
                // The result is true for every step except NONE. Case 28 repeats the same test.
                return step.c != JourneyStep.a_2.NONE
            }
            27 -> {
                val step = input as p0_2
                val stepId = step.a
                // The id is passed through unchanged, and the enum in c is turned into
                // JourneyStep's type by type(). NONE is not filtered here; cases 26 and 28 are the
                // tests for that.
                val type = step.c.type()
                return JourneyStep(stepId, type)
            }
            28 -> {
                val step = input as p0_2
                return step.c != JourneyStep.a_2.NONE
            }
            else -> {
                input as User?
                return Unit
            }
        }
    }

    /**
     * Fills the module passed as o and throws ClassCastException if o is not a zt.a_2. Returns
     * Unit once all 35 definitions are added.
     */
    private fun defineCoreModule(o: Any?): Any {
        val module = o as zt.a_2
        // Every entry in this module is Singleton kind except bi.k.
        val factory1 = DataFactory(18)
        val kind = wt.b_2.Singleton
        val emptyList = h0_2.a
        val clazz = vk.e_2::class
        val qualifier = du.b_2.e
        val definition1 = wt.a_2(qualifier, clazz, null, factory1, kind, emptyList)
        module.a(xt.d_2(definition1))

        val factory2 = DataFactory(10)
        val definition2 = wt.a_2(qualifier, n2_2::class, null, factory2, kind, emptyList)
        module.a(xt.d_2(definition2))

        val factory3 = DataFactory(22)
        val definition3 = wt.a_2(qualifier, sk.j0_2::class, null, factory3, kind, emptyList)
        module.a(xt.d_2(definition3))

        val factory4 = DataFactory(28)
        val definition4 = wt.a_2(qualifier, sk.s_2::class, null, factory4, kind, emptyList)
        module.a(xt.d_2(definition4))

        val factory5 = ServiceFactory(0)
        val definition5 = wt.a_2(qualifier, sk.h_2::class, null, factory5, kind, emptyList)
        module.a(xt.d_2(definition5))

        val factory6 = ServiceFactory(1)
        val definition6 = wt.a_2(qualifier, y1_2::class, null, factory6, kind, emptyList)
        module.a(xt.d_2(definition6))

        val factory7 = ServiceFactory(2)
        val definition7 = wt.a_2(qualifier, j3_2::class, null, factory7, kind, emptyList)
        module.a(xt.d_2(definition7))

        val factory8 = ServiceFactory(3)
        val definition8 = wt.a_2(qualifier, uk.a_2::class, null, factory8, kind, emptyList)
        module.a(xt.d_2(definition8))

        val factory9 = ServiceFactory(4)
        val definition9 = wt.a_2(qualifier, k3_2::class, null, factory9, kind, emptyList)
        module.a(xt.d_2(definition9))

        val factory10 = ServiceFactory(5)
        val factoryKind = wt.b_2.Factory
        // bi.k is the only Factory entry here, so it takes the two-argument xt.a_2 wrapper.
        val definition10 = wt.a_2(qualifier, bi.k::class, null, factory10, factoryKind, emptyList)
        module.a(xt.a_2(definition10, 0))

        val factory11 = DataFactory(29)
        val definition11 = wt.a_2(qualifier, sk.u1_2::class, null, factory11, kind, emptyList)
        module.a(xt.d_2(definition11))

        val factory12 = ServiceFactory(6)
        val definition12 = wt.a_2(qualifier, sk.t_2::class, null, factory12, kind, emptyList)
        module.a(xt.d_2(definition12))

        val factory13 = ServiceFactory(7)
        val definition13 = wt.a_2(qualifier, y0_2::class, null, factory13, kind, emptyList)
        module.a(xt.d_2(definition13))

        val factory14 = ServiceFactory(8)
        val definition14 = wt.a_2(qualifier, m2_2::class, null, factory14, kind, emptyList)
        module.a(xt.d_2(definition14))

        val factory15 = ServiceFactory(9)
        val definition15 = wt.a_2(qualifier, z0_2::class, null, factory15, kind, emptyList)
        module.a(xt.d_2(definition15))

        val factory16 = ServiceFactory(10)
        val definition16 = wt.a_2(qualifier, sk.d_2::class, null, factory16, kind, emptyList)
        module.a(xt.d_2(definition16))

        val factory17 = ServiceFactory(11)
        val definition17 = wt.a_2(qualifier, v0_2::class, null, factory17, kind, emptyList)
        module.a(xt.d_2(definition17))

        val factory18 = ServiceFactory(12)
        val definition18 = wt.a_2(qualifier, r1_2::class, null, factory18, kind, emptyList)
        module.a(xt.d_2(definition18))

        val factory19 = DataFactory(8)
        val definition19 = wt.a_2(qualifier, h1_2::class, null, factory19, kind, emptyList)
        module.a(xt.d_2(definition19))

        val factory20 = DataFactory(9)
        val definition20 = wt.a_2(qualifier, t0_2::class, null, factory20, kind, emptyList)
        module.a(xt.d_2(definition20))

        val factory21 = DataFactory(11)
        val definition21 = wt.a_2(qualifier, sk.f_2::class, null, factory21, kind, emptyList)
        module.a(xt.d_2(definition21))

        val factory22 = DataFactory(12)
        val definition22 = wt.a_2(qualifier, y_2::class, null, factory22, kind, emptyList)
        module.a(xt.d_2(definition22))

        val factory23 = DataFactory(13)
        val definition23 = wt.a_2(qualifier, o0_2::class, null, factory23, kind, emptyList)
        module.a(xt.d_2(definition23))

        val factory24 = DataFactory(14)
        val definition24 = wt.a_2(qualifier, h3_2::class, null, factory24, kind, emptyList)
        module.a(xt.d_2(definition24))

        val factory25 = DataFactory(15)
        val definition25 = wt.a_2(qualifier, sk.q_2::class, null, factory25, kind, emptyList)
        module.a(xt.d_2(definition25))

        val factory26 = DataFactory(16)
        val definition26 = wt.a_2(qualifier, s0_2::class, null, factory26, kind, emptyList)
        module.a(xt.d_2(definition26))

        val factory27 = DataFactory(17)
        val definition27 = wt.a_2(qualifier, q0_2::class, null, factory27, kind, emptyList)
        module.a(xt.d_2(definition27))

        val factory28 = DataFactory(19)
        val definition28 = wt.a_2(qualifier, sk.b_2::class, null, factory28, kind, emptyList)
        module.a(xt.d_2(definition28))

        val factory29 = DataFactory(20)
        val definition29 = wt.a_2(qualifier, d0_2::class, null, factory29, kind, emptyList)
        module.a(xt.d_2(definition29))

        val factory30 = DataFactory(21)
        val definition30 = wt.a_2(qualifier, yk.a_2::class, null, factory30, kind, emptyList)
        module.a(xt.d_2(definition30))

        val factory31 = DataFactory(23)
        val definition31 = wt.a_2(qualifier, k0_2::class, null, factory31, kind, emptyList)
        module.a(xt.d_2(definition31))

        val factory32 = DataFactory(24)
        val definition32 = wt.a_2(qualifier, sk.g_2::class, null, factory32, kind, emptyList)
        module.a(xt.d_2(definition32))

        val factory33 = DataFactory(25)
        val definition33 = wt.a_2(qualifier, tk.g_2::class, null, factory33, kind, emptyList)
        module.a(xt.d_2(definition33))

        val factory34 = DataFactory(26)
        val definition34 = wt.a_2(qualifier, zk.b_2::class, null, factory34, kind, emptyList)
        module.a(xt.d_2(definition34))

        val factory35 = DataFactory(27)
        val definition35 = wt.a_2(qualifier, xk.a_2::class, null, factory35, kind, emptyList)
        module.a(xt.d_2(definition35))

        return Unit
    }

    /**
     * Same contract as defineCoreModule. This module adds 28 definitions and mixes the Factory and
     * Singleton kinds.
     */
    private fun defineManagerModule(o: Any?): Any {
        val module = o as zt.a_2
        val factory1 = ServiceFactory(23)
        val kind = wt.b_2.Factory
        val emptyList = h0_2.a
        val qualifier = du.b_2.e
        val definition1 = wt.a_2(qualifier, tg.c_2::class, null, factory1, kind, emptyList)
        module.a(xt.a_2(definition1, 0))

        val factory2 = ServiceFactory(15)
        val definition2 = wt.a_2(qualifier, zh.k::class, null, factory2, kind, emptyList)
        module.a(xt.a_2(definition2, 0))

        val factory3 = ServiceFactory(25)
        val definition3 = wt.a_2(qualifier, mn.f_2::class, null, factory3, kind, emptyList)
        module.a(xt.a_2(definition3, 0))

        val factory4 = ServiceFactory(26)
        val singletonKind = wt.b_2.Singleton
        val definition4 = wt.a_2(qualifier, vi.d_2::class, null, factory4, singletonKind, emptyList)
        module.a(xt.d_2(definition4))

        val factory5 = ServiceFactory(27)
        val definition5 = wt.a_2(qualifier, al.a_2::class, null, factory5, singletonKind, emptyList)
        module.a(xt.d_2(definition5))

        val factory6 = ServiceFactory(28)
        // SharedPreferences is a Factory entry, so every request runs ServiceFactory(28) again
        // rather than reusing one object.
        val definition6 = wt.a_2(qualifier, SharedPreferences::class, null, factory6, kind, emptyList)
        module.a(xt.a_2(definition6, 0))

        val factory7 = ServiceFactory(29)
        val definition7 = wt.a_2(qualifier, ak.d_2::class, null, factory7, kind, emptyList)
        module.a(xt.a_2(definition7, 0))

        val factory8 = DiProviderFactory(0)
        val definition8 = wt.a_2(qualifier, bh.c_2::class, null, factory8, singletonKind, emptyList)
        module.a(xt.d_2(definition8))

        val factory9 = DiProviderFactory(1)
        val definition9 = wt.a_2(qualifier, aj.b_2::class, null, factory9, singletonKind, emptyList)
        module.a(xt.d_2(definition9))

        val factory10 = DiProviderFactory(2)
        val definition10 = wt.a_2(qualifier, com.google.gson.d_2::class, null, factory10, kind, emptyList)
        module.a(xt.a_2(definition10, 0))

        val factory11 = DiProviderFactory(3)
        val definition11 = wt.a_2(qualifier, ek.c_2::class, null, factory11, kind, emptyList)
        module.a(xt.a_2(definition11, 0))

        val factory12 = DiProviderFactory(4)
        val definition12 = wt.a_2(qualifier, ti.b_2::class, null, factory12, kind, emptyList)
        module.a(xt.a_2(definition12, 0))

        val factory13 = DiProviderFactory(5)
        val definition13 = wt.a_2(qualifier, vi.e_2::class, null, factory13, kind, emptyList)
        module.a(xt.a_2(definition13, 0))

        val factory14 = DiProviderFactory(6)
        val definition14 = wt.a_2(qualifier, gk.c_2::class, null, factory14, singletonKind, emptyList)
        module.a(xt.d_2(definition14))

        val factory15 = DiProviderFactory(7)
        val definition15 = wt.a_2(qualifier, gk.a_2::class, null, factory15, kind, emptyList)
        module.a(xt.a_2(definition15, 0))

        val factory16 = DiProviderFactory(8)
        val definition16 = wt.a_2(qualifier, dh.a_2::class, null, factory16, singletonKind, emptyList)
        module.a(xt.d_2(definition16))

        val factory17 = DiProviderFactory(9)
        val definition17 = wt.a_2(qualifier, li.m_2::class, null, factory17, singletonKind, emptyList)
        module.a(xt.d_2(definition17))

        val factory18 = DiProviderFactory(10)
        val definition18 = wt.a_2(qualifier, v_2::class, null, factory18, singletonKind, emptyList)
        module.a(xt.d_2(definition18))

        val factory19 = ServiceFactory(13)
        val definition19 = wt.a_2(qualifier, um.a_2::class, null, factory19, kind, emptyList)
        module.a(xt.a_2(definition19, 0))

        val factory20 = ServiceFactory(14)
        val definition20 = wt.a_2(qualifier, mq.a_2::class, null, factory20, singletonKind, emptyList)
        module.a(xt.d_2(definition20))

        val factory21 = ServiceFactory(16)
        val definition21 = wt.a_2(qualifier, cj.f_2::class, null, factory21, kind, emptyList)
        module.a(xt.a_2(definition21, 0))

        val factory22 = ServiceFactory(17)
        val definition22 = wt.a_2(qualifier, w_2::class, null, factory22, singletonKind, emptyList)
        module.a(xt.d_2(definition22))

        val factory23 = ServiceFactory(18)
        val definition23 = wt.a_2(qualifier, nq.h_2::class, null, factory23, kind, emptyList)
        module.a(xt.a_2(definition23, 0))

        val factory24 = ServiceFactory(19)
        val definition24 = wt.a_2(qualifier, oq.c_2::class, null, factory24, singletonKind, emptyList)
        module.a(xt.d_2(definition24))

        val factory25 = ServiceFactory(20)
        val definition25 = wt.a_2(qualifier, iq.b_2::class, null, factory25, singletonKind, emptyList)
        module.a(xt.d_2(definition25))

        val factory26 = ServiceFactory(21)
        // ClipboardManager is a Singleton entry, unlike SharedPreferences above.
        val definition26 = wt.a_2(qualifier, ClipboardManager::class, null, factory26, singletonKind, emptyList)
        module.a(xt.d_2(definition26))

        // This is the only definition in the file with a non-null third argument. Keep this string
        // identical to the one used wherever c0_2 is requested by name.
        val qualifierApp = cu.b_2("applicationCoroutineScope")
        val factory27 = ServiceFactory(22)
        val definition27 = wt.a_2(qualifier, c0_2::class, qualifierApp, factory27, singletonKind, emptyList)
        module.a(xt.d_2(definition27))

        val factory28 = ServiceFactory(24)
        val definition28 = wt.a_2(qualifier, hk.c_2::class, null, factory28, singletonKind, emptyList)
        module.a(xt.d_2(definition28))

        return Unit
    }

    /**
     * Same contract as defineCoreModule. All 85 definitions use the Factory kind.
     */
    private fun defineRepositoryModule(o: Any?): Any {
        // The first 76 entries share du.b_2.e, h0_2.a and the two-argument wrapper. The last nine
        // differ in qualifier, list and wrapper.
        val module = o as zt.a_2
        val factory1 = DiProviderFactory(21)
        val kind = wt.b_2.Factory
        val emptyList = h0_2.a
        val qualifier = du.b_2.e
        val definition1 = wt.a_2(qualifier, g1_2::class, null, factory1, kind, emptyList)
        module.a(xt.a_2(definition1, 0))

        val factory2 = DiProviderFactory(13)
        val definition2 = wt.a_2(qualifier, xm.f_2::class, null, factory2, kind, emptyList)
        module.a(xt.a_2(definition2, 0))

        val factory3 = DiProviderFactory(25)
        val definition3 = wt.a_2(qualifier, kl.f_2::class, null, factory3, kind, emptyList)
        module.a(xt.a_2(definition3, 0))

        val factory4 = ServiceFactory3(7)
        val definition4 = wt.a_2(qualifier, nl.i_2::class, null, factory4, kind, emptyList)
        module.a(xt.a_2(definition4, 0))

        val factory5 = DefinitionFactory(10)
        val definition5 = wt.a_2(qualifier, u0_2::class, null, factory5, kind, emptyList)
        module.a(xt.a_2(definition5, 0))

        val factory6 = DefinitionFactory(21)
        val definition6 = wt.a_2(qualifier, il.c_2::class, null, factory6, kind, emptyList)
        module.a(xt.a_2(definition6, 0))

        val factory7 = ComponentFactory(2)
        val definition7 = wt.a_2(qualifier, jl.g_2::class, null, factory7, kind, emptyList)
        module.a(xt.a_2(definition7, 0))

        val factory8 = ComponentFactory(9)
        val definition8 = wt.a_2(qualifier, zm.j_2::class, null, factory8, kind, emptyList)
        module.a(xt.a_2(definition8, 0))

        val factory9 = ComponentFactory(10)
        val definition9 = wt.a_2(qualifier, ml.i_2::class, null, factory9, kind, emptyList)
        module.a(xt.a_2(definition9, 0))

        val factory10 = ServiceFactory3(8)
        val definition10 = wt.a_2(qualifier, an.m_2::class, null, factory10, kind, emptyList)
        module.a(xt.a_2(definition10, 0))

        val factory11 = ComponentFactory(11)
        val definition11 = wt.a_2(qualifier, kn.c_2::class, null, factory11, kind, emptyList)
        module.a(xt.a_2(definition11, 0))

        val factory12 = ComponentFactory(12)
        val definition12 = wt.a_2(qualifier, ln.a_2::class, null, factory12, kind, emptyList)
        module.a(xt.a_2(definition12, 0))

        val factory13 = ComponentFactory(13)
        val definition13 = wt.a_2(qualifier, dq.m_2::class, null, factory13, kind, emptyList)
        module.a(xt.a_2(definition13, 0))

        val factory14 = ServiceFactory3(9)
        val definition14 = wt.a_2(qualifier, i3::class, null, factory14, kind, emptyList)
        module.a(xt.a_2(definition14, 0))

        val factory15 = ServiceFactory3(10)
        val definition15 = wt.a_2(qualifier, oo.n_2::class, null, factory15, kind, emptyList)
        module.a(xt.a_2(definition15, 0))

        val factory16 = ServiceFactory3(11)
        val definition16 = wt.a_2(qualifier, sq.p_2::class, null, factory16, kind, emptyList)
        module.a(xt.a_2(definition16, 0))

        val factory17 = ServiceFactory3(12)
        val definition17 = wt.a_2(qualifier, y2_2::class, null, factory17, kind, emptyList)
        module.a(xt.a_2(definition17, 0))

        val factory18 = ServiceFactory3(14)
        val definition18 = wt.a_2(qualifier, sq.j0_2::class, null, factory18, kind, emptyList)
        module.a(xt.a_2(definition18, 0))

        val factory19 = ServiceFactory3(2)
        val definition19 = wt.a_2(qualifier, sq.t0_2::class, null, factory19, kind, emptyList)
        module.a(xt.a_2(definition19, 0))

        val factory20 = ServiceFactory3(13)
        val definition20 = wt.a_2(qualifier, u1_2::class, null, factory20, kind, emptyList)
        module.a(xt.a_2(definition20, 0))

        val factory21 = ComponentFactory(14)
        val definition21 = wt.a_2(qualifier, m0_2::class, null, factory21, kind, emptyList)
        module.a(xt.a_2(definition21, 0))

        val factory22 = ServiceFactory3(15)
        val definition22 = wt.a_2(qualifier, sq.y1_2::class, null, factory22, kind, emptyList)
        module.a(xt.a_2(definition22, 0))

        val factory23 = DefinitionFactory(0)
        val definition23 = wt.a_2(qualifier, o1_2::class, null, factory23, kind, emptyList)
        module.a(xt.a_2(definition23, 0))

        val factory24 = DefinitionFactory(1)
        val definition24 = wt.a_2(qualifier, wn.h0_2::class, null, factory24, kind, emptyList)
        module.a(xt.a_2(definition24, 0))

        val factory25 = DefinitionFactory(2)
        val definition25 = wt.a_2(qualifier, dn.d_2::class, null, factory25, kind, emptyList)
        module.a(xt.a_2(definition25, 0))

        val factory26 = ServiceFactory3(16)
        val definition26 = wt.a_2(qualifier, yn.o0_2::class, null, factory26, kind, emptyList)
        module.a(xt.a_2(definition26, 0))

        val factory27 = ServiceFactory3(17)
        val definition27 = wt.a_2(qualifier, sq.i_2::class, null, factory27, kind, emptyList)
        module.a(xt.a_2(definition27, 0))

        val factory28 = ServiceFactory3(18)
        val definition28 = wt.a_2(qualifier, c3_2::class, null, factory28, kind, emptyList)
        module.a(xt.a_2(definition28, 0))

        val factory29 = ServiceFactory3(19)
        val definition29 = wt.a_2(qualifier, ho.h_2::class, null, factory29, kind, emptyList)
        module.a(xt.a_2(definition29, 0))

        val factory30 = ServiceFactory3(20)
        val definition30 = wt.a_2(qualifier, qm.w_2::class, null, factory30, kind, emptyList)
        module.a(xt.a_2(definition30, 0))

        val factory31 = DiProviderFactory(11)
        val definition31 = wt.a_2(qualifier, sq.y0_2::class, null, factory31, kind, emptyList)
        module.a(xt.a_2(definition31, 0))

        val factory32 = DefinitionFactory(3)
        val definition32 = wt.a_2(qualifier, u_2::class, null, factory32, kind, emptyList)
        module.a(xt.a_2(definition32, 0))

        val factory33 = DefinitionFactory(4)
        val definition33 = wt.a_2(qualifier, mo.q_2::class, null, factory33, kind, emptyList)
        module.a(xt.a_2(definition33, 0))

        val factory34 = DiProviderFactory(12)
        val definition34 = wt.a_2(qualifier, lo.v_2::class, null, factory34, kind, emptyList)
        module.a(xt.a_2(definition34, 0))

        val factory35 = DiProviderFactory(14)
        val definition35 = wt.a_2(qualifier, no.q_2::class, null, factory35, kind, emptyList)
        module.a(xt.a_2(definition35, 0))

        val factory36 = DefinitionFactory(5)
        val definition36 = wt.a_2(qualifier, i1_2::class, null, factory36, kind, emptyList)
        module.a(xt.a_2(definition36, 0))

        val factory37 = DiProviderFactory(15)
        val definition37 = wt.a_2(qualifier, om.o0_2::class, null, factory37, kind, emptyList)
        module.a(xt.a_2(definition37, 0))

        val factory38 = DiProviderFactory(16)
        val definition38 = wt.a_2(qualifier, e0_2::class, null, factory38, kind, emptyList)
        module.a(xt.a_2(definition38, 0))

        val factory39 = DiProviderFactory(17)
        val definition39 = wt.a_2(qualifier, om.j_2::class, null, factory39, kind, emptyList)
        module.a(xt.a_2(definition39, 0))

        val factory40 = DiProviderFactory(18)
        val definition40 = wt.a_2(qualifier, pm.f_2::class, null, factory40, kind, emptyList)
        module.a(xt.a_2(definition40, 0))

        val factory41 = DefinitionFactory(6)
        val definition41 = wt.a_2(qualifier, hq.e_2::class, null, factory41, kind, emptyList)
        module.a(xt.a_2(definition41, 0))

        val factory42 = DiProviderFactory(19)
        val definition42 = wt.a_2(qualifier, zn.p_2::class, null, factory42, kind, emptyList)
        module.a(xt.a_2(definition42, 0))

        val factory43 = DefinitionFactory(7)
        val definition43 = wt.a_2(qualifier, xo.k::class, null, factory43, kind, emptyList)
        module.a(xt.a_2(definition43, 0))

        val factory44 = DefinitionFactory(8)
        val definition44 = wt.a_2(qualifier, nm.i_2::class, null, factory44, kind, emptyList)
        module.a(xt.a_2(definition44, 0))

        val factory45 = DefinitionFactory(9)
        val definition45 = wt.a_2(qualifier, wm.i_2::class, null, factory45, kind, emptyList)
        module.a(xt.a_2(definition45, 0))

        val factory46 = DefinitionFactory(11)
        val definition46 = wt.a_2(qualifier, vm.c_2::class, null, factory46, kind, emptyList)
        module.a(xt.a_2(definition46, 0))

        val factory47 = DiProviderFactory(20)
        val definition47 = wt.a_2(qualifier, rm.i_2::class, null, factory47, kind, emptyList)
        module.a(xt.a_2(definition47, 0))

        val factory48 = DefinitionFactory(12)
        val definition48 = wt.a_2(qualifier, z_2::class, null, factory48, kind, emptyList)
        module.a(xt.a_2(definition48, 0))

        val factory49 = DiProviderFactory(22)
        val definition49 = wt.a_2(qualifier, gl.f_2::class, null, factory49, kind, emptyList)
        module.a(xt.a_2(definition49, 0))

        val factory50 = DiProviderFactory(23)
        val definition50 = wt.a_2(qualifier, hl.e_2::class, null, factory50, kind, emptyList)
        module.a(xt.a_2(definition50, 0))

        val factory51 = DefinitionFactory(13)
        val definition51 = wt.a_2(qualifier, cp.j_2::class, null, factory51, kind, emptyList)
        module.a(xt.a_2(definition51, 0))

        val factory52 = DefinitionFactory(14)
        val definition52 = wt.a_2(qualifier, km.e_2::class, null, factory52, kind, emptyList)
        module.a(xt.a_2(definition52, 0))

        val factory53 = DiProviderFactory(24)
        val definition53 = wt.a_2(qualifier, lm.g_2::class, null, factory53, kind, emptyList)
        module.a(xt.a_2(definition53, 0))

        val factory54 = DiProviderFactory(26)
        val definition54 = wt.a_2(qualifier, im.p_2::class, null, factory54, kind, emptyList)
        module.a(xt.a_2(definition54, 0))

        val factory55 = DefinitionFactory(15)
        val definition55 = wt.a_2(qualifier, up.i_2::class, null, factory55, kind, emptyList)
        module.a(xt.a_2(definition55, 0))

        val factory56 = DefinitionFactory(16)
        val definition56 = wt.a_2(qualifier, ao.w_2::class, null, factory56, kind, emptyList)
        module.a(xt.a_2(definition56, 0))

        val factory57 = DiProviderFactory(27)
        val definition57 = wt.a_2(qualifier, wo.r::class, null, factory57, kind, emptyList)
        module.a(xt.a_2(definition57, 0))

        val factory58 = DefinitionFactory(17)
        val definition58 = wt.a_2(qualifier, sn.h_2::class, null, factory58, kind, emptyList)
        module.a(xt.a_2(definition58, 0))

        val factory59 = DefinitionFactory(18)
        val definition59 = wt.a_2(qualifier, rn.u_2::class, null, factory59, kind, emptyList)
        module.a(xt.a_2(definition59, 0))

        val factory60 = DefinitionFactory(19)
        val definition60 = wt.a_2(qualifier, tn.n_2::class, null, factory60, kind, emptyList)
        module.a(xt.a_2(definition60, 0))

        val factory61 = DefinitionFactory(20)
        val definition61 = wt.a_2(qualifier, nn.j_2::class, null, factory61, kind, emptyList)
        module.a(xt.a_2(definition61, 0))

        val factory62 = DefinitionFactory(22)
        val definition62 = wt.a_2(qualifier, nn.b_2::class, null, factory62, kind, emptyList)
        module.a(xt.a_2(definition62, 0))

        val factory63 = DefinitionFactory(23)
        val definition63 = wt.a_2(qualifier, x_2::class, null, factory63, kind, emptyList)
        module.a(xt.a_2(definition63, 0))

        val factory64 = DefinitionFactory(24)
        val definition64 = wt.a_2(qualifier, vn.p_2::class, null, factory64, kind, emptyList)
        module.a(xt.a_2(definition64, 0))

        val factory65 = DefinitionFactory(25)
        val definition65 = wt.a_2(qualifier, dn.a_2::class, null, factory65, kind, emptyList)
        module.a(xt.a_2(definition65, 0))

        val factory66 = DiProviderFactory(28)
        val definition66 = wt.a_2(qualifier, mm.m_2::class, null, factory66, kind, emptyList)
        module.a(xt.a_2(definition66, 0))

        val factory67 = DefinitionFactory(26)
        val definition67 = wt.a_2(qualifier, og.k::class, null, factory67, kind, emptyList)
        module.a(xt.a_2(definition67, 0))

        val factory68 = DefinitionFactory(27)
        val definition68 = wt.a_2(qualifier, rg.f_2::class, null, factory68, kind, emptyList)
        module.a(xt.a_2(definition68, 0))

        val factory69 = DefinitionFactory(28)
        val definition69 = wt.a_2(qualifier, bn.n_2::class, null, factory69, kind, emptyList)
        module.a(xt.a_2(definition69, 0))

        val factory70 = DefinitionFactory(29)
        val definition70 = wt.a_2(qualifier, gq.g_2::class, null, factory70, kind, emptyList)
        module.a(xt.a_2(definition70, 0))

        val factory71 = ComponentFactory(0)
        val definition71 = wt.a_2(qualifier, gq.b_2::class, null, factory71, kind, emptyList)
        module.a(xt.a_2(definition71, 0))

        val factory72 = ComponentFactory(1)
        val definition72 = wt.a_2(qualifier, go.m_2::class, null, factory72, kind, emptyList)
        module.a(xt.a_2(definition72, 0))

        val factory73 = DiProviderFactory(29)
        val definition73 = wt.a_2(qualifier, fo.i_2::class, null, factory73, kind, emptyList)
        module.a(xt.a_2(definition73, 0))

        val factory74 = ServiceFactory3(0)
        val definition74 = wt.a_2(qualifier, jn.y_2::class, null, factory74, kind, emptyList)
        module.a(xt.a_2(definition74, 0))

        val factory75 = ComponentFactory(3)
        val definition75 = wt.a_2(qualifier, yo.q_2::class, null, factory75, kind, emptyList)
        module.a(xt.a_2(definition75, 0))

        val factory76 = ComponentFactory(4)
        val definition76 = wt.a_2(qualifier, hm.s_2::class, null, factory76, kind, emptyList)
        module.a(xt.a_2(definition76, 0))

        val factory77 = ComponentFactory(5)
        // From here on, each definition takes a fresh list from kotlin.collections.y_2.g() instead
        // of the shared h0_2.a. Each is also wrapped by the one-argument xt.a_2, without the 0
        // used above.
        val emptyList2 = kotlin.collections.y_2.g()
        val definition77 = wt.a_2(qualifier, io.g_2::class, null, factory77, kind, emptyList2)
        module.a(xt.a_2(definition77))

        val factory78 = ServiceFactory3(1)
        // For the remaining eight definitions, the first argument comes from df.a_2.t(), called
        // anew each time, instead of the shared du.b_2.e.
        val clusterQualifier = df.a_2.t()
        val emptyList3 = kotlin.collections.y_2.g()
        val definition78 = wt.a_2(clusterQualifier, cm.v_2::class, null, factory78, kind, emptyList3)
        module.a(xt.a_2(definition78))

        val factory79 = ServiceFactory3(3)
        val clusterQualifier2 = df.a_2.t()
        val emptyList4 = kotlin.collections.y_2.g()
        val definition79 = wt.a_2(clusterQualifier2, em.j_2::class, null, factory79, kind, emptyList4)
        module.a(xt.a_2(definition79))

        val factory80 = ComponentFactory(6)
        val clusterQualifier3 = df.a_2.t()
        val emptyList5 = kotlin.collections.y_2.g()
        val definition80 = wt.a_2(clusterQualifier3, eo.m_2::class, null, factory80, kind, emptyList5)
        module.a(xt.a_2(definition80))

        val factory81 = ServiceFactory3(4)
        val clusterQualifier4 = df.a_2.t()
        val emptyList6 = kotlin.collections.y_2.g()
        val definition81 = wt.a_2(clusterQualifier4, x0_2::class, null, factory81, kind, emptyList6)
        module.a(xt.a_2(definition81))

        val factory82 = ComponentFactory(7)
        val clusterQualifier5 = df.a_2.t()
        val emptyList7 = kotlin.collections.y_2.g()
        val definition82 = wt.a_2(clusterQualifier5, `in`.l_2::class, null, factory82, kind, emptyList7)
        module.a(xt.a_2(definition82))

        val factory83 = ComponentFactory(8)
        val clusterQualifier6 = df.a_2.t()
        val emptyList8 = kotlin.collections.y_2.g()
        val definition83 = wt.a_2(clusterQualifier6, ql.b_2::class, null, factory83, kind, emptyList8)
        module.a(xt.a_2(definition83))

        val factory84 = ServiceFactory3(5)
        val clusterQualifier7 = df.a_2.t()
        val emptyList9 = kotlin.collections.y_2.g()
        val definition84 = wt.a_2(clusterQualifier7, a0_2::class, null, factory84, kind, emptyList9)
        module.a(xt.a_2(definition84))

        val factory85 = ServiceFactory3(6)
        val clusterQualifier8 = df.a_2.t()
        val emptyList10 = kotlin.collections.y_2.g()
        val definition85 = wt.a_2(clusterQualifier8, nn.k::class, null, factory85, kind, emptyList10)
        module.a(xt.a_2(definition85))

        return Unit
    }
}
