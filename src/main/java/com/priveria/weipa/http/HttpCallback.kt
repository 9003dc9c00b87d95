package com.priveria.weipa.http

import com.priveria.framework.net.Result

/**
 * Answer of a MoneyApi call, on the main thread: [onSuccess] with the Result (also when it is not
 * ok: status n or no connection), then [onFinish].
 */
abstract class HttpCallback {
    abstract fun onSuccess(result: Result)

    open fun onFinish() {}
}
