package validation

import com.google.gson.JsonParser

/** Checks of raw values before a DTO holds them. */
object Validators {

    /** Throws [com.google.gson.JsonSyntaxException] unless [rawJson] is one well-formed JSON value. */
    fun validate(rawJson: String) {
        JsonParser.parseString(rawJson)
    }
}
