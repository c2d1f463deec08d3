/*
 * Three load states, each a single instance compared by reference because no equals is defined.
 */
package app.goals.checkup;

public final class CheckupDataState {
    public static final CheckupDataState Idle = new CheckupDataState();
    public static final CheckupDataState Loading = new CheckupDataState();
    public static final CheckupDataState Failed = new CheckupDataState();
}
