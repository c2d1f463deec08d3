package app.di;

import org.koin.core.module.Module;

/**
 * Builds the ModuleLambda kind 0 module once, when the class initializes.
 */
public abstract class SchemaHolderZero {
    public static final Module schema;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(0);
        Module module = new Module();
        moduleDeclaration.invoke(module);
        schema = module;
    }
}
