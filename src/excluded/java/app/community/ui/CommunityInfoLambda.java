package app.community.ui;

import app.communityfeed.CommunityFeedUIModel;
import app.events2.AppUtils;
import app.ui.dimens.Dimens;
import com.bralador.bralador.R;
import e0.m2_2;
import kotlin.Unit;
import typography.AppColors;
import typography.TextStyles;
import y0.d4_2;
import y0.o4_2;
import y0.q4_2;
import z2.q0_2;

/**
 * Branch 0 draws the image, branch 1 the description and any other id the member count. A null
 * room is handled in each branch.
 */
public final class CommunityInfoLambda implements mr.n_2 {
    public final int switchId;
    public final CommunityFeedUIModel room;

    public CommunityInfoLambda(CommunityFeedUIModel communityFeedUIModel, int i) {
        this.switchId = i;
        this.room = communityFeedUIModel;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final p1.m_2 modifierCompanion = p1.m_2.a;
        switch (this.switchId) {
            case 0: {
                b1.t_2 composer = (b1.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                    final p1.p_2 modifier = m2_2.d(m2_2.b(modifierCompanion, 1.0F), 192);
                    String image = null;
                    // With no room, the image argument stays null and is still passed on.
                    if (this.room != null) {
                        image = this.room.image;
                    }
                    p1.h_2 alignment = p1.c_2.e;
                    com.bumptech.glide.d_2.c(modifier, image, null, null, m2.h_2.a, alignment, null, composer, 1769478, 156);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                b1.t_2 composer = (b1.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                    float padding = Dimens.contentPadding;
                    e0.c_2.g(composer, m2_2.d(modifierCompanion, padding));
                    String description;
                    // A null room or a null description gives empty text.
                    if (this.room == null || (description = this.room.description) == null) {
                        description = "";
                    }
                    final p1.p_2 modifier = e0.c_2.E(m2_2.b(modifierCompanion, 1.0F), padding, 0.0F, padding, 0.0F, 10);
                    long background = ((y0.v_2) composer.j(y0.x_2.a)).n;
                    k0.e_2 defaultShape = k0.f_2.a;
                    // One corner size of 8 is shared by all four corners.
                    final k0.c_2 cornerSize = new k0.c_2(8);
                    AppUtils.renderHtmlText(description,
                            e0.c_2.A(z.o_2.d(modifier, background, new k0.e_2(cornerSize, cornerSize, cornerSize, cornerSize)), Dimens.innerPadding),
                            TextStyles.body((o4_2) composer.j(q4_2.a)), AppColors.textSecondary, composer, 3072);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                b1.t_2 composer = (b1.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                    // This spacer and the one after the member text are drawn even when the room
                    // is null.
                    e0.c_2.g(composer, m2_2.d(modifierCompanion, Dimens.topSpacing));
                    // Integer.valueOf never returns null, so this test is false exactly when room
                    // is non-null. A membersCount of 0 still shows.
                    if ((this.room != null ? Integer.valueOf(this.room.membersCount) : null) == null) {
                        // Each branch opens with its own a0 key and closes with p(false), so the
                        // pairing holds whichever path runs.
                        composer.a0(919184188);
                        composer.p(false);
                    } else {
                        composer.a0(919184189);
                        // room is non-null here, so membersCount is read without a check.
                        final String membersText = a.a_2.x(R.string.community_info_group_members, new Object[]{this.room.membersCount}, composer);
                        float padding = Dimens.contentPadding;
                        p1.p_2 modifier = e0.c_2.E(m2_2.b(modifierCompanion, 1.0F), padding, 0.0F, padding, 0.0F, 10);
                        final q0_2 textStyle = TextStyles.caption((o4_2) composer.j(q4_2.a));
                        d4_2.b(membersText, modifier, AppColors.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 432, 0, 131064);
                        composer.p(false);
                    }
                    e0.c_2.g(composer, m2_2.d(modifierCompanion, Dimens.bottomSpacing));
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
