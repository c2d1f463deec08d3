/*
 * NOT COMPILED. Lines moved VERBATIM out of src/main/java/app/config/ServiceProvider.java (first
 * commit): index 2 resolves app.chat2.AppSessionStore, which waits in src/excluded/java (it needs
 * app.startup.MultiTaskHandler and four missing auth/session types). BraladorApplication builds this
 * lazy but never reads it, so meanwhile index 2 falls to the default arm. Put the arm back with
 * AppSessionStore.
 */
package app.config;

import app.chat2.AppSessionStore;

            case 2: {
                return DependencyResolver.resolveDependency(AppSessionStore.class, AndroidKoinScopeExtKt.getKoinScope(this.application), null, null);
            }
