package app.network3

import okhttp3.OkHttpClient

/**
 * Wraps a function returning the client, which PostFormCall calls again on each request.
 */
class OkHttpClientHolder(val clientProvider: () -> OkHttpClient)
