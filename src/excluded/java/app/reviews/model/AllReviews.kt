/*
 * Review model variant carrying the full list of review data.
 */
package app.reviews.model

data class AllReviews(
        val reviews: List<ReviewData>
) : ReviewModel()
