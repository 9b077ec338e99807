package api

/** A social API method as a request describes it: its name, its parameters and its reply's parser. */
interface RequestSpec<T> {
    val methodName: String
    val responseParser: ResponseParser<T>
    val params: Map<String, String>
}
