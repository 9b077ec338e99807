/*
 * Wraps a list of response parsers, exposed to Java as a plain field.
 */
package app.json2

class ResponseParserList(
    @JvmField
    val parsers: List<ResponseParser>,
)
