package app.chat6

/**
 * The value that JourneyStepsCache's rate limiter keeps by journey id for five seconds. The first
 * commit names it only as that cache's value type and reads no member of it.
 */
internal class JourneyAction
