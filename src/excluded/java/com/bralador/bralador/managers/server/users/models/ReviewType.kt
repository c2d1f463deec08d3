/*
 * Names the three review kinds; RateReviewResponse parcels them by name.
 */
package com.bralador.bralador.managers.server.users.models

enum class ReviewType {
	HELPER_REVIEW, MENTOR_REVIEW, STANDARD_REVIEW
}
