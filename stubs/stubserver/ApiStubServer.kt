/*
 * Stand-in for the app's API server, which can't be had here: an HTTP server on this machine
 * (the JDK's com.sun.net.httpserver). It serves the idioms, countries and document types of
 * data/ and the files of files/, and registers users in memory, working out each outcome from the
 * request it gets; the refusal of a document that already has an account tells that account's
 * profile. Start it with its main (an optional port), or with start() from a test.
 */
package stubserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle

class ApiStubServer(port: Int = 0, private val folder: File = File("stubs/stubserver")) {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val registry = readData("registry.json")
    private val users = (registry["users"] as List<*>).toMutableSet()
    /** Each document that has an account, with the id of its curriculum's idiom. */
    private val accounts = (registry["accounts"] as Map<*, *>).toMutableMap()
    private val curricula = registry["curricula"] as List<*>

    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/idioms") { it.send(200, File(folder, "data/idioms.json").readBytes()) }
        server.createContext("/countries") { it.send(200, File(folder, "data/countries.json").readBytes()) }
        server.createContext("/document-types") { it.send(200, File(folder, "data/document-types.json").readBytes()) }
        server.createContext("/register") { exchange ->
            val request = json.fromJson(exchange.requestBody.reader().readText()) as Map<*, *>
            val error = register(request)
            if (error == null) {
                exchange.send(201, "{}".toByteArray())
            } else {
                val profile = if (error.first == "DUPLICATE_REGISTER") duplicateProfile(request) else null
                exchange.send(if (error.first == "DUPLICATE_REGISTER" || error.first == "USER_EXISTS") 409 else 422, json.toJson(mapOf("code" to error.first, "message" to error.second, "profile" to profile)).toByteArray())
            }
        }
        server.createContext("/files/") { exchange ->
            val file = File(folder, "files/" + exchange.requestURI.path.removePrefix("/files/"))
            if (file.isFile) exchange.send(200, file.readBytes()) else exchange.send(404, ByteArray(0))
        }
    }

    fun start(): ApiStubServer = apply { server.start() }

    fun stop() = server.stop(0)

    /**
     * The code and message of the refusal, or null once the user is registered.
     */
    @Synchronized
    private fun register(request: Map<*, *>): Pair<String, String>? {
        val cpf = request["cpf"] as String?
        val document = documentOf(request)
        return when {
            request["user"] in users -> "USER_EXISTS" to "Usuário já existe"
            cpf != null && !isValidCpf(cpf) -> "INVALID_CPF" to "CPF inválido"
            !isValidBirthDate(request["birthDate"] as String) -> "INVALID_BIRTH_DATE" to "Data de nascimento inválida"
            document in accounts -> "DUPLICATE_REGISTER" to "Documento já cadastrado"
            document in curricula && request["forced"] != true -> "DUPLICATE_CURRICULUM" to "Currículo já cadastrado"
            else -> {
                users.add(request["user"])
                accounts[document] = request["languageId"]
                null
            }
        }
    }

    /** The CPF, or country:type:number of a foreign document. */
    private fun documentOf(request: Map<*, *>): String? = request["cpf"] as String?
        ?: (request["documents"] as Map<*, *>?)?.let { "${(it["countryId"] as Double).toInt()}:${(it["docType"] as Double).toInt()}:${it["number"]}" }

    /** The document as the user wrote it, and the idiom of the account that has it. */
    @Synchronized
    private fun duplicateProfile(request: Map<*, *>): Map<String, Any?> {
        val idioms = json.fromJson(File(folder, "data/idioms.json").readText()) as List<*>
        val idiom = idioms.map { it as Map<*, *> }.first { it["id"] == accounts[documentOf(request)] }
        return mapOf(
            "document" to (request["cpf"] ?: (request["documents"] as Map<*, *>)["number"]),
            "idiom" to idiom["name"],
        )
    }

    private fun isValidCpf(cpf: String): Boolean {
        if (!cpf.matches(Regex("\\d{11}")) || cpf.toSet().size == 1) return false
        val digits = cpf.map { it - '0' }
        fun check(length: Int) = (digits.take(length).mapIndexed { i, d -> d * (length + 1 - i) }.sum() * 10 % 11) % 10
        return check(9) == digits[9] && check(10) == digits[10]
    }

    /** A real dd/MM/yyyy date of someone 14 to 120 years old. */
    private fun isValidBirthDate(text: String): Boolean {
        val date = runCatching {
            LocalDate.parse(text, DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT))
        }.getOrNull() ?: return false
        return Period.between(date, LocalDate.now()).years in 14..120
    }

    private fun readData(name: String) = json.fromJson(File(folder, "data/$name").readText()) as Map<*, *>

    private fun HttpExchange.send(status: Int, body: ByteArray) {
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        responseBody.use { it.write(body) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiStubServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("API stub server at ${server.url}")
        }
    }
}
