// Stand-in for the app's own REST backend (…/service/4.0): a loopback HTTP server doing the work on in-memory data.
package com.milavio.stubs.backend

/*
 Paths below baseUrl = http://127.0.0.1:PORT/service/4.0; "A" = needs "Authorization: bearer <jwt issued here>".
 Legacy request names are read in snake_case or camelCase; responses use the snake_case names shown.
   POST     user/send_fcm_token                   {fcm_token, device{unique_id}, …} -> {result_code, jwt}      (sendFcmToken)
   POST     user/login        [A optional]        {registration_type, token, device{unique_id}, …}
                                                  -> {result_code, jwt, error_message, is_data_exist}
   POST     user/convert_authentication           {token} (or the old token as bearer) -> as login
   POST   A user/authenticated/accept_terms       {terms_version} -> {result_code, terms_version, success}
   POST   A user/authenticated/preferences        {lsm_tos[, lusha_opt_in]} -> {lsm_tos, lusha_opt_in, success}
   DELETE A remove_user                           -> {result_code: 0, error_message: null}
   POST   A user/authenticated/get_caller_name_dec  CallerIdRequest -> CallerIdResponse
   POST   A user/authenticated/enrich_contacts    EnrichRequest -> EnrichResponse (at most page_size contacts answered)
   POST   A user/authenticated/caller_log         CallerLogRequest -> CallerLogResponse {result{code, last_id, page_size}}
   POST   A backups                               multipart (may be gzipped; boundary from "boundary" header or
                                                  Content-Type): "metadata" JSON part + "vcard_<file>" parts
                                                  -> {result_code, error_message, backup_id}
   GET    A user/authenticated/backup             -> {error_code, backups[metadata + backup_id, backup_date, vcards[+download_url]]}
   POST   A user/authenticated/backup/delete      {backup_id} -> {result_code, error_message}
   GET      files/<backup_id>/<filename>          the stored vCard (the list's download_url)
 Errors: HTTP 400/401/404 with {result_code: <status>, error_message}. Every answer carries a Transaction-ID header.
*/

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.TreeMap
import java.util.UUID
import java.util.zip.GZIPInputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class BackendServer(port: Int = 0, dataDir: File = File("stubs/data"), private val pageSize: Int = 100) {

    private class Fail(val status: Int, message: String) : Exception(message)

    private class User(val id: String, var type: Int, var key: String) {
        val prefs = HashMap<String, Int>()
        val calls = TreeMap<Int, JsonObject>()
        val backups = LinkedHashMap<String, Backup>()
    }

    private class Backup(val id: String, val date: String, val meta: JsonObject, val files: Map<String, ByteArray>)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val directory = load(File(dataDir, "directory.json"))
    private val enrichment = load(File(dataDir, "enrichment.json"))
    // The default executor serves one request at a time, so plain maps suffice.
    private val users = HashMap<String, User>()

    /** The users it holds, each by its login key: "<registration type>:<account>" (e.g. a Google token's sub). */
    val accounts: Set<String> get() = users.values.map { it.key }.toSet()

    /** How many enrichment requests it answered. */
    var enrichRequests = 0
        private set

    /** How many call-log entries it was sent in all, a call sent again counting again. */
    var callsReceived = 0
        private set

    /** How many calls it refused for want of a token it issued. */
    var refused = 0
        private set

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port$PREFIX"

    private val routes: Map<String, (HttpExchange, User?) -> JsonElement> = mapOf(
        "POST user/send_fcm_token" to { ex, _ -> register(body(ex)) },
        "POST user/login" to { ex, _ -> login(ex, body(ex)) },
        "POST user/convert_authentication" to { ex, _ -> convert(ex, body(ex)) },
        "POST user/authenticated/accept_terms" to { ex, u -> acceptTerms(u!!, body(ex)) },
        "POST user/authenticated/preferences" to { ex, u -> preferences(u!!, body(ex)) },
        "DELETE remove_user" to { _, u -> users.remove(u!!.id); ok() },
        "POST user/authenticated/get_caller_name_dec" to { ex, _ -> callerId(body(ex)) },
        "POST user/authenticated/enrich_contacts" to { ex, _ -> enrichRequests++; enrich(body(ex)) },
        "POST user/authenticated/caller_log" to { ex, u -> callLog(u!!, body(ex)) },
        "POST backups" to { ex, u -> uploadBackup(ex, u!!) },
        "GET user/authenticated/backup" to { ex, u -> listBackups(ex, u!!) },
        "POST user/authenticated/backup/delete" to { ex, u -> deleteBackup(u!!, body(ex)) },
    )
    private val open = setOf("POST user/send_fcm_token", "POST user/login", "POST user/convert_authentication")

    init {
        server.createContext(PREFIX) { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                val status = (e as? Fail)?.status ?: 400
                send(ex, status, err(status, e.message ?: "Bad request").toString().toByteArray())
            } finally {
                ex.close()
            }
        }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** The call log uploaded for the user of [jwt] (caller_log), as stored. */
    fun calls(jwt: String): Collection<JsonObject> = userOf(jwt)?.calls?.values.orEmpty()

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix(PREFIX).trim('/')
        if (ex.requestMethod == "GET" && path.startsWith("files/")) {
            val (id, name) = path.removePrefix("files/").split('/', limit = 2).let { it[0] to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }
            val file = users.values.firstNotNullOfOrNull { it.backups[id] }?.files?.get(name) ?: throw Fail(404, "No such file")
            return send(ex, 200, file, "text/vcard")
        }
        val key = "${ex.requestMethod} $path"
        val route = routes[key] ?: throw Fail(404, "No such endpoint")
        val user = userOf(ex)
        if (user == null && key !in open) { refused++; throw Fail(401, "Unauthorized") }
        send(ex, 200, route(ex, user).toString().toByteArray())
    }

    private fun register(b: JsonObject): JsonElement {
        val fcm = b.s("fcm_token", "fcmToken")?.takeIf { it.isNotBlank() } ?: throw Fail(400, "fcm_token missing")
        val device = deviceId(b) ?: fcm
        val user = users.values.firstOrNull { it.key == "device:$device" } ?: newUser(0, "device:$device")
        return buildJsonObject { put("result_code", 0); put("jwt", token(user, device)) }
    }

    private fun login(ex: HttpExchange, b: JsonObject): JsonElement {
        val type = b.i("registration_type", "registrationType") ?: throw Fail(400, "registration_type missing")
        val provider = b.s("token")?.takeIf { it.isNotBlank() } ?: throw Fail(401, "Provider token missing")
        // A provider JWT (Google ID token) names its account in "sub"; other tokens stand for themselves.
        val subject = runCatching { payload(provider).s("sub", "email") }.getOrNull() ?: provider
        val key = "$type:$subject"
        // Signing in over an anonymous session keeps that user's data.
        val user = users.values.firstOrNull { it.key == key }
            ?: userOf(ex)?.also { it.type = type; it.key = key } ?: newUser(type, key)
        return loginAnswer(user, deviceId(b))
    }

    private fun convert(ex: HttpExchange, b: JsonObject): JsonElement {
        val old = b.s("token", "old_token", "oldToken") ?: bearer(ex) ?: throw Fail(401, "Token missing")
        val user = userOf(old) ?: users.values.firstOrNull { it.key == "legacy:$old" }
            ?: newUser(b.i("registration_type", "registrationType") ?: 0, "legacy:$old")
        return loginAnswer(user, deviceId(b))
    }

    private fun loginAnswer(user: User, device: String?) = buildJsonObject {
        put("result_code", 0); put("jwt", token(user, device)); put("error_message", JsonNull)
        put("is_data_exist", user.backups.isNotEmpty())
    }

    private fun acceptTerms(u: User, b: JsonObject): JsonElement {
        val version = b.i("terms_version", "termsVersion", "version") ?: throw Fail(400, "terms_version missing")
        u.prefs["terms_version"] = version
        return buildJsonObject { put("result_code", 0); put("terms_version", version); put("success", true) }
    }

    private fun preferences(u: User, b: JsonObject): JsonElement {
        for (k in listOf("lsm_tos", "lusha_opt_in")) b.i(k)?.let { u.prefs[k] = it }
        return buildJsonObject { put("lsm_tos", u.prefs["lsm_tos"]); put("lusha_opt_in", u.prefs["lusha_opt_in"]); put("success", true) }
    }

    private fun callerId(b: JsonObject) = buildJsonObject {
        putJsonArray("result") {
            for (p in b.a("phone_numbers")) add(buildJsonObject {
                val number = norm(p.s("number"), b.s("address_book_country_code"))
                val entry = directory[number]
                put("success", entry != null)
                put("index", p.i("index") ?: 0)
                // The number comes back as digits (a JSON number), as the app expects.
                put("phone", number.drop(1).toLongOrNull()?.let(::JsonPrimitive) ?: JsonPrimitive(p.s("number")))
                entry?.forEach { (k, v) -> if (k != "number") put(k, v) }
            })
        }
    }

    private fun enrich(b: JsonObject): JsonElement {
        val page = b.a("contacts").take(pageSize)
        val country = b.s("address_book_country_code")
        return buildJsonObject {
            putJsonObject("result") {
                putJsonArray("contacts") {
                    for (c in page) add(buildJsonObject {
                        val entry = enrichment[norm(c.s("number"), country)]
                        put("id", c.s("id")); put("number", c.s("number")); put("success", entry != null)
                        put("enriched", entry?.let { e ->
                            buildJsonObject {
                                put("number", norm(c.s("number"), country))
                                for (k in listOf("emails", "company", "job_title")) put(k, e[k] ?: JsonNull)
                            }
                        } ?: JsonNull)
                    })
                }
                put("page_size", pageSize)
                put("last_id", page.lastOrNull()?.s("id"))
            }
        }
    }

    private fun callLog(u: User, b: JsonObject): JsonElement {
        for (c in b.a("calls")) { callsReceived++; u.calls[c.i("id") ?: ((u.calls.keys.maxOrNull() ?: 0) + 1)] = c }
        return buildJsonObject {
            putJsonObject("result") { put("code", 0); put("last_id", u.calls.keys.maxOrNull()); put("page_size", pageSize) }
        }
    }

    private fun uploadBackup(ex: HttpExchange, u: User): JsonElement {
        var bytes = ex.requestBody.readBytes()
        if (bytes.size > 1 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()) bytes = GZIPInputStream(bytes.inputStream()).readBytes()
        val boundary = ex.requestHeaders.getFirst("boundary")
            ?: ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
            ?: throw Fail(400, "Multipart boundary missing")
        var meta: JsonObject? = null
        val files = LinkedHashMap<String, ByteArray>()
        for (part in String(bytes, Charsets.ISO_8859_1).split("--$boundary")) {
            val cut = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
            val head = part.substring(0, cut)
            val content = part.substring(cut + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val name = Regex("\\bname=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            if (name == "metadata") meta = Json.parseToJsonElement(String(content, Charsets.UTF_8)).jsonObject
            else if (name.startsWith("vcard_")) files[Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: name.removePrefix("vcard_")] = content
        }
        val backup = Backup(UUID.randomUUID().toString(), Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(),
            meta ?: throw Fail(400, "metadata part missing"), files)
        u.backups[backup.id] = backup
        return buildJsonObject { put("result_code", 0); put("error_message", JsonNull); put("backup_id", backup.id) }
    }

    private fun listBackups(ex: HttpExchange, u: User): JsonElement {
        val base = "http://${ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"}$PREFIX/files/"
        return buildJsonObject {
            put("error_code", 0)
            putJsonArray("backups") {
                for (bk in u.backups.values) add(JsonObject(bk.meta + mapOf(
                    "backup_id" to JsonPrimitive(bk.id), "backup_date" to JsonPrimitive(bk.date),
                    "vcards" to JsonArray(bk.meta.a("vcards").map { v ->
                        val name = v.s("filename").orEmpty()
                        JsonObject(v + mapOf("download_url" to JsonPrimitive(base + bk.id + "/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20")),
                            "size" to JsonPrimitive(bk.files[name]?.size ?: 0)))
                    }),
                )))
            }
        }
    }

    private fun deleteBackup(u: User, b: JsonObject): JsonElement {
        u.backups.remove(b.s("backup_id", "backupId") ?: throw Fail(400, "backup_id missing")) ?: throw Fail(404, "No such backup")
        return ok()
    }

    private fun newUser(type: Int, key: String) = User(UUID.randomUUID().toString(), type, key).also { users[it.id] = it }

    private fun token(u: User, device: String?): String {
        val claims = buildJsonObject {
            put("uid", u.id); put("device", device); put("type", u.type); put("iat", Instant.now().epochSecond)
        }
        val unsigned = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(claims.toString().toByteArray())
        return "$unsigned.${sign(unsigned)}"
    }

    private fun sign(s: String) = b64(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(s.toByteArray()))

    private fun bearer(ex: HttpExchange) = ex.requestHeaders.getFirst("Authorization")
        ?.takeIf { it.startsWith("bearer ", ignoreCase = true) }?.substring(7)?.trim()

    private fun userOf(ex: HttpExchange) = bearer(ex)?.let(::userOf)

    /** The user a token issued here names, if its signature holds and the user still exists. */
    private fun userOf(token: String): User? {
        val p = token.split('.')
        if (p.size != 3 || !MessageDigest.isEqual(sign("${p[0]}.${p[1]}").toByteArray(), p[2].toByteArray())) return null
        return users[payload(token).s("uid")]
    }

    private fun deviceId(b: JsonObject) = listOf("device", "device_model", "deviceModel").firstNotNullOfOrNull { b[it] as? JsonObject }
        ?.s("unique_id", "uniqueId", "device_id", "deviceId", "deviceID")

    private fun body(ex: HttpExchange) = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        .let { if (it.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(it).jsonObject }

    private fun ok() = buildJsonObject { put("result_code", 0); put("error_message", JsonNull) }

    private fun err(status: Int, message: String) = buildJsonObject { put("result_code", status); put("error_message", message) }

    private fun send(ex: HttpExchange, status: Int, body: ByteArray, type: String = "application/json; charset=utf-8") {
        ex.responseHeaders.add("Content-Type", type)
        ex.responseHeaders.add("Transaction-ID", UUID.randomUUID().toString())
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.write(body)
    }

    companion object {
        const val PREFIX = "/service/4.0"

        /**
         * Digits with a leading +; a leading 00 counts as the international prefix. A number that
         * reads as a possible one in [country] (the address book's, e.g. a national "(202) 555-0104")
         * gets that country's code.
         */
        fun norm(number: String?, country: String? = null): String {
            val util = PhoneNumberUtil.getInstance()
            runCatching { util.parse(number, country?.uppercase()) }.getOrNull()?.takeIf(util::isPossibleNumber)
                ?.let { return util.format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }
            val digits = number.orEmpty().filter(Char::isDigit)
            return "+" + if (number.orEmpty().trimStart().startsWith("00")) digits.drop(2) else digits
        }

        private fun load(file: File) = Json.parseToJsonElement(file.readText()).jsonArray
            .associate { norm(it.jsonObject.s("number")) to it.jsonObject }

        private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

        private fun payload(jwt: String) = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(jwt.split('.')[1]))).jsonObject

        private fun JsonElement.s(vararg keys: String) =
            keys.firstNotNullOfOrNull { ((this as? JsonObject)?.get(it) as? JsonPrimitive)?.contentOrNull }

        private fun JsonElement.i(vararg keys: String) = s(*keys)?.toDoubleOrNull()?.toInt()

        private fun JsonObject.a(key: String) = (this[key] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()

        /** Starts on the port given (default 8080) with the data folder given (default stubs/data). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: "stubs/data")).start()
            println("Backend stand-in at ${server.baseUrl}")
        }
    }
}
