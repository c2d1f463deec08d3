package app.state2;

import androidx.annotation.NonNull;

import database.DatabaseHolder;

/**
 * Holds one DatabaseHolder, set in the constructor and never reassigned.
 */
public final class IntroStateHolder {

    @NonNull
    public final DatabaseHolder state;

    public IntroStateHolder(@NonNull DatabaseHolder state) {
        this.state = state;
    }
}
