package com.bralador.bralador.managers.interfaces;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bralador.bralador.managers.router.RoutingSettings;

/**
 * Fragment navigation contract. The add and show variants work on a transaction supplied by the
 * caller, together with RoutingSettings.
 */
public interface BaseRouter
{
	/**
	 * Adds Fragment to Stack.
	 * Adds previous Fragment to stack only if it exists in current stack.
	 *
	 * @param className
	 *     Class of Fragment
	 * @param fm
	 *     Fragment Manager
	 * @param ft
	 *     Fragment Transaction
	 * @param routingSettings
	 *     RoutingSettings object
	 * @return Fragment Transaction
	 */

	FragmentTransaction addFragment(Class<? extends Fragment> className, FragmentManager fm,
	                                FragmentTransaction ft, RoutingSettings routingSettings);

	/**
	 * Shows Fragment without adding it to stack.This method has no routing logic implemented
	 *
	 * @param className
	 *     Class of Fragment
	 * @param fm
	 *     Fragment Manager
	 */

	void showFragment(Class<? extends Fragment> className, FragmentManager fm);

	/**
	 * Shows Fragment without adding it to stack.
	 *
	 * @param className
	 *     Class of Fragment
	 * @param fm
	 *     Fragment Manager
	 * @param ft
	 *     Fragment Transaction
	 * @param routingSettings
	 *     RoutingSettings object
	 */

	void showFragment(Class<? extends Fragment> className, FragmentManager fm, FragmentTransaction ft,
	                  RoutingSettings routingSettings);

	/**
	 * Removes Fragment from Stack
	 *
	 * @param className
	 *     Class of Fragment
	 * @param fm
	 *     Fragment Manager
	 * @return true if fragment has been removed successfully, otherwise returns false
	 */
	boolean removeFragment(Class<? extends Fragment> className, FragmentManager fm);

	/**
	 * Removes last Fragment form stack in case if it is Navigate
	 *
	 * @param fm
	 *     Fragment Manager
	 */

	void removeFragmentFromBackStack(FragmentManager fm);


	/**
	 * Unlike removeFragment, this names no class and targets the last fragment.
	 */
	void removeLastFragment(FragmentManager fragmentManager);

	/**
	 * containerId is the layout id that receives fragmentClass. addToBackStack decides whether
	 * back can undo the change, and bundleExtra goes along with the fragment.
	 */
	void replaceFragmentIfNotPresent(FragmentManager fragmentManager, FragmentTransaction ft,
	                                 Class<? extends Fragment> fragmentClass, int containerId, boolean addToBackStack,
	                                 Bundle bundleExtra);
}
