/*
 * Copies two entries out of the raw result map once, when the object is built; a null map gives
 * empty strings for both, and later changes to the map are not seen.
 */
package payment

/**
 * Alipay's answer to PayTask.payV2: resultStatus "9000" is a payment made; a missing entry reads
 * as empty.
 */
class PayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
}
