/*
 * Empty public class with no fields or behaviour of its own.
 */
package com.bralador.bralador.managers.launchmanager;

public class AppLinkComponents
{
}
