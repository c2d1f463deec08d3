/*
 * Maps the server's private-notification type strings to constants and gives each type its own
 * behaviour: which payload field names the acting user, which string resource describes it, and an
 * aggregated variant for grouped notifications. Constants without a body inherit the base methods,
 * and those all return null, so callers must handle null for any method a type does not override.
 * Unknown strings resolve to NONE through from.
 */
package com.bralador.bralador.managers.server.users.models;

import android.content.Context;

import com.bralador.bralador.R;

public enum PrivateNotificationType {

	/**
	 * Fallback that from returns for unknown or null type strings.
	 */
	NONE("NONE"),
	HELPER_INVITATION("HELPER_INVITATION"),
	/**
	 * Each getUserId override reads a different field of notification.payload, which must be
	 * non-null; the two connection types give an id but no display string.
	 */
	CONNECTION_REQUEST("CONNECTION_REQUEST") {
		@Override
		public String getUserId(PrivateNotification notification) {
			return notification.payload.requestingUserId;
		}
	},
	CONNECTION_ACCEPTED("CONNECTION_ACCEPTED") {
		@Override
		public String getUserId(PrivateNotification notification) {
			return notification.payload.acceptingUserId;
		}
	},
	NEW_GROUP_MESSAGE("NEW_GROUP_MESSAGE") {
		@Override
		public String getUserId(PrivateNotification notification) {
			return notification.payload.messageAuthorId;
		}
	},
	/**
	 * Shares messageAuthorId with NEW_GROUP_MESSAGE, and like it has no display strings.
	 */
	NEW_PERSONAL_MESSAGE("NEW_PERSONAL_MESSAGE") {
		@Override
		public String getUserId(PrivateNotification notification) {
			return notification.payload.messageAuthorId;
		}
	},
	/**
	 * The only constant that overrides getRootThreadAuthorId; every other type returns null for
	 * it.
	 */
	NEW_MESSAGE_ON_THREAD("NEW_MESSAGE_ON_THREAD") {
		@Override
		public String getUserId(PrivateNotification notification) {
			return notification.payload.messageAuthorId;
		}

		@Override
		public String getRootThreadAuthorId(PrivateNotification notification) {
			return notification.payload.rootThreadAuthorId;
		}

		@Override
		public String getDisplayString(Context context) {
			return context.getString(R.string.posted_new_message_on_thread);
		}

		@Override
		public String getAggregatedDisplayString(Context context) {
			return context.getString(R.string.posted_new_message_on_thread_aggregated);
		}

	},
	REPLIED_TO_MESSAGE("REPLIED_TO_MESSAGE") {
		@Override
		public String getUserId(PrivateNotification notification) {
			return notification.payload.messageAuthorId;
		}

		@Override
		public String getDisplayString(Context context) {
			return context.getString(R.string.replied_to_your_message);
		}

		@Override
		public String getAggregatedDisplayString(Context context) {
			return context.getString(R.string.replied_to_your_message_aggregated);
		}
	},
	TAGGED_IN_MESSAGE("TAGGED_IN_MESSAGE") {
		@Override
		public String getUserId(PrivateNotification notification) {
			return notification.payload.messageAuthorId;
		}

		@Override
		public String getDisplayString(Context context) {
			return context.getString(R.string.tagged_you_in_a_message);
		}

		@Override
		public String getAggregatedDisplayString(Context context) {
			return context.getString(R.string.tagged_you_in_a_message_aggregated);
		}
	},
	/**
	 * One of five types with an aggregated display string, along with NEW_MESSAGE_ON_THREAD,
	 * REPLIED_TO_MESSAGE, TAGGED_IN_MESSAGE and VIEWED_MY_PROFILE.
	 */
	REACTED_TO_MESSAGE("REACTED_TO_MESSAGE") {
		@Override
		public String getDisplayString(Context context) {
			return context.getString(R.string.responded_to_your_message);
		}

		@Override
		public String getAggregatedDisplayString(Context context) {
			return context.getString(R.string.responded_to_your_message_aggregated);
		}

		@Override
		public String getUserId(PrivateNotification notification) {
			return notification.payload.reactingUserId;
		}
	},
	VIEWED_MY_PROFILE("VIEWED_MY_PROFILE") {
		@Override
		public String getUserId(PrivateNotification notification) {
			return notification.payload.viewerId;
		}

		@Override
		public String getDisplayString(Context context) {
			return context.getString(R.string.viewed_your_profile);
		}

		@Override
		public String getAggregatedDisplayString(Context context) {
			return context.getString(R.string.viewed_your_profile_aggregated);
		}
	},
	GROUP_MESSAGE_RECAP("GROUP_MESSAGE_RECAP"),
	/**
	 * The constant name and the wire string differ, so from("ADMIN_GENERATED_UNIVERSAL") returns
	 * this constant while from("ADMIN_GENERATED") returns NONE.
	 */
	ADMIN_GENERATED("ADMIN_GENERATED_UNIVERSAL"),
	NEW_PENDING_MESSAGE("NEW_PENDING_MESSAGE") {
		@Override
		public String getUserId(PrivateNotification notification) {
			return notification.payload.messageAuthorId;
		}

		@Override
		public String getDisplayString(Context context) {
			return context.getString(R.string.new_pending_message);
		}
	},
	/**
	 * Has a display string but no getUserId override, so its user id is null.
	 */
	PENDING_MESSAGE_APPROVED("PENDING_MESSAGE_APPROVED") {
		@Override
		public String getDisplayString(Context context) {
			return context.getString(R.string.notification_media_approved_text);
		}
	},

