package app.survey2

/**
 * Base of the wellness profile's survey states: the initial and empty states, a load error and
 * the loaded list. Open so the Java states extend it.
 */
abstract class ProfileState
