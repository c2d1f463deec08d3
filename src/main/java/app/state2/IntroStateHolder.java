/*
 * Holds the DatabaseHolder passed to its constructor in one public final field, nothing more.
 */
package app.state2;

import androidx.annotation.NonNull;

import database.DatabaseHolder;

public final class IntroStateHolder {

    @NonNull
    public final DatabaseHolder databaseHolder;

    public IntroStateHolder(@NonNull DatabaseHolder databaseHolder) {
        this.databaseHolder = databaseHolder;
    }
}
