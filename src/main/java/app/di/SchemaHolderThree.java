package app.di;

import org.koin.core.module.Module;

/**
 * Builds the ModuleLambda kind 3 module once, when the class initializes.
 */
public abstract class SchemaHolderThree {
    public static final Module schema;

    static {
        ModuleLambda moduleDeclaration = new ModuleLambda(3);
        Module module = new Module();
        moduleDeclaration.invoke(module);
        schema = module;
    }
}
