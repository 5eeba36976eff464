// Replacement of the servers API, whose server can't be had here: a small HTTP server on 127.0.0.1 that
// answers the app's calls from a data file (servers.json beside this file), read anew for each request.
// The tests and the start run it and point the app's API setting at it.
package com.daltaria.freevpn.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class ServersApi(private val dataFile: File = File("stubs/api/servers.json")) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    // The path of each request served, in order
    val requests = CopyOnWriteArrayList<String>()

    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/api/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        requests.add(exchange.requestURI.path)
        val data = JsonParser.parseString(dataFile.readText()).asJsonObject
        val servers = data.getAsJsonArray("servers").map { it.asJsonObject }
        val path = exchange.requestURI.path.removePrefix("/api/").split("/")
        when {
            path.size == 2 && path[0] == "settings" -> when (path[1]) {
                "last_update" -> send(exchange, 200, JsonObject().apply { add("value", data["lastUpdate"]) }.toString())
                else -> send(exchange, 404, "no setting ${path[1]}")
            }
            path == listOf("servers") -> send(exchange, 200, data.toString())
            path == listOf("servers", "best") -> {
                val best = JsonArray()
                servers.minByOrNull { it["connectedDevices"].asInt }?.let { best.add(it) }
                send(exchange, 200, JsonObject().apply { add("server", best) }.toString())
            }
            path.size == 3 && path[0] == "servers" && path[2] == "profile" -> {
                val found = servers.find { it["id"].asString == path[1] }
                if (found == null) send(exchange, 404, "no server ${path[1]}")
                else send(exchange, 200, profile(found), "text/plain")
            }
            else -> send(exchange, 404, "not found")
        }
    }

    // A client profile built from the server's data
    private fun profile(server: JsonObject) = """
        |client
        |dev tun
        |proto ${server["proto"].asString}
        |remote ${server["host"].asString} ${server["port"].asInt}
        |nobind
        |persist-key
        |persist-tun
        |""".trimMargin()

    private fun send(exchange: HttpExchange, status: Int, body: String, type: String = "application/json") {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
