/*
 * Names the single onboarding room kind and carries its string "onboarding_room", returned by
 * getStrValue; getEntries exposes the constants as a Kotlin EnumEntries list.
 */
package app.analytics2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OnboardingRoomType {
	ON_BOARDING_ROOM( "onboarding_room" );

	private static final EnumEntries entries = EnumEntriesKt.enumEntries( values() );
	@NotNull
	public static final OnboardingRoomTypeCompanion Companion = new OnboardingRoomTypeCompanion();

	private final String strValue;


	@NotNull public static EnumEntries getEntries() {
		return entries;
	}


	OnboardingRoomType( String strValue ) {
		this.strValue = strValue;
	}

	public final String getStrValue() {
		return this.strValue;
	}
}
