package app.di;

import injection.DependencyModule;

/**
 * Builds the ModuleLambda kind 2 module once, when the class initializes.
 */
public abstract class SchemaHolderTwo {
    public static final DependencyModule schema;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(2);
        DependencyModule module = new DependencyModule();
        moduleDeclaration.invoke(module);
        schema = module;
    }
}
