/*
 * A GoalRow singleton carrying no data, so every reference is one object.
 */
package app.country.ui

object CountryListDefaults : GoalRow()
