/*
 * Places fragments into container views through FragmentManager transactions, steered by
 * RoutingSettings and logged through the given Logger. For root screens, showFragment clears the
 * back stack, then asks addFragment to build the transaction, and commits whatever transaction
 * comes back while allowing state loss. addFragment tags each fragment with its simple class name
 * and uses that tag to choose among four paths: showing a dialog, reattaching the existing
 * instance, swapping it for a fresh one, or adding or replacing a new instance. Subclasses supply
 * mainFrame, the container used when the settings name none.
 */
package com.bralador.bralador.managers.router;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.interfaces.BaseRouter;

public abstract class BaseRouterImpl implements BaseRouter, EventSender, Constants {

    private static final String TAG = BaseRouterImpl.class.getSimpleName();
    private final Logger mLogger;

    public BaseRouterImpl(Logger logger) {

        mLogger = logger;
    }

    /**
     * Container id used by getFrame whenever RoutingSettings.getFrame() is 0.
     */
    public abstract int mainFrame();
    @Override
    public void showFragment(Class<? extends Fragment> clzz, FragmentManager fragmentManager) {

        // Default settings mean no root reset, no back stack, the main frame, reload allowed, and
        // replace rather than add.
        showFragment(clzz, fragmentManager, fragmentManager.beginTransaction(), new RoutingSettings.Builder().build());

    }

