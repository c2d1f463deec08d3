package app.di;

import injection.DependencyModule;

/**
 * Builds the ModuleLambda kind 4 module once, when the class initializes.
 */
public abstract class SchemaHolderFour {
    public static final DependencyModule schema;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(4);
        DependencyModule module = new DependencyModule();
        moduleDeclaration.invoke(module);
        schema = module;
    }
}
