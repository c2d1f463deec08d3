package app.analytics.catalog;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.di.EmptyModule;
import app.di.CoreModuleHolder;
import app.di.NetworkModuleHolder;
import app.di.AppServicesModuleHolder;
import app.di.RepositoriesModuleHolder;
import app.di.ManagersModuleHolder;
import app.di.UtilitiesModuleHolder;
import app.di.DatabaseModuleHolder;
import app.di.FactoryModuleHolder;
import org.koin.core.module.Module;

/**
 * Registry of all schemas.
 */
public abstract class SchemaModules {

  /**
   * Holds nine schema definitions in the order listed; EmptyModule contributes its INSTANCE rather
   * than a static koinModule field like the others.
   */
  public static final List modules = CollectionsKt.listOf(new Module[]{
      NetworkModuleHolder.koinModule,
      AppServicesModuleHolder.koinModule,
      ManagersModuleHolder.koinModule,
      DatabaseModuleHolder.koinModule,
      CoreModuleHolder.koinModule,
      RepositoriesModuleHolder.koinModule,
      EmptyModule.INSTANCE,
      UtilitiesModuleHolder.koinModule,
      FactoryModuleHolder.koinModule
  });
}