    @Override
    public FragmentTransaction addFragment(
            Class<? extends Fragment> clzz,
            FragmentManager fragmentManager,
            FragmentTransaction fragmentTransaction,
            RoutingSettings settings) {
        mLogger.d(TAG, "showing fragment with the following settings:" + clzz.getSimpleName() + ", " + settings);
        // Shadows the class TAG, so from here on TAG is the fragment's simple class name: the key
        // for lookups and the tag it is stored under.
        String TAG = clzz.getSimpleName();
        try {
            Fragment foundFragment = fragmentManager.findFragmentByTag(TAG);
            Fragment fr = foundFragment;

            // if could not find
            if (fr == null) {

                // newInstance needs an accessible no-argument constructor; otherwise the catch
                // blocks below print the trace and the transaction is returned without the new
                // fragment.
                fr = clzz.newInstance();

            }

            // if the fragment is in state of removing - merge the new arguments into its existing ones.
            if (fr.isRemoving()) {
                // Keys already present in the existing arguments Bundle are overwritten by the new
                // values with the same name.
                fr.getArguments().putAll(settings.getArgs());
            } else {
                // setArguments replaces the whole Bundle, both on a new instance and on a found
                // one that is not being removed.
                fr.setArguments(settings.getArgs());
            }

            // if fragment is instance of dialog - show it
            if (DialogFragment.class.isAssignableFrom(clzz)) {
                // Dialogs bypass the transaction and are shown through DialogFragment.show; null
                // is returned so showFragment commits nothing.
                showDialogFragment(fragmentManager, settings.isAddToBackStack(), TAG, (DialogFragment) fr);

                return null;

            }

            // if the fragment is present
            if (foundFragment != null) {
                // Example: default settings (duplicates off, reload on) take the else branch and
                // reattach the found instance. allowDuplicates() or setAllowReload(false) instead
                // remove it and build a new instance whose arguments come from settings.
                if (settings.isAllowDuplicates() || !settings.isAllowReload()) {

                    // The removal commits in its own transaction, separate from the one returned
                    // here.
                    removeFragment(foundFragment.getClass(), fragmentManager);

                    fr = clzz.newInstance();

                    fr.setArguments(settings.getArgs());
                } else {

                    return reloadFragment(fragmentManager, fragmentTransaction, settings.isAddToBackStack(), TAG, foundFragment);

                }

            }

            // With duplicates allowed the tag is null, so findFragmentByTag can never return this
            // instance later and each call creates another.
            String tag = getTag(settings, TAG);

            // Custom animations apply only to operations added after they are set, so this must
            // precede add or replace.
            applyAnimation(settings, fragmentTransaction);

            if (settings.isAddTheFragment()) {

                fragmentTransaction.add(getFrame(settings), fr, tag);
            } else {
                fragmentTransaction.replace(getFrame(settings), fr, tag);
            }

            addToBackStackIfNeeded(settings.isAddToBackStack(), fragmentTransaction);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return fragmentTransaction;

    }

    private void applyAnimation(RoutingSettings settings, FragmentTransaction fragmentTransaction) {

        fragmentTransaction.setCustomAnimations(settings.getInAnimation(), settings.getOutAnimation());
    }

    private String getTag(RoutingSettings settings, String TAG) {
        return settings.isAllowDuplicates() ? null : TAG;
    }

    /**
     * @param settings can contain the frame id
     *
     * @return main frame or the frame given in the settings
     */
    private int getFrame(RoutingSettings settings) {
        // Example: frame 0 gives mainFrame(), while any other id is used as given.
        return settings.getFrame() == 0 ? mainFrame() : settings.getFrame();
    }

    private void showDialogFragment(
            FragmentManager fragmentManager,
            boolean addToBackStaTack,
            String TAG,
            DialogFragment fr) {

        // hack to prevent the fragment from showing more then once
        if (fr.isAdded()) {
            return;
        }

        // The back-stack flag doubles as the cancelable flag, so a dialog routed with
        // addToBackStack can be dismissed with back or an outside touch, and one without cannot.
        fr.setCancelable(addToBackStaTack);

        fr.show(fragmentManager, TAG);
    }

    private FragmentTransaction reloadFragment(
            FragmentManager fragmentManager,
            FragmentTransaction fragmentTransaction,
            boolean addToBackStaTack,
            String TAG,
            Fragment fr) {
        // A found fragment that is not currently added is left alone, and the transaction comes
        // back without any operations.
        if (fr != null && fr.isAdded()) {
            mLogger.action("Reload fragment:" + fr.getClass().getSimpleName());

            // Detaching and reattaching in one transaction rebuilds the fragment's view while
            // keeping the same instance and arguments.
            fragmentTransaction.detach(fr).attach(fr);

            addToBackStackIfNeeded(addToBackStaTack, fragmentTransaction);

        }

        return fragmentTransaction;
    }

    @Override
    public void showFragment(
            Class<? extends Fragment> clzz,
            FragmentManager fragmentManager,
            FragmentTransaction fragmentTransaction,
            RoutingSettings settings) {
        mLogger.action("Show fragment:" + clzz.getSimpleName() + " " + settings);
        // The pop is queued before the new transaction is committed, so a root screen lands after
        // the back stack has been cleared.
        handleRoot(settings.isRoot(), fragmentManager);

        // we will not add the fragment twice if it is already exists.
        FragmentTransaction newTransaction = addFragment(clzz, fragmentManager, fragmentTransaction, settings);

        if (newTransaction != null) {
            // commitAllowingStateLoss lets the commit go through even after the host has saved its
            // state, at the cost that such a change can be lost on restore.
            newTransaction.commitAllowingStateLoss();
        }

    }

    private void addToBackStackIfNeeded(boolean addToBackStack, FragmentTransaction transaction) {

        if (addToBackStack) {

            transaction.addToBackStack(null);
        }
    }

    @Override
    public void replaceFragmentIfNotPresent(
            FragmentManager fragmentManager,
            FragmentTransaction fragmentTransaction,
            Class<? extends Fragment> clzz,
            int frameId,
            boolean show,
            Bundle args) {
        // The lookup uses the simple class name, so any fragment of that class already present
        // under that tag blocks the replace entirely.
        String TAG = clzz.getSimpleName();
        Fragment fr = fragmentManager.findFragmentByTag(TAG);
        if (fr == null) {
            try {
                mLogger.action("Replace fragment if not present started:" + TAG);
                fr = clzz.newInstance();
                fr.setArguments(args);
                fragmentTransaction.replace(frameId, fr, TAG);
                if (!show) {
                    // A hidden fragment stays attached to the container; it is only made
                    // invisible.
                    fragmentTransaction.hide(fr);
                }
                // Unlike addFragment, this method commits its own transaction.
                fragmentTransaction.commitAllowingStateLoss();
                mLogger.action("Replace fragment if not present finished:" + TAG);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean removeFragment(Class<? extends Fragment> clzz, FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        boolean removed = false;
        for (Fragment fragment : fragmentManager.getFragments()) {

            // The match compares simple names only, and the loop stops at the first hit, so at
            // most one fragment is removed per call.
            if (fragment.getClass().getSimpleName().equals(clzz.getSimpleName())) {

                // if dialog do not perform transaction.remove(fragment)
                if (DialogFragment.class.isAssignableFrom(clzz)) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
                removed = true;
                break;
            }
        }
        return removed;
    }

    @Override
    public void removeFragmentFromBackStack(FragmentManager fragmentManager) {
        fragmentManager.popBackStack();
    }

    @Override
    public void removeLastFragment(FragmentManager supportFragmentManager) {
        // Takes the last entry of getFragments(); when there are no fragments the index is -1 and
        // get throws.
        Fragment lastFragment = supportFragmentManager.getFragments().get(supportFragmentManager.getFragments().size() - 1);
        supportFragmentManager.beginTransaction().remove(lastFragment).commitAllowingStateLoss();
    }

    private void handleRoot(boolean root, FragmentManager fragmentManager) {
        if (root) {
            // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back
            // stack.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
