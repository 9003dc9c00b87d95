/*
 * Wraps Api.request in a callback style. Each public call builds a parameter map and passes it to
 * post. post runs the request on the IO dispatcher inside a main-thread scope and hands a Result
 * to the callback on the main thread. A request exception becomes a Result that is not ok, and
 * onFinish follows onSuccess even when onSuccess throws.
 */
package com.priveria.weipa.http

import com.priveria.framework.net.Result
import com.priveria.weipa.newnet.Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Money and record calls in the callback style: each posts like Api (signed JSON) and hands the
 * answer over as a [Result]. Paged lists answer data = {"data": [...]}.
 */
class MoneyApi private constructor() {
    /**
     * SupervisorJob keeps one failed call from cancelling the others in the scope;
     * Dispatchers.Main runs the callbacks on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getLabelTypeInfo(typeId: String?, callback: HttpCallback): Job =
        post("tag/info", mapOf("id" to typeId), callback)

    fun getVipOrderLog(page: Int, callback: HttpCallback): Job =
        post("balanceGroup/orderList", pageParams(page, "vip"), callback)

    fun getGameOrderLog(page: Int, callback: HttpCallback): Job =
        post("balanceGroup/orderList", pageParams(page, "game"), callback)

    fun getCapitalDetail(page: Int, callback: HttpCallback): Job =
        post("user/incomeLog", pageParams(page, "capital"), callback)

    fun getIncomeDetail(page: Int, callback: HttpCallback): Job =
        post("user/incomeLog", pageParams(page, "income"), callback)

    fun getConsumeDetail(page: Int, callback: HttpCallback): Job =
        post("user/incomeLog", pageParams(page, "consume"), callback)

    /** Starts a recharge of [amount]; data is the list of payment options. */
    fun requestOrder(amount: Int, callback: HttpCallback): Job =
        post("user/recharge", mapOf("amount" to amount), callback)

    /** Pays [price] for item [modelId] with payment [paymentId]; data is a BuyVipModel. */
    fun payOrder(price: Int, modelId: Any?, paymentId: Any?, type: Int, callback: HttpCallback): Job =
        post(
            "user/doRecharge",
            mapOf("price" to price, "id" to modelId, "payment_id" to paymentId, "type" to type),
            callback
        )

    /**
     * For example, page 2 of the income list sends page=2, page_size=20 and type=income.
     */
    private fun pageParams(page: Int, type: String) =
        mapOf("page" to page, "page_size" to PAGE_SIZE, "type" to type)

    private fun post(path: String, params: Map<String, Any?>, callback: HttpCallback): Job =
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val data = Api.request(path, params)
                    // A JSON primitive is unwrapped to its plain text, and objects and arrays
                    // become JSON text; null data gives a Result that is ok but has null text.
                    val text = when {
                        data == null -> null
                        data.isJsonPrimitive -> data.asString
                        else -> data.toString()
                    }
                    Result(true, text, "")
                } catch (e: Exception) {
                    Result(false, null, e.message ?: "")
                }
            }
            // try/finally means onFinish, for example hiding a loading view, still runs when
            // onSuccess throws.
            try {
                callback.onSuccess(result)
            } finally {
                callback.onFinish()
            }
        }

    companion object {
        private const val PAGE_SIZE = 20
        private val INSTANCE = MoneyApi()

        @JvmStatic
        fun getInstance(): MoneyApi = INSTANCE
    }
}
