package app.api;

/**
 * @Description http request method
 */

public enum  HttpMethod {

    /**
     * GET Request
     */
    GET,

    /**
     * POST Request
     */
    POST,

}