	/**
	 * The three reaction types read payload.userId rather than reactingUserId, and have no
	 * aggregated string.
	 */
	LIGHT_BULB_REACTION("LIGHT_BULB_REACTION") {
		@Override
		public String getDisplayString(Context context) { return context.getString(R.string.notification_light_bulb_reaction); }

		@Override
		public String getUserId(PrivateNotification notification) { return notification.payload.userId; }
	},
	HEART_REACTION("HEART_REACTION") {
		@Override
		public String getDisplayString(Context context) { return context.getString(R.string.notification_heart_reaction); }

		@Override
		public String getUserId(PrivateNotification notification) { return notification.payload.userId; }
	},
	BEEN_THERE_REACTION("BEEN_THERE_REACTION") {
		@Override
		public String getDisplayString(Context context) { return context.getString(R.string.notification_been_there_reaction); }

		@Override
		public String getUserId(PrivateNotification notification) { return notification.payload.userId; }
	},
	COMPLETED_LOYALTY_BADGE("COMPLETED_LOYALTY_BADGE"),
	SOCIAL_FEED_REACTION("SOCIAL_FEED_REACTION"),

	CONTENT_WATCH_LIST_USER("CONTENT_WATCH_LIST_USER"),
	CONTENT_WATCH_LIST_WORD("CONTENT_WATCH_LIST_WORD"),

	LOYALTY_PROGRESS_UPDATE("LOYALTY_PROGRESS_UPDATE"),
	WELCOME_NEW_USER("WELCOME_NEW_USER"),

	LIVE_SESSION("LIVE_SESSION"),

	CHALLENGE_1_FIRST_REMINDER("CHALLENGE_1_FIRST_REMINDER"),
	CHALLENGE_1_SECOND_REMINDER("CHALLENGE_1_SECOND_REMINDER"),
	STD_CHALLENGE_FIRST_REMINDER("STD_CHALLENGE_FIRST_REMINDER"),
	STD_CHALLENGE_SECOND_REMINDER("STD_CHALLENGE_SECOND_REMINDER"),

	NEW_USER_REVIEW("NEW_USER_REVIEW"),
	NEW_HELPER_REVIEW("NEW_HELPER_REVIEW"),

	GOALS_CHECKUP("GOALS_CHECKUP"),
	/**
	 * The wire string has no underscore between ON and BOARDED, so from("NOT_ONBOARDED") returns
	 * this constant while from("NOT_ON_BOARDED") returns NONE.
	 */
	NOT_ON_BOARDED("NOT_ONBOARDED"),

	HUMANA_SURVEY_REMINDER("HUMANA_SURVEY_REMINDER"),
	PAS_SURVEY_REMINDER("PAS_SURVEY_REMINDER"),
	GENERIC_SURVEY_REMINDER("GENERIC_SURVEY_REMINDER"),
	HUMANA_MANUAL_SURVEY_SUBMITTED("HUMANA_MANUAL_SURVEY_SUBMITTED"),

	BECAME_HELPER("BECAME_HELPER"),

	ASK_FOR_ADVICE_ANSWER("ASK_FOR_ADVICE_ANSWER"),

	CONTENT_POST_COMMENT_REACTION("CONTENT_POST_COMMENT_REACTION"),
	CONTENT_POST_VIEWED_X_TIMES("CONTENT_POST_VIEWED_X_TIMES"),
	USER_FIRST_MESSAGE_IN_GROUP("USER_FIRST_MESSAGE_IN_GROUP"),
	HELPERS_UNANSWERED_MESSAGES("HELPERS_UNANSWERED_MESSAGES");

	/**
	 * Server-side string that from matches against; it can differ from name().
	 */
	String type;

	PrivateNotificationType(String type) {
		this.type = type;
	}

	/**
	 * Scans values() in order with a case-sensitive equals. A null argument never matches, because
	 * equals(null) is false, so it also falls through to NONE.
	 */
	public static PrivateNotificationType from(String type) {
		for (PrivateNotificationType notificationType : PrivateNotificationType.values()) {
			if (notificationType.type.equals(type)) {
				return notificationType;
			}
		}
		return PrivateNotificationType.NONE;
	}

	/**
	 * Ten constants override this with a string resource; the rest return null.
	 */
	public String getDisplayString(Context context) {
		return null;
	}

	/**
	 * No constant here overrides this overload, so it returns null for every type.
	 */
	public String getDisplayString(PrivateNotification notification) {
		return null;
	}

	public String getAggregatedDisplayString(Context context) {
		return null;
	}


	/**
	 * Thirteen constants override this, each reading one payload id field; all the others, NONE
	 * included, return null.
	 */
	public String getUserId(PrivateNotification notification) {
		return null;
	}

	public String getRootThreadAuthorId(PrivateNotification notification) {
		return null;
	}
}
