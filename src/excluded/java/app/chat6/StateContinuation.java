/*
 * Holds the suspended state of CountryRepository.getCountries. On resume it keeps the incoming
 * value, sets the sign bit of label and calls getCountries again with itself so the suspended call
 * continues.
 */
package app.chat6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for CountryRepository.getCountries.
 */
public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CountryRepository this$0;

    public StateContinuation(CountryRepository countryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = countryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.getCountries(this);
    }
}
