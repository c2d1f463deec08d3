package app.di;

import org.koin.core.module.Module;

/**
 * The ninth module of SchemaModules.modules, read there as RoomSurvey.INSTANCE. The first
 * commit holds no definitions for it (every ModuleLambda kind 0 to 7 already has its SchemaHolder),
 * so it is an empty Koin module that the start-up list can load.
 */
public final class RoomSurvey {
    public static final Module INSTANCE = new Module();

    private RoomSurvey() {
    }
}
