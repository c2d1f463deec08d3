package app.di;

import injection.DependencyModule;

/**
 * Builds the ModuleLambda kind 0 module once, when the class initializes.
 */
public abstract class SchemaHolderZero {
    public static final DependencyModule schema;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(0);
        DependencyModule module = new DependencyModule();
        moduleDeclaration.invoke(module);
        schema = module;
    }
}
