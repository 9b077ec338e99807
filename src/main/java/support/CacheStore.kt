package support

import payments.GooglePayTapAndPay

/**
 * The kit's own contactless payments bridge; [kind] is the bridge's kind in the kit's factory.
 */
class CacheStore(val kind: Int) : GooglePayTapAndPay
