package adapters;

/** The companion of ProfileItemType (a Kotlin enum's): nothing is called on it. */
public final class ProfileItemTypeCompanion {
}
