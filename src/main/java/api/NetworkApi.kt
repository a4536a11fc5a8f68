package api

/**
 * The API's endpoints, as Retrofit calls them.
 */
interface NetworkApi
