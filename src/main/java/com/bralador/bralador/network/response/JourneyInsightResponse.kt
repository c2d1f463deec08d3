/*
 * Gson model of one journey insight entry, with createdAt kept as the raw payload string. Every
 * field is nullable and defaults to null, so Kotlin also generates a no-argument constructor. A
 * JSON object missing any key therefore still produces an instance, with that field left null.
 * @Expose keeps each field when Gson is built to serialize only exposed fields.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JourneyInsightResponse(@Expose
                                  @SerializedName("id")
                                  val id: String? = null,
                                  @Expose
                                  @SerializedName("userId")
                                  val userId: String? = null,
                                  @Expose
                                  @SerializedName("stepId")
                                  val stepId: String? = null,
                                  @Expose
                                  @SerializedName("content")
                                  val content: String? = null,
                                  @Expose
                                  @SerializedName("createdAt")
                                  val createdAt: String? = null)
