package app.di;

import org.koin.core.module.Module;

/**
 * Builds the ModuleLambda kind 2 module once, when the class initializes.
 */
public abstract class SchemaHolderTwo {
    public static final Module schema;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(2);
        Module module = new Module();
        moduleDeclaration.invoke(module);
        schema = module;
    }
}
