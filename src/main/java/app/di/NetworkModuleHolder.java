/*
 * Fills a fresh Koin Module through ModuleLambda(4) during class initialization, then publishes it
 * as koinModule.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class NetworkModuleHolder {
    public static final Module koinModule;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(4);
        Module module = new Module();
        moduleDeclaration.invoke(module);
        koinModule = module;
    }
}
