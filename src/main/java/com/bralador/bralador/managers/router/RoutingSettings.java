/*
 * Holds the options that tell the router where and how to place a fragment: root reset, back
 * stack, target container, arguments, tag duplication, reload, add versus replace, and animations.
 * Instances come only from the nested Builder. Its defaults give a replace into the main frame
 * with reload allowed, no back stack and animation ids of 0, which setCustomAnimations treats as
 * no animation. Asking for both root and back stack makes construction throw a RuntimeException.
 */
package com.bralador.bralador.managers.router;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class RoutingSettings {

    /**
     * When true, showFragment first pops the whole back stack before placing this screen.
     */
    private boolean isRoot;

    private boolean addToBackStack;

    /**
     * Container view id; 0 means the router's mainFrame().
     */
    private int frame;

    /**
     * Set on the fragment as its arguments, or merged into the existing ones when a found fragment
     * is being removed.
     */
    private Bundle args = new Bundle();

    /**
     * When true the fragment is stored with a null tag, so later lookups by class name never find
     * it and each routing call creates a new instance.
     */
    private boolean allowDuplicates;

    private int inAnimation;

    private int outAnimation;

    /**
     * true adds the fragment on top of what the container already holds; false replaces the
     * container's contents.
     */
    private boolean addTheFragment;

    /**
     * Only matters when a fragment with the same tag exists: true reattaches that instance, false
     * removes it and builds a fresh one.
     */
    private boolean allowReload;

    private RoutingSettings(
            boolean isRoot,
            boolean addToBackStack,
            int frame,
            Bundle args,
            boolean allowDuplicates,
            boolean allowReload,
            boolean addTheFragment,
            int inAnimation,
            int outAnimation) {

        this.isRoot = isRoot;
        this.addToBackStack = addToBackStack;
        this.frame = frame;
        this.args = args;
        this.allowDuplicates = allowDuplicates;
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
        this.addTheFragment = addTheFragment;
        this.allowReload = allowReload;

        // Checked after assignment, so a Builder given both setRoot() and addToBackStack() fails
        // inside build().
        if (isRoot && addToBackStack) {
            throw new RuntimeException("Cannot add to backstack and make the screen root");
        }
    }

    public boolean isAddTheFragment() {
        return addTheFragment;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    public int getFrame() {
        return frame;
    }

    public Bundle getArgs() {
        return args;
    }

    public int getInAnimation() {
        return inAnimation;
    }

    public int getOutAnimation() {
        return outAnimation;
    }

    @Override
    public String toString() {
        return "RoutingSettings{" +
                "isRoot=" + isRoot +
                ", addToBackStack=" + addToBackStack +
                ", frame=" + frame +
                ", args=" + args +
                ", allowDuplicates=" + allowDuplicates +
                ", inAnimation=" + inAnimation +
                ", outAnimation=" + outAnimation +
                ", addTheFragment=" + addTheFragment +
                ", allowReload=" + allowReload +
                '}';
    }

    public boolean isAllowDuplicates() {
        return allowDuplicates;
    }

    public boolean isAllowReload() {
        return allowReload;
    }
    /**
     * Collects options through fluent setters that each return this, so calls chain, for example
     * new Builder().setRoot().addArg(key, value).build().
     */
    public static class Builder {

        private boolean isRoot;

        private boolean addToBackStack;

        private int frame;

        private Bundle args = new Bundle();

        private boolean allowDuplicates;

        /**
         * Reload is the only option on by default, so an existing fragment is reattached rather
         * than replaced unless this is set to false.
         */
        private boolean allowReload = true;

        private int inAnimation;

        private int outAnimation;

        private boolean shouldAddTheFragment;

        public Builder setAllowReload(boolean allowReload) {
            this.allowReload = allowReload;

            return this;
        }

        public Builder setRoot() {
            isRoot = true;

            return this;
        }

        public Builder setRoot(boolean root) {
            isRoot = root;

            return this;
        }

        public Builder addToBackStack() {
            addToBackStack = true;

            return this;
        }

        public Builder addToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;

            return this;
        }

        public Builder setFrame(int frame) {
            this.frame = frame;

            return this;
        }

        /**
         * The addArg overloads write into one shared Bundle, so a later call with the same key
         * overwrites the earlier value, whatever its type.
         */
        public Builder addArg(String key, String value) {
            args.putString(key, value);

            return this;
        }

        public Builder addArg(String key, Parcelable value) {
            args.putParcelable(key, value);

            return this;
        }

        public Builder addArg(String key, Serializable value) {
            args.putSerializable(key, value);

            return this;
        }

        public Builder addArg(String key, boolean value) {
            args.putBoolean(key, value);

            return this;
        }

        /**
         * A null Integer fails when it is unboxed for putInt.
         */
        public Builder addArg(String key, Integer value) {
            args.putInt(key, value);

            return this;
        }

        public Builder allowDuplicates() {
            allowDuplicates = true;

            return this;
        }

        public Builder inAnimation(int inAnimation) {
            this.inAnimation = inAnimation;

            return this;
        }

        public Builder outAnimation(int outAnimation) {
            this.outAnimation = outAnimation;

            return this;
        }

        public Builder addTheFragment(boolean shouldAddTheFragment) {
            this.shouldAddTheFragment = shouldAddTheFragment;

            return this;
        }

        /**
         * Each call creates a new settings object from the builder's current values and throws
         * when root and back stack were both requested.
         */
        public RoutingSettings build() {

            return new RoutingSettings(
                    isRoot,
                    addToBackStack,
                    frame,
                    args,
                    allowDuplicates,
                    allowReload,
                    shouldAddTheFragment,
                    inAnimation,
                    outAnimation);
        }
    }
}
