package com.milavio.stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.Base64
import java.util.zip.GZIPOutputStream

/** The backend stand-in's rules: tokens, caller-ID lookup, enrichment paging, account deletion. */
class BackendServerTest {

    private val server = BackendServer(pageSize = 3).start()
    private val client = HttpClient.newHttpClient()

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, body: String? = null, token: String? = null,
                     bytes: ByteArray? = null, headers: Map<String, String> = emptyMap()): Pair<Int, String> {
        val request = HttpRequest.newBuilder(URI.create("${server.baseUrl}/$path"))
            .method(method, when {
                bytes != null -> HttpRequest.BodyPublishers.ofByteArray(bytes)
                body != null -> HttpRequest.BodyPublishers.ofString(body)
                else -> HttpRequest.BodyPublishers.noBody()
            })
            .header("Content-Type", "application/json")
            .apply { if (token != null) header("Authorization", "bearer $token") }
            .apply { headers.forEach { (k, v) -> header(k, v) } }
            .build()
        val response = client.send(request, HttpResponse.BodyHandlers.ofString())
        return response.statusCode() to response.body()
    }

    private fun json(text: String) = Json.parseToJsonElement(text).jsonObject

    private fun register(device: String = "device-1"): String {
        val (status, body) = call("POST", "user/send_fcm_token",
            """{"app_version":"17.0.29","fcm_token":"fcm-$device","app_id":2,"device":{"os":"Android","unique_id":"$device"}}""")
        assertEquals(200, status)
        assertEquals(0, json(body)["result_code"]!!.jsonPrimitive.int)
        return json(body)["jwt"]!!.jsonPrimitive.content
    }

    @Test
    fun authenticatedCallsNeedTheTokenTheServerIssued() {
        val token = register()
        assertEquals(3, token.split('.').size)
        val claims = json(String(Base64.getUrlDecoder().decode(token.split('.')[1])))
        assertEquals("device-1", claims["device"]!!.jsonPrimitive.content)
        assertEquals(0, claims["type"]!!.jsonPrimitive.int)

        val prefs = """{"lsm_tos":1}"""
        val (missing, error) = call("POST", "user/authenticated/preferences", prefs)
        assertEquals(401, missing)
        assertEquals(401, json(error)["result_code"]!!.jsonPrimitive.int)

        // Same header and a payload naming another device, signature kept: refused.
        val parts = token.split('.')
        val forgedPayload = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(String(Base64.getUrlDecoder().decode(parts[1])).replace("device-1", "device-2").toByteArray())
        assertEquals(401, call("POST", "user/authenticated/preferences", prefs, "${parts[0]}.$forgedPayload.${parts[2]}").first)
        assertEquals(401, call("POST", "user/authenticated/preferences", prefs, "not-a-token").first)

        val (ok, answer) = call("POST", "user/authenticated/preferences", prefs, token)
        assertEquals(200, ok)
        assertEquals(1, json(answer)["lsm_tos"]!!.jsonPrimitive.int)
        assertTrue(json(answer)["success"]!!.jsonPrimitive.boolean)
    }

    @Test
    fun callerIdAnswersDirectoryNumbersAndUnknownOnes() {
        val token = register()
        val (status, body) = call("POST", "user/authenticated/get_caller_name_dec",
            """{"phone_numbers":[{"index":0,"number":"+1 (202) 555-0101"},{"index":1,"number":"+15550000000"},{"index":2,"number":"0044 7700 900999"}]}""",
            token)
        assertEquals(200, status)
        val result = json(body)["result"]!!.jsonArray.map { it.jsonObject }
        assertEquals(3, result.size)
        with(result[0]) {
            assertTrue(this["success"]!!.jsonPrimitive.boolean)
            assertEquals("12025550101", this["phone"]!!.jsonPrimitive.content)
            assertEquals("Dana Whitfield", this["full_name"]!!.jsonPrimitive.content)
            assertEquals("Northwind Traders", this["company_name"]!!.jsonPrimitive.content)
            assertFalse(this["spam"]!!.jsonPrimitive.boolean)
        }
        assertFalse(result[1]["success"]!!.jsonPrimitive.boolean)
        assertEquals(1, result[1]["index"]!!.jsonPrimitive.int)
        assertEquals(null, result[1]["full_name"])
        assertTrue(result[2]["success"]!!.jsonPrimitive.boolean)
        assertTrue(result[2]["spam"]!!.jsonPrimitive.boolean)
    }

    @Test
    fun enrichmentAnswersOnePageAtATime() {
        val token = register()
        val numbers = listOf("+12025550101", "+15550000001", "+12025550104", "+447700900123", "+15550000002")
        val request = numbers.mapIndexed { i, n -> """{"id":"${i + 10}","number":"$n"}""" }
            .joinToString(",", """{"contacts":[""", """],"address_book_country_code":"US","sim_country_code":"US"}""")
        val (status, body) = call("POST", "user/authenticated/enrich_contacts", request, token)
        assertEquals(200, status)
        val result = json(body)["result"]!!.jsonObject
        assertEquals(3, result["page_size"]!!.jsonPrimitive.int)
        assertEquals("12", result["last_id"]!!.jsonPrimitive.content)
        val contacts = result["contacts"]!!.jsonArray.map { it.jsonObject }
        assertEquals(listOf("10", "11", "12"), contacts.map { it["id"]!!.jsonPrimitive.content })
        assertEquals(listOf(true, false, true), contacts.map { it["success"]!!.jsonPrimitive.boolean })
        val enriched = contacts[2]["enriched"]!!.jsonObject
        assertEquals("Becker Plumbing", enriched["company"]!!.jsonPrimitive.content)
        assertEquals("Owner", enriched["job_title"]!!.jsonPrimitive.content)
        assertTrue("every key is present", contacts[1].keys.containsAll(listOf("id", "number", "success", "enriched")))
    }

    @Test
    fun deletingTheUserRemovesItsData() {
        val token = register()
        val calls = """{"device_id":"device-1","calls":[{"id":5,"number":"+12025550101","type":1,"date":"1700000000000"},{"id":7,"number":"+15550000001","type":2}]}"""
        assertEquals(7, json(call("POST", "user/authenticated/caller_log", calls, token).second)["result"]!!.jsonObject["last_id"]!!.jsonPrimitive.int)

        val boundary = "b0undary"
        val multipart = "--$boundary\r\nContent-Disposition: form-data; name=\"vcard_a.vcf\"; filename=\"a.vcf\"\r\nContent-Type: text/vcard\r\n\r\n" +
            "BEGIN:VCARD\r\nFN:Dana\r\nEND:VCARD\r\n" +
            "\r\n--$boundary\r\nContent-Disposition: form-data; name=\"metadata\"; filename=\"metadat.json\"\r\n\r\n" +
            """{"app_id":2,"device":{"name":"Pixel","os":"Android"},"vcards":[{"filename":"a.vcf"}]}""" + "\r\n--$boundary--\r\n"
        val gz = ByteArrayOutputStream().also { GZIPOutputStream(it).use { z -> z.write(multipart.toByteArray()) } }.toByteArray()
        assertEquals(200, call("POST", "backups", token = token, bytes = gz, headers = mapOf("boundary" to boundary)).first)
        val backups = json(call("GET", "user/authenticated/backup", token = token).second)["backups"]!!.jsonArray
        assertEquals(1, backups.size)
        val url = backups[0].jsonObject["vcards"]!!.jsonArray[0].jsonObject["download_url"]!!.jsonPrimitive.content
        val download = { client.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()) }
        assertEquals("BEGIN:VCARD\r\nFN:Dana\r\nEND:VCARD\r\n", download().body())

        val (status, body) = call("DELETE", "remove_user", token = token)
        assertEquals(200, status)
        assertEquals(0, json(body)["result_code"]!!.jsonPrimitive.int)
        assertEquals("null", json(body)["error_message"].toString())

        assertEquals(401, call("GET", "user/authenticated/backup", token = token).first)
        assertEquals(404, download().statusCode())
        // The same device registers afresh as a new user with nothing stored.
        val fresh = register()
        assertNotEquals(token, fresh)
        assertEquals(0, json(call("GET", "user/authenticated/backup", token = fresh).second)["backups"]!!.jsonArray.size)
        val empty = json(call("POST", "user/authenticated/caller_log", """{"calls":[]}""", fresh).second)["result"]!!.jsonObject
        assertEquals("null", empty["last_id"].toString())
    }
}
