/*
 * Stand-in for the company server, which cannot be had here. It answers the app's login,
 * get-stock-audits, download-audit and sync from the data file beside it (stubs/company-server/
 * data.json), in the JSON shapes of the app's DTOs wrapped in {"result": ...}, and appends each
 * item that sync takes to a log file, one JSON line each.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=companyserver.CompanyServer -Dexec.arguments=8080
 */
package companyserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompanyServer {

    private static final String OPEN = "A";

    private final JsonObject data;
    private final Path syncLog;
    private final List<JsonObject> received = new ArrayList<>();
    private HttpServer server;

    public CompanyServer(Path dataFile, Path syncLog) throws IOException {
        this.data = new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        this.syncLog = syncLog;
    }

    /** Listens on localhost at the given port (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/android/login", exchange -> answer(exchange, login(read(exchange))));
        server.createContext("/android/leather/stock-taking/get-stock-audits", exchange -> answer(exchange, stockAudits(read(exchange))));
        server.createContext("/android/leather/stock-taking/download-audit", exchange -> answer(exchange, download(read(exchange))));
        server.createContext("/android/leather/stock-taking/sync", exchange -> answer(exchange, sync(read(exchange))));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The items that sync has taken so far. */
    public synchronized List<JsonObject> received() {
        return new ArrayList<>(received);
    }

    private JsonObject login(JsonObject request) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("user").getAsString().equals(text(request, "user"))
                    && user.get("password").getAsString().equals(text(request, "password"))) {
                JsonObject result = new JsonObject();
                result.addProperty("user", user.get("user").getAsString());
                result.add("cdEmpresa", user.get("cdEmpresa"));
                return result;
            }
        }
        return null;
    }

    /** The open stock takings of the filter's company (and user, where one is named), and the flow. */
    private JsonObject stockAudits(JsonObject filter) {
        JsonArray list = new JsonArray();
        String flow = null;
        for (JsonElement element : data.getAsJsonArray("stockTakings")) {
            JsonObject stockTaking = element.getAsJsonObject();
            if (!OPEN.equals(text(stockTaking, "situacao"))
                    || !Objects.equals(text(stockTaking, "cdEmpresa"), text(filter, "cdEmpresa"))
                    || stockTaking.has("usuario") && !Objects.equals(text(stockTaking, "usuario"), text(filter, "usuarioStamp")))
                continue;
            JsonObject open = new JsonObject();
            open.add("cdEmpresa", stockTaking.get("cdEmpresa"));
            open.add("idStockTacking", stockTaking.get("id"));
            open.add("nmStockTaking", stockTaking.get("description"));
            open.add("nrContagem", stockTaking.get("nrContagem"));
            open.add("qtdContagens", stockTaking.get("qtdContagensTotais"));
            open.add("nmDeposito", stockTaking.get("warehouse"));
            list.add(open);
            if (flow == null)
                flow = text(stockTaking, "inventoryFlow");
        }
        JsonObject result = new JsonObject();
        result.addProperty("stockTakingFlow", flow);
        result.add("stockTakings", list);
        return result;
    }

    /** The stock taking asked for, with its items and bin locations; null for an unknown one. */
    private JsonObject download(JsonObject openStockTaking) {
        JsonObject stockTaking = find(text(openStockTaking, "idStockTacking"), text(openStockTaking, "cdEmpresa"));
        if (stockTaking == null)
            return null;
        JsonObject header = stockTaking.deepCopy();
        header.remove("cdEmpresa");
        header.remove("binLocations");
        header.remove("usuario");
        header.add("idBinLocationInventory", stockTaking.get("id"));
        for (JsonElement item : header.getAsJsonArray("items"))
            item.getAsJsonObject().add("idBinLocationInventory", stockTaking.get("id"));
        JsonObject result = new JsonObject();
        result.add("stockTaking", header);
        result.add("binLocations", stockTaking.get("binLocations"));
        return result;
    }

    /** Takes the items of stock takings it knows, records them and confirms their itemId. */
    private JsonObject sync(JsonObject toSync) throws IOException {
        JsonArray synckOk = new JsonArray();
        for (JsonElement element : toSync.getAsJsonArray("pending")) {
            JsonObject item = element.getAsJsonObject();
            if (find(text(item, "idBinLocationInventory"), text(item, "cdEmpresa")) == null)
                continue;
            synchronized (this) {
                received.add(item);
            }
            Files.createDirectories(syncLog.toAbsolutePath().getParent());
            Files.write(syncLog, (item + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            JsonObject ok = new JsonObject();
            ok.add("itemId", item.get("itemId"));
            synckOk.add(ok);
        }
        JsonObject result = new JsonObject();
        result.add("synckOk", synckOk);
        return result;
    }

    private JsonObject find(String id, String cdEmpresa) {
        for (JsonElement element : data.getAsJsonArray("stockTakings")) {
            JsonObject stockTaking = element.getAsJsonObject();
            if (Objects.equals(text(stockTaking, "id"), id) && Objects.equals(text(stockTaking, "cdEmpresa"), cdEmpresa))
                return stockTaking;
        }
        return null;
    }

    private static String text(JsonObject object, String member) {
        JsonElement value = object.get(member);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject read(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** 200 with {"result": ...}, or 404 (401 for the login) when there is nothing to answer. */
    private static void answer(HttpExchange exchange, JsonObject result) throws IOException {
        JsonObject body = new JsonObject();
        body.add("result", result);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        int status = result != null ? 200 : exchange.getRequestURI().getPath().endsWith("/login") ? 401 : 404;
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Path home = Paths.get("stubs", "company-server");
        CompanyServer companyServer = new CompanyServer(home.resolve("data.json"), Paths.get("target", "company-server", "sync.jsonl"));
        int port = companyServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Company server stand-in on http://localhost:" + port + "/");
    }
}
