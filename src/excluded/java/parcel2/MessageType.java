package parcel2;

import app.support2.AppUtils;
import fr.a_2;

import org.jetbrains.annotations.NotNull;

public enum MessageType {
	NONE,
	TEXT,
	IMAGE;

	/**
	 * Built once from values(), which lists the constants in declaration order.
	 */
	private static final a_2 entries = AppUtils.enumEntries( values() );


	@NotNull public static a_2 getEntries() {
		return entries;
	}
}
