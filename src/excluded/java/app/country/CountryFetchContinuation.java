package app.country;

import kotlin.coroutines.Continuation;

public final class CountryFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CountryViewModel owner;
    /**
     * Holds the suspended state of CountryViewModel.findCountries for one call.
     */
    public CountryFetchContinuation(CountryViewModel owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then reenters findCountries with this same continuation.
        this.label |= 0x80000000;
        return CountryViewModel.Companion.findCountries(this.owner, null, this);
    }
}
