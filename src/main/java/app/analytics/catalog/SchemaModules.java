package app.analytics.catalog;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.di.RoomSurvey;
import app.di.SchemaHolderFive;
import app.di.SchemaHolderFour;
import app.di.SchemaHolderOne;
import app.di.SchemaHolderSeven;
import app.di.SchemaHolderSix;
import app.di.SchemaHolderThree;
import app.di.SchemaHolderTwo;
import app.di.SchemaHolderZero;
import org.koin.core.module.Module;

/**
 * Registry of all schemas.
 */
public abstract class SchemaModules {

  /**
   * Holds nine schema definitions in the order listed; RoomSurvey contributes its INSTANCE rather
   * than a static schema field like the others.
   */
  public static final List modules = CollectionsKt.listOf(new Module[]{
      SchemaHolderFour.schema,
      SchemaHolderOne.schema,
      SchemaHolderSix.schema,
      SchemaHolderTwo.schema,
      SchemaHolderFive.schema,
      SchemaHolderSeven.schema,
      RoomSurvey.INSTANCE,
      SchemaHolderThree.schema,
      SchemaHolderZero.schema
  });
}
