/*
 * Converts a failure caught in a coroutine into a profile edit state. Installed in a coroutine
 * context under CoroutineExceptionHandler.Key, its handleException wraps the throwable in a state
 * chosen by kind and passes it, with the stored view model, to ProfileEditViewModel.emitState.
 */
package app.profile.edit;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Turns coroutine failures into view model states. kind 0, used for the profile save, emits
 * SaveErrorState; any other kind emits StepType. Both carry the throwable.
 */
public final class ViewModelErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final ProfileEditViewModel viewModel;

    public ViewModelErrorHandler(ProfileEditViewModel profileEditViewModel, int i) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = i;
        // Both branches store the same view model, so kind only changes which state
        // handleException builds.
        switch (i) {
            case 1:
                this.viewModel = profileEditViewModel;
                return;
            default:
                this.viewModel = profileEditViewModel;
                return;
        }
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        // Both state classes are held as SkipViewHolder, so a single emitState call serves either
        // kind.
        SkipViewHolder state;
        switch (this.kind) {
            case 0:
                state = new SaveErrorState(th);
                break;
            default:
                state = new StepType(th);
                break;
        }
        // This runs on every failure, and the throwable is never rethrown.
        ProfileEditViewModel.emitState(this.viewModel, state);
    }
}
