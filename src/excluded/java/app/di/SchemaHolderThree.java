package app.di;

import injection.DependencyModule;

/**
 * Builds the ModuleLambda kind 3 module once, when the class initializes.
 */
public abstract class SchemaHolderThree {
    public static final DependencyModule schema;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(3);
        DependencyModule module = new DependencyModule();
        moduleDeclaration.invoke(module);
        schema = module;
    }
}
