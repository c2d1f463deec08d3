/*
 * Sends the app's analytics calls to the AppsFlyer SDK singleton: the user id with bundle
 * properties, attribution events, typed and plain events, and GDPR consent. Every logEvent call
 * passes the public context field, which this class never assigns itself, so it has to be set from
 * outside before events are logged.
 */
package app.analytics2;

import app.coroutines.AttributionEvent;
import app.analytics3.AnalyticsEventType;
import analytics.AnalyticsEvent;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AppsFlyerConsent;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import analytics2.BaseAnalyticsModule;

public final class AppsFlyerTracker extends BaseAnalyticsModule {
	public static final int DEFAULT_PRIORITY = 0;
	public Context context;

	@Override
   public final void identifyUser( Bundle bundle, String userId ) {
      AppsFlyerLib.getInstance().setCustomerUserId( userId );
      HashMap userProperties = new HashMap();

      // Copies every key with its raw value, of whatever type, into the additional data map.
      for (String key : bundle.keySet()) {
         userProperties.put( key, bundle.get( key ) );
      }

      AppsFlyerLib.getInstance().setAdditionalData( userProperties );
   }

   @Override
   public final void sendAttributionEvent( AttributionEvent attributionEvent ) {
      String key = attributionEvent.getClass().getSimpleName();

      String eventName = (String) attributionEvent.name; //eventrName
      Map parameters = (Map) attributionEvent.parameters; //Params

      Log.i( "c", "AppsFlyer - sendAttributionEvent event = [" + key + "]-[" + eventName + "] params: " + parameters );

      AppsFlyerLib.getInstance().logEvent( context, eventName, parameters );
   }

   @Override
   public final void setOptOut( Boolean optInOut ) {
		Log.i( "c", "AppsFlyer - setRequiresGDPRCompliance " + optInOut );

		// True marks a GDPR user who gives neither consent (both flags false); false marks a
		// non-GDPR user. A null optInOut throws NullPointerException when it is unboxed.
		AppsFlyerConsent userConsent = optInOut ?
			 AppsFlyerConsent.forGDPRUser( false, false ) :
			 AppsFlyerConsent.forNonGDPRUser();

     AppsFlyerLib.getInstance().setConsentData( userConsent );
	}

   @Override
   public final void logEventWithProperties( AnalyticsEventType analyticsEventType ) {
      AppsFlyerLib.getInstance().logEvent( context, analyticsEventType.name, analyticsEventType.parameters );
   }

   @Override
   public final String getName() {
      return "a";
   }

   @Override
   public final void logEvent( AnalyticsEvent event ) {
      HashMap parameters = new HashMap();
      BaseBundle toAdd = event.parameters;

      // Unlike identifyUser, this reads each value with getString, which yields null for any value
      // that is not a String, so non-string parameters reach AppsFlyer as null.
      for (String key : toAdd.keySet()) {
         parameters.put( key, toAdd.getString( key ) );
      }

      AppsFlyerLib.getInstance().logEvent( context, event.eventName, parameters );
   }
}
