package ads

import org.json.JSONObject

/** A page's native ad request: whether the ad may come from the next source when one has none ("use_waterfall", on unless given). */
fun JSONObject.optUseWaterfall(): Boolean = optBoolean("use_waterfall", true)
