/*
 * Holds a single feedback string for an account deletion request body.
 */
package com.bralador.bralador.managers.server.auth.models;

public class DeleteAccountBody {

    public String deleteFeedback;

}
