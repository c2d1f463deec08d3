package app.di;

import injection.DependencyModule;

/**
 * Builds the ModuleLambda kind 6 module once, when the class initializes.
 */
public abstract class SchemaHolderSix {
    public static final DependencyModule schema;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(6);
        DependencyModule module = new DependencyModule();
        moduleDeclaration.invoke(module);
        schema = module;
    }
}
