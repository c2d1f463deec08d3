package app.di;

import injection.DependencyModule;

/**
 * Builds the ModuleLambda kind 1 module once, when the class initializes.
 */
public abstract class SchemaHolderOne {
    public static final DependencyModule schema;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(1);
        DependencyModule module = new DependencyModule();
        moduleDeclaration.invoke(module);
        schema = module;
    }
}
