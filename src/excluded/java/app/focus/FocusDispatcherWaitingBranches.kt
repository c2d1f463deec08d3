// Not compiled: waits in src/excluded/java.
//
// Branches of app.focus.FocusDispatcher (an R8-merged focus listener) whose targets do not exist in
// the tree: app.focus.FocusOwner (kind 0) and app.focus.DoubleTapState (kind 1). No built file
// constructs FocusDispatcher with these kinds; the chat box's kind (the else branch) is built.
// The text is kept exactly as it was, to go back into FocusDispatcher's when (kind) with its targets.
package app.focus

            // hasFocus is ignored here; the state is read again from the target.
            0 -> (target as FocusOwner).run { applyState(currentState()) }
            // On focus loss, also deactivate and clear pending, after refresh() has seen the new
            // focused value.
            1 -> (target as DoubleTapState).run { focused = hasFocus; refresh(); if (!hasFocus) { setActive(false); pending = false } }
