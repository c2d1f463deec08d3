/*
 * Writes a list of rows for a CountryDao on the given connection. Kind 0 passes the rows to the
 * DAO's deleteAdapter and every other kind passes them to its insertAdapter. Each path returns
 * Unit, which suits its use as a Kotlin Function1 block.
 */
package app.chat.storage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sqlite.DatabaseConnection;

public final class ListWriteAction implements Function1 {

    public final int kind;


    public final List rows;
    public final CountryDao owner;

    public ListWriteAction(CountryDao owner, List rows,  int kind) {
        this.kind = kind;
        this.owner =  owner;
        this.rows = rows;
    }

    @Override
    public final Object invoke(Object object) {

        int kind = this.kind;
        DatabaseConnection connection = (DatabaseConnection) object;

        switch (kind) {
            case 0:

                // getClass() throws on a null connection before either adapter is used.
                connection.getClass();
                this.owner.deleteAdapter.write(connection, this.rows);
                return Unit.INSTANCE;

            default:

                connection.getClass();
                this.owner.insertAdapter.write(connection, this.rows);
                return Unit.INSTANCE;
        }
    }

}
