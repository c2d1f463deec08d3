package app.di;

import injection.DependencyModule;

/**
 * Builds the ModuleLambda kind 7 module once, when the class initializes.
 */
public abstract class SchemaHolderSeven {
    public static final DependencyModule schema;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(7);
        DependencyModule module = new DependencyModule();
        moduleDeclaration.invoke(module);
        schema = module;
    }
}
