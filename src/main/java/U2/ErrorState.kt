/*
 * A purchase result that holds only an error message and prints as Error(message=...).
 */
package U2

data class ErrorState(
    val message: String,
) : PurchaseResult {
    override fun toString(): String = "Error(message=$message)"
}
