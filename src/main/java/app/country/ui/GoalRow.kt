package app.country.ui

/**
 * A row of the registration flow's states list (RegistrationStatesAdapter): the skip row
 * [CountryListDefaults] or a state, [CountryState].
 */
sealed class GoalRow
