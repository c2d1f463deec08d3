package app.di;

import injection.DependencyModule;

/**
 * Builds the ModuleLambda kind 5 module once, when the class initializes.
 */
public abstract class SchemaHolderFive {
    public static final DependencyModule schema;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(5);
        DependencyModule module = new DependencyModule();
        moduleDeclaration.invoke(module);
        schema = module;
    }
}
