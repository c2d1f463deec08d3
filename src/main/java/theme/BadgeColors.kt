/*
 * Holds fixed Compose colours for role badges in three parallel sets: badge text, badge background
 * and avatar background. Each set covers the same six roles: helper, moderator, guide, supervisor,
 * mentor and ceo.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * Compose colours of the role badges and avatar backgrounds; the avatar backgrounds equal the
 * avatar_bg_color_* resources.
 */
object BadgeColors {
    /**
     * Colours for one role share the role suffix in all three sets, so a new role needs an entry
     * in each set.
     */
    val badgeTextHelper = Color(0xFF35020F)
    val badgeTextModerator = Color(0xFF0B3D2A)
    val badgeTextGuide = Color(0xFF24214F)
    val badgeTextSupervisor = Color(0xFF5A1420)
    val badgeTextMentor = Color(0xFF0D4A3E)
    val badgeTextCeo = Color(0xFF4F0F4F)

    val badgeBgHelper = Color(0xFFF2EFC8)
    val badgeBgModerator = Color(0xFFC2F5DC)
    val badgeBgGuide = Color(0xFFD6D4EE)
    val badgeBgSupervisor = Color(0xFFF4CDD3)
    val badgeBgMentor = Color(0xFFB0EEDF)
    val badgeBgCeo = Color(0xFFF2B8F2)

    val avatarBgHelper = Color(0xFFE1DFBF)
    val avatarBgModerator = Color(0xFFD4FFEA)
    val avatarBgGuide = Color(0xFFE3E2EF)
    val avatarBgSupervisor = Color(0xFFF8E2E5)
    val avatarBgMentor = Color(0xFFC3F6EB)
    val avatarBgCeo = Color(0xFFF8CBF8)
}
