/*
 * Reads the binding class names from the folder that holds ToolbarBinding's compiled class and
 * loads each one. For every class that implements ViewBinding it calls a static inflate method by
 * reflection. Failures are collected instead of thrown, so one run reports every broken layout in
 * a single assertion message. The ViewDependencies container is started before the first inflation
 * and stopped after the last.
 */
package com.bralador.bralador.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Inflates every ViewBinding class of the build through its own inflate method on an activity
 * themed with the app theme: each layout must hold the binding's root type and every view it binds.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Views that fetch the logger while they inflate need the container running before any
        // layout in the loop inflates.
        ViewDependencies.start();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before create, so the layouts' theme attributes resolve against the app theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        List<String> names = bindingClassNames();
        // ToolbarBinding's own file always ends in Binding.class, so a list of one would mean no
        // other binding was found.
        assertTrue("no binding classes found", names.size() > 1);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(name);
            // A class with a binding-like file name that isn't a ViewBinding is skipped, not
            // counted as a failure.
            if (!ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            try {
                ViewBinding binding = inflate(type, inflater, new FrameLayout(activity));
                if (binding == null || binding.getRoot() == null) {
                    failures.add(type.getSimpleName() + ": no root");
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Walks to the innermost cause, stopping at one that is its own cause, so the
                // failure names the error under inflate's wrappers.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(type.getSimpleName() + ": " + cause);
            } catch (RuntimeException | LinkageError e) {
                failures.add(type.getSimpleName() + ": " + e);
            }
        }
        ViewDependencies.stop();
        // The message reads, for example, "2 of 40 bindings fail:", followed by one line for each
        // failed binding.
        assertTrue(failures.size() + " of " + names.size() + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, ViewGroup parent)
            throws ReflectiveOperationException {
        for (Method m : type.getMethods()) {
            // Of the static inflate overloads, the one that takes only a LayoutInflater is used
            // when it exists.
            if (!m.getName().equals("inflate") || !Modifier.isStatic(m.getModifiers())) {
                continue;
            }
            if (m.getParameterCount() == 1) {
                return (ViewBinding) m.invoke(null, inflater);
            }
        }
        // A <merge> root has only inflate(LayoutInflater, ViewGroup) and needs a parent.
        Method withParent = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
        return (ViewBinding) withParent.invoke(null, inflater, parent);
    }

    /** Binding classes as compiled into the build's classes folder, listed at run time. */
    private static List<String> bindingClassNames() throws Exception {
        String pkg = ToolbarBinding.class.getPackage().getName();
        URL classFile = ToolbarBinding.class.getClassLoader()
                .getResource(ToolbarBinding.class.getName().replace('.', '/') + ".class");
        File dir = new File(classFile.toURI()).getParentFile();
        // Sorted, so the failures appear in the same order on every run.
        TreeSet<String> names = new TreeSet<>();
        String[] files = dir.list();
        if (files != null) {
            for (String file : files) {
                // A "$" marks a nested class, which is not a binding of its own.
                if (file.endsWith("Binding.class") && !file.contains("$")) {
                    names.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        return new ArrayList<>(names);
    }
}
