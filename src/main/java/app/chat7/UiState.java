/*
 * Empty abstract base that ErrorState extends; its subtypes hold all the data.
 */
package app.chat7;

public abstract class UiState {
    public UiState() {
    }
}
