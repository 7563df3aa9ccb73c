/*
 * Stand-in for the app's real REST API server, which cannot be had here. It is no part of the app:
 * it serves every ApiService endpoint from a JSON data file for local runs and tests, filtering,
 * paging, searching, sorting and computing distances in code.
 */
package seedbankstub

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/** An error reply: [status] with {"success": false, "message": message}. */
private class Fail(val status: Int, message: String) : Exception(message)

private fun fail(status: Int, message: String): Nothing = throw Fail(status, message)

class SeedBankStubServer(dataPath: String = System.getProperty("stub.data") ?: "stubs/seedbank-data.json") {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val db = JsonParser.parseString(File(dataPath).readText()).asJsonObject
    private val seeds = db.list("seeds")
    private val guardians = db.list("guardians")
    private val regions = db.list("regions")
    private val knowledge = db.list("knowledge")
    private val tokens = mutableSetOf<String>()
    private var server: HttpServer? = null

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/api/v1/"

    fun start(port: Int = 0): SeedBankStubServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        var status = 200
        val body: JsonElement = try {
            val path = ex.requestURI.rawPath.split("/").filter { it.isNotEmpty() }.map { decode(it.replace("+", "%2B")) }
            val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
                .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=", "")) }
            route(ex, ex.requestMethod.uppercase(), path, query)
        } catch (e: Fail) {
            status = e.status
            obj("success" to false, "message" to e.message)
        } catch (e: Exception) {
            status = 500
            obj("success" to false, "message" to "Server error: $e")
        }
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange, method: String, path: List<String>, q: Map<String, String>): JsonElement {
        if (path == listOf("api", "health") && method == "GET") {
            return obj("status" to "ok", "timestamp" to Instant.now().toString(), "version" to "1.0.0")
        }
        if (path.take(2) != listOf("api", "v1")) fail(404, "Not found")
        val p = path.drop(2)
        when ("$method ${p.joinToString("/")}") {
            "POST login" -> return login(ex)
            "POST logout" -> {
                if (!tokens.remove(bearer(ex))) fail(401, "Unauthenticated.")
                return obj("success" to true, "message" to "Logged out")
            }
            "GET user" -> {
                if (bearer(ex) !in tokens) fail(401, "Unauthenticated.")
                return obj("success" to true, "user" to user())
            }
            "GET seeds" -> return ok(page(sorted(seeds.filter { seedFilter(it, q) }, q), q))
            "GET seeds/categories" -> return ok(arr(seeds.groupBy { it.str("crop_type")!! }.toSortedMap()
                .map { (type, list) -> obj("crop_type" to type, "count" to list.size) }))
            "GET seeds/by-region" -> {
                val zone = q["climate_zone"] ?: fail(422, "climate_zone is required")
                return ok(arr(sorted(seeds.filter { inZone(it, zone) }, q)))
            }
            "GET seeds/by-season" -> {
                val season = q["season"]
                return ok(arr(sorted(seeds.filter { season == null || same(it.str("growing_season"), season) }, q)),
                    "season" to (season ?: "all"))
            }
            "GET seeds/popular" -> return ok(arr(seeds.sortedByDescending { it.num("view_count")?.toInt() ?: 0 }
                .take(q["limit"]?.toIntOrNull() ?: 10)))
            "GET seeds/rare" -> return ok(arr(sorted(seeds.filter {
                it.str("conservation_status")!!.lowercase() in setOf("rare", "threatened", "endangered")
            }, q)))
            "GET seeds/search" -> return ok(arr(sorted(seeds.filter { seedMatches(it, q["query"].orEmpty()) }, q)))
            "GET guardians" -> return ok(page(guardians.filter { guardianFilter(it, q) }
                .sortedBy { it.str("name") }.map { guardianOut(it) }, q))
            "GET guardians/statistics" -> return ok(obj(
                "total_guardians" to guardians.size,
                "verified_guardians" to guardians.count { it.flag("is_verified") },
                "guardians_with_available_seeds" to guardians.count { it.flag("seeds_available_for_exchange") },
                "by_type" to arr(guardians.groupBy { it.str("type")!! }.toSortedMap()
                    .map { (type, list) -> obj("type" to type, "count" to list.size) })
            ))
            "GET guardians/nearby" -> return ok(arr(nearby(q)))
            "GET regions" -> return ok(arr(regions))
            "GET regions/counties" -> return ok(arr(regions.map { it.str("county")!! }.distinct().sorted().map { gson.toJsonTree(it) }))
            "GET gallery" -> return ok(db.get("gallery"))
            "GET knowledge" -> return ok(page(knowledge.filter { knowledgeFilter(it, q) }.map { knowledgeOut(it) }, q))
            "GET knowledge/types" -> return ok(arr(knowledge.groupBy { it.str("type")!! }.toSortedMap()
                .map { (type, list) -> obj("type" to type, "count" to list.size, "info" to typeInfo(type)) }))
        }
        if (method == "GET" && p.size == 2) {
            when (p[0]) {
                "seeds" -> return ok(seedDetail(seedById(p[1].toLongOrNull()) ?: fail(404, "Seed not found")))
                "guardians" -> return ok(guardianDetail(byId(guardians, p[1]) ?: fail(404, "Guardian not found")))
                "regions" -> return ok(regionById(p[1].toLongOrNull()) ?: fail(404, "Region not found"))
                "knowledge" -> return ok(knowledgeOut(byId(knowledge, p[1]) ?: fail(404, "Knowledge entry not found")))
            }
        }
        if (method == "GET" && p.size == 3 && p[0] == "guardians" && p[1] == "by-seed") {
            val id = seedById(p[2].toLongOrNull())?.num("id")?.toLong() ?: fail(404, "Seed not found")
            return ok(arr(guardians.filter { holding(it, id) != null }.map { guardianOut(it) }))
        }
        if (method == "GET" && p.size == 3 && p[0] == "knowledge" && p[1] == "by-type") {
            val type = p[2]
            val list = knowledge.filter { same(it.str("type"), type) }.map { knowledgeOut(it) }
            return ok(page(list, q), "type" to type, "type_info" to typeInfo(type))
        }
        fail(404, "Not found")
    }

    private fun login(ex: HttpExchange): JsonElement {
        val body = runCatching { JsonParser.parseString(ex.requestBody.readBytes().decodeToString()).asJsonObject }
            .getOrNull() ?: fail(422, "A JSON body with email and password is required")
        val account = db.getAsJsonObject("account")
        if (!same(body.str("email"), account.str("email")!!) || body.str("password") != account.str("password")) {
            fail(401, "Invalid credentials")
        }
        val token = UUID.randomUUID().toString()
        tokens += token
        return obj("success" to true, "token" to token, "user" to user())
    }

    private fun user() = db.getAsJsonObject("account").deepCopy().apply { remove("password") }

    private fun bearer(ex: HttpExchange) =
        ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.substring(7)?.trim()

    private fun seedFilter(s: JsonObject, q: Map<String, String>) =
        q["crop_type"]?.let { same(s.str("crop_type"), it) } != false &&
            q["conservation_status"]?.let { same(s.str("conservation_status"), it) } != false &&
            q["drought_tolerance"]?.let { same(s.str("drought_tolerance"), it) } != false &&
            q["climate_zone"]?.let { inZone(s, it) } != false &&
            q["season"]?.let { same(s.str("growing_season"), it) } != false &&
            q["search"]?.let { seedMatches(s, it) } != false

    private fun seedMatches(s: JsonObject, term: String) =
        listOf("common_name", "scientific_name", "description").any { s.str(it)?.contains(term, true) == true } ||
            s.getAsJsonObject("local_names")?.entrySet()?.any { it.value.asString.contains(term, true) } == true

    private fun inZone(s: JsonObject, zone: String) =
        s.getAsJsonArray("climate_zones")?.any { same(it.asString, zone) } == true

    /** Orders by sort_by (default common_name), numbers by value and text ignoring case. */
    private fun sorted(list: List<JsonObject>, q: Map<String, String>): List<JsonObject> {
        val key = q["sort_by"] ?: "common_name"
        val cmp = Comparator<JsonObject> { a, b ->
            val x = a.get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
            val y = b.get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
            when {
                x == null || y == null -> (x == null).compareTo(y == null)
                x.isNumber && y.isNumber -> x.asDouble.compareTo(y.asDouble)
                else -> x.asString.compareTo(y.asString, true)
            }
        }
        return list.sortedWith(if (q["sort_order"].equals("desc", true)) cmp.reversed() else cmp)
    }

    private fun page(items: List<JsonObject>, q: Map<String, String>): JsonObject {
        val perPage = (q["per_page"]?.toIntOrNull() ?: 15).coerceIn(1, 100)
        val current = (q["page"]?.toIntOrNull() ?: 1).coerceIn(1, 100_000)
        val slice = items.drop((current - 1) * perPage).take(perPage)
        val from = (current - 1) * perPage + 1
        return obj(
            "data" to arr(slice), "current_page" to current, "last_page" to maxOf(1, (items.size + perPage - 1) / perPage),
            "per_page" to perPage, "total" to items.size,
            "from" to if (slice.isEmpty()) null else from, "to" to if (slice.isEmpty()) null else from + slice.size - 1
        )
    }

    private fun guardianFilter(g: JsonObject, q: Map<String, String>) =
        q["type"]?.let { same(g.str("type"), it) } != false &&
            q["region_id"]?.let { g.num("region_id")?.toLong() == it.toLongOrNull() } != false &&
            q["verified"]?.let { g.flag("is_verified") == it.toBoolean() } != false &&
            q["seeds_available"]?.let { g.flag("seeds_available_for_exchange") == it.toBoolean() } != false

    private fun holdings(g: JsonObject) = g.getAsJsonArray("seeds")?.map { it.asJsonObject }.orEmpty()

    private fun holding(g: JsonObject, seedId: Long) = holdings(g).firstOrNull { it.num("seed_id")?.toLong() == seedId }

    /** A guardian as list endpoints send it: holdings replaced by seeds_count, region joined. */
    private fun guardianOut(g: JsonObject) = g.deepCopy().apply {
        remove("seeds")
        addProperty("seeds_count", holdings(g).size)
        regionById(g.num("region_id")?.toLong())?.let { add("region", it) }
    }

    private fun guardianDetail(g: JsonObject) = guardianOut(g).apply {
        add("seeds", arr(holdings(g).mapNotNull { h ->
            seedById(h.num("seed_id")?.toLong())?.let { s ->
                obj("id" to s.get("id"), "common_name" to s.get("common_name"),
                    "scientific_name" to s.get("scientific_name"), "pivot" to h)
            }
        }))
    }

    private fun seedDetail(s: JsonObject): JsonObject {
        val id = s.num("id")!!.toLong()
        return s.deepCopy().apply {
            add("guardians", arr(guardians.mapNotNull { g ->
                holding(g, id)?.let { h -> guardianOut(g).apply { add("pivot", h) } }
            }))
            add("knowledge_entries", arr(knowledge.filter { it.num("seed_id")?.toLong() == id }.map { knowledgeOut(it) }))
        }
    }

    /** Guardians within radius km (default 50) of latitude/longitude, nearest first, by haversine. */
    private fun nearby(q: Map<String, String>): List<JsonObject> {
        val lat = q["latitude"]?.toDoubleOrNull() ?: fail(422, "latitude is required")
        val lon = q["longitude"]?.toDoubleOrNull() ?: fail(422, "longitude is required")
        val radius = q["radius"]?.toDoubleOrNull() ?: 50.0
        return guardians.mapNotNull { g ->
            val gLat = g.num("latitude")?.toDouble() ?: return@mapNotNull null
            val gLon = g.num("longitude")?.toDouble() ?: return@mapNotNull null
            val dLat = Math.toRadians(gLat - lat)
            val dLon = Math.toRadians(gLon - lon)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat)) * cos(Math.toRadians(gLat)) * sin(dLon / 2).pow(2)
            val km = 2 * 6371.0 * asin(sqrt(a))
            if (km <= radius) km to g else null
        }.sortedBy { it.first }.map { (km, g) ->
            guardianOut(g).apply { addProperty("distance", (km * 100).roundToLong() / 100.0) }
        }
    }

    private fun knowledgeFilter(k: JsonObject, q: Map<String, String>) =
        q["type"]?.let { same(k.str("type"), it) } != false &&
            q["seed_id"]?.let { k.num("seed_id")?.toLong() == it.toLongOrNull() } != false &&
            q["region_id"]?.let { k.num("region_id")?.toLong() == it.toLongOrNull() } != false &&
            q["search"]?.let { term ->
                listOf("title", "content", "community", "knowledge_holder_name", "tags")
                    .any { k.str(it)?.contains(term, true) == true }
            } != false

    /** A knowledge entry with its seed (id, common_name) and region joined. */
    private fun knowledgeOut(k: JsonObject) = k.deepCopy().apply {
        seedById(k.num("seed_id")?.toLong())?.let { add("seed", obj("id" to it.get("id"), "common_name" to it.get("common_name"))) }
        regionById(k.num("region_id")?.toLong())?.let { add("region", it) }
    }

    /** Display name from the key ("seed_saving" gives "Seed Saving") and the data file's description. */
    private fun typeInfo(type: String) = obj(
        "name" to type.split("_").joinToString(" ") { w -> w.replaceFirstChar { it.uppercase() } },
        "description" to db.getAsJsonObject("knowledge_types")?.str(type)
    )

    private fun seedById(id: Long?) = seeds.firstOrNull { id != null && it.num("id")?.toLong() == id }
    private fun regionById(id: Long?) = regions.firstOrNull { id != null && it.num("id")?.toLong() == id }
    private fun byId(list: List<JsonObject>, id: String) = list.firstOrNull { id.toLongOrNull() != null && it.num("id")?.toLong() == id.toLong() }

    private fun ok(data: JsonElement, vararg extra: Pair<String, Any?>) = obj("success" to true, *extra, "data" to data)

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) -> add(k, v as? JsonElement ?: gson.toJsonTree(v)) }
    }

    private fun arr(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
}

private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

private fun same(a: String?, b: String) = a != null && a.equals(b, ignoreCase = true)

private fun JsonObject.list(key: String) = getAsJsonArray(key).map { it.asJsonObject }

private fun JsonObject.str(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString

private fun JsonObject.num(key: String) = get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asNumber

private fun JsonObject.flag(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean == true

fun main(args: Array<String>) {
    val server = SeedBankStubServer().start(args.getOrNull(0)?.toInt() ?: 8080)
    println(server.baseUrl)
    Thread.currentThread().join()
}
