/*
 * Empty abstract base that all three modules shown extend; it adds no members.
 */
package com.bralador.bralador.managers.analytics.base;

public abstract class BaseAnalyticsModule implements AnalyticsModule {

}
