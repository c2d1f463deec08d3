/*
 * The kinds of change a ChangeInfo reports: arrived, inserted, deleted or updated.
 */
package com.bralador.bralador.managers.storage.message;

public enum ChangeType {
    ARRIVED,
    INSERTED,
    DELETED,
    UPDATED
}
