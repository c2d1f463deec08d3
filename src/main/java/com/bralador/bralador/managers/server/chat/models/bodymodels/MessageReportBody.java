/*
 * Request body for reporting a chat message, sent as a single "reasonType" string, with an enum
 * that lists the reasons and the text of each.
 */
package com.bralador.bralador.managers.server.chat.models.bodymodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageReportBody implements Serializable {

    public enum ReportReason {

        OFFENSIVE("OFFENSIVE"),
        IRRELEVANT("IRRELEVANT"),
        SPAM("SPAM"),;

        public String type;

        ReportReason(String type) {

            this.type = type;
        }

        /**
         * Gives the text sent for this reason, which here always matches the constant's name; for
         * example, SPAM gives "SPAM".
         */
        public String type() {
            return type;
        }
    }

    /**
     * A plain string, so Gson sends whatever text is set here; it is not checked against
     * ReportReason.
     */
    @SerializedName("reasonType")
    public String reasonType;
}
