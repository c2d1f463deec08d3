/*
 * Fills a fresh Koin Module through ModuleLambda(3) during class initialization, then publishes it
 * as koinModule.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class UtilitiesModuleHolder {
    public static final Module koinModule;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(3);
        Module module = new Module();
        moduleDeclaration.invoke(module);
        koinModule = module;
    }
}
