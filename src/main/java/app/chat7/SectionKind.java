/*
 * Serializable base whose subtypes ProfileViewModel.kindCode maps to string codes.
 */
package app.chat7;

import java.io.Serializable;

public abstract class SectionKind implements Serializable {
    public SectionKind() {
    }
}
