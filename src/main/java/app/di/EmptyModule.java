package app.di;

import org.koin.core.module.Module;

/**
 * The ninth module of SchemaModules.modules, read there as EmptyModule.INSTANCE. The first
 * commit holds no definitions for it (every ModuleLambda kind 0 to 7 already has its module holder),
 * so it is an empty Koin module that the start-up list can load.
 */
public final class EmptyModule {
    public static final Module INSTANCE = new Module();

    private EmptyModule() {
    }
}
