/*
 * Checks that a client carrying TokenOutInterceptor passes a non-JSON response through unchanged.
 * A request to an unknown path on the test server comes back with status 404 and its plain-text
 * body intact.
 */
package com.norrorio.yaolian.international.app.network

import com.norrorio.yaolian.international.AppTestBase
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test

class NetworkTest : AppTestBase() {

    @Test
    fun aTypedBodyThatIsNotJsonReachesTheCaller() {
        val client = OkHttpClient.Builder().addInterceptor(TokenOutInterceptor()).build()
        // the stand-in answers an unknown address with a plain-text page
        client.newCall(Request.Builder().url(server.baseUrl() + "no/such/page").build()).execute().use {
            assertEquals(404, it.code)
            assertEquals("no such address: GET /no/such/page", it.body!!.string())
        }
    }
}
