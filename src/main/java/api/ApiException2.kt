/*
 * Wraps an Error body sent by the server as a throwable Exception.
 */
package api

import belmevia.web.restapis.model.Error

class ApiException2(val error: Error) : Exception() {
}
