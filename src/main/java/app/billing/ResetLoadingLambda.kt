package app.billing

/**
 * Sets the boolean live data of [repository] to false.
 */
class ResetLoadingLambda(private val repository: ShopBilling) {
    operator fun invoke() {
        // Writes false every time, whatever the current value.
        repository.connectedLiveData.value = false
    }
}
