/*
 * Lists the message content kinds, none, text and image, which getEntries exposes as a Kotlin
 * EnumEntries list.
 */
package parcel2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum MessageType {
	NONE,
	TEXT,
	IMAGE;

	private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries( values() );


	@NotNull public static EnumEntries getEntries() {
		return entries;
	}
}
