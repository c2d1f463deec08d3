package app.di;

import org.koin.core.module.Module;

/**
 * Builds the ModuleLambda kind 1 module once, when the class initializes.
 */
public abstract class SchemaHolderOne {
    public static final Module schema;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(1);
        Module module = new Module();
        moduleDeclaration.invoke(module);
        schema = module;
    }
}
