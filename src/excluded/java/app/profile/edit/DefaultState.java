/*
 * Field-less SkipViewHolder state, shared as the single INSTANCE.
 */
package app.profile.edit;

public final class DefaultState extends SkipViewHolder {
    public static final DefaultState INSTANCE = new DefaultState();
}
