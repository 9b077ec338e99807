package results

import org.json.JSONObject

/** A failed reply to the page: its [error]; [kind] is passed as the callers give it. */
class JsErrorResult(val error: JSONObject, val kind: Int)
