/*
 * Contract for paged results that expose a page alongside the total number of pages.
 */
package belmevia.web.restapis.model

interface PagedResponse {
    val page: Int
    val totalPages: Int
}
