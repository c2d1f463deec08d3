/*
 * Singleton holding cloud bridge state: configure logs the settings with the access key masked,
 * stores them in config and resets transformedEvents to an empty list.
 */
package app.support2

object CapiTransformer {
    lateinit var transformedEvents: MutableList<Any>
    var config : CloudBridgeConfig? = null
    var requestCount = 0
    val successCodes = hashSetOf(200, 202)
    val retryCodes = hashSetOf(503, 504, 429)

    fun configure(datasetID: String, url: String, accessKey: String) {
        jd.a_2.v(
            rb.w_2.APP_EVENTS,
            "CAPITransformerWebRequests",
            " \n\nCloudbridge Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n",
            datasetID,
            url,
            "********"
        )
        config = CloudBridgeConfig(datasetID, url, accessKey)
        // transformedEvents is lateinit, so reading it before configure throws.
        transformedEvents = mutableListOf()
    }

}
