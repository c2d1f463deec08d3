package com.bralador.bralador.managers.launchmanager;

/**
 * Deep-link redirect targets. Each constant holds the wire string used in links, which for several
 * entries differs from the constant name, e.g. PROFILE_ME_EDIT is "EDIT_MY_PROFILE".
 */
public enum RedirectType
{
	/**
	 * no redirect
	 */
	NONE(""),

	/**
	 * my user
	 */
	MY_PROFILE("MY_PROFILE"),

	/**
	 * param:
	 * userId: int
	 */
	OTHER_PROFILE("OTHER_PROFILE"),

	/**
	 * param:
	 * profileTab: LikeProfileTab,
	 * expId: int?, - (relevant if profileTab = EXPERIENCES and expTab = SHARE).
	 * userToken: string?,
	 * expTab: ExperienceTab -  ('MY_EXPERIENCES' / 'SHARE')
	 */
	PROFILE_ME_EDIT("EDIT_MY_PROFILE"),

	/**
	 * no params (sign out)
	 */
	PROFILE_SETTINGS("SETTINGS"),

	/**
	 * no params (just load new fragment)
	 */
	PROFILE_ADD_EXPERIENCE("ADD_EXPERIENCE"),

	/**
	 * param:
	 * userId: string,
	 * preferredPath: longPath? // 'LONG_PATH' (open start chat directly)
	 * userToken: string?
	 */
	BUDDY_DIALOG("BUDDY_DIALOG"),

	/**
	 * doesn't do anything
	 */
	NOTIFICATIONS_VIEWED_MY_PROFILE("VIEWED_MY_PROFILE"),

	/**
	 * param:
	 * userId: string,
	 */
	NOTIFICATIONS_USER("USER"),

	/**
	 * param:
	 * type: int,
	 * chatId: string
	 *
	 */
	CONVERSATIONS_CHAT("CHAT"),

	JOIN_COMMUNITIES("JOIN_COMMUNITIES"),

	/**
	 * param:
	 *NONE
	 */
	JOIN_MENTORED_SESSIONS("JOIN_MENTORED_SESSIONS"),

	/**
	 * param:
	 * NONE
	 */
	EDIT_BIO("EDIT_BIO"),

	/**
	 * param:
	 * NONE
	 */
	EDIT_HELPING_OTHER("HELPER_INTRODUCTION"),

	/**
	 * param:
	 * NONE
	 */
	LOYALTY_STATUS("LOYALTY_STATUS"),

	/**
	 * param: NONE
	 */
	COMMUNITIES("COMMUNITIES"),

	/**
	 * param: NONE
	 */
	HOME("HOME"),

	/**
	 * param: NONE
	 */
	CONVERSATIONS("ALL_CONVERSATIONS"),

	/**
	 * param: NONE
	 */
	PERSONAL_CHAT_PRACTICE("PERSONAL_CHAT_PRACTICE"),

	/**
	 * param: NONE
	 */
	GROUP_THREAD_PRACTICE("GROUP_THREAD_PRACTICE"),

	/**
	 * param: NONE
	 */
	WEB_PAGE("WEB_PAGE"),

	/**
	 * param: NONE
	 */
	USER_REVIEWS("USER_REVIEWS"),

	/**
	 * param: NONE
	 */
	HELPER_REVIEWS("HELPER_REVIEWS"),

	/**
	 * param: NONE
	 */
	MENTORED_SESSION_INFO("MENTORED_SESSION_INFO"),

	/**
	 * param: NONE
	 */
	CONTENT_POST("CONTENT_POST"),

	/**
	 * param: NONE
	 */
	CONTENT_POST_COMMENT("CONTENT_POST_COMMENT"),


	/**
	 * param: NONE
	 */
	ON_BOARDING("ON_BOARDING")
	{
		// Onboarding is the only redirect allowed without a logged-in user.
		@Override
		public boolean requiresBeingLoggedIn()
		{
			return false;
		}
	},

	CONTACT_ME("CONTACT_ME"),


	HELPER_CERTIFICATION_STATUS("HELPER_CERTIFICATION_STATUS")
	;

	private String redirectType;

	RedirectType(String type)
	{
		redirectType = type;
	}

	/**
	 * Matches the wire string ignoring case, e.g. "chat" gives CONVERSATIONS_CHAT. Null, empty or
	 * unknown input gives NONE, so this never returns null. Wire strings must stay unique because
	 * the first match wins.
	 */
	public static RedirectType from(String type)
	{
		for (RedirectType redirectType : RedirectType.values())
		{
			if (redirectType.redirectType.equalsIgnoreCase(type))
			{
				return redirectType;
			}
		}
		return NONE;
	}

	/**
	 * Some redirects do not require to be logged in, in this case, this method is overriden in those redirects.
	 */
	public boolean requiresBeingLoggedIn()
	{
		return true;
	}
}
