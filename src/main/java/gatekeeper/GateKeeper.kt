/*
 * Immutable pairing of a gate name with its on/off value.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
