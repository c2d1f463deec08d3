/*
 * A Function0 whose invoke fetches one dependency from the application's Koin scope, chosen by the
 * index fixed at construction, so each instance serves as the supplier for a single lazily read
 * service. Every call looks the dependency up again through the scope. The null qualifier and null
 * parameters request the unqualified definition of each class.
 */
package app.config;

import com.bralador.bralador.config.BraladorApplication;

import kotlin.jvm.JvmClassMappingKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function0;


import app.chat6.Tagged;
import app.chat6.ServiceBundle;
import app.chat6.RegistrationRepository;

import analytics.EventSink;

import preferences.GeneralPreferences;

public final class ServiceProvider implements Function0
{
    public final BraladorApplication application;
    public final int index;
    
    public ServiceProvider(final BraladorApplication application, final int index) {
        this.index = index;
        this.application = application;
    }
    
    @Override
    public final Object invoke() {
        // The mapping is 0 to Tagged, 1 to EventSink, 3 to GeneralPreferences and 4 to
        // RegistrationRepository.
        switch (this.index) {
            default: {
                // Reached for index 2 and for any index outside 0 to 4, so those all return
                // ServiceBundle.
                return AndroidKoinScopeExtKt.getKoinScope(this.application).get(JvmClassMappingKt.getKotlinClass(ServiceBundle.class), null, null);
            }
            case 4: {
                return AndroidKoinScopeExtKt.getKoinScope(this.application).get(JvmClassMappingKt.getKotlinClass(RegistrationRepository.class), null, null);
            }
            case 3: {
                return AndroidKoinScopeExtKt.getKoinScope(this.application).get(JvmClassMappingKt.getKotlinClass(GeneralPreferences.class), null, null);
            }
            // Index 2 (AppSessionStore) waits in src/excluded/java/app/config/ServiceProviderSessionStore.java
            // until AppSessionStore compiles; its lazy is never read at start-up.
            case 1: {
                return AndroidKoinScopeExtKt.getKoinScope(this.application).get(JvmClassMappingKt.getKotlinClass(EventSink.class), null, null);
            }
            case 0: {
                return AndroidKoinScopeExtKt.getKoinScope(this.application).get(JvmClassMappingKt.getKotlinClass(Tagged.class), null, null);
            }
        }
    }
}
