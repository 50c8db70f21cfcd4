/*
 * Answers dictionary and translation requests over local HTTP from a tab-separated word list, so
 * no outside server is reached; the list is read each time start is called. /getKeyByID hands out
 * a random key that /translate then requires. Lookups match whole words in the Gujarati or English
 * column, lowercasing input for the English one, and /translate swaps words one at a time. If the
 * port is already taken, start binds nothing and returns quietly.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the dictionary and translation servers, which can't be had: a local HTTP server on
 * 127.0.0.1:8765 (the native-lib stand-in's default) answering from the word list words.tsv.
 */
public class StandInServer {
    private static final String WORDS = "stubs/server/words.tsv";
    private final List<String[]> words = new ArrayList<>();
    private final Set<String> keys = ConcurrentHashMap.newKeySet();

    /** Starts the server unless it runs already. */
    public static void start() throws IOException {
        StandInServer standIn = new StandInServer();
        for (String line : Files.readAllLines(Paths.get(WORDS), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#")) {
                standIn.words.add(line.split("\t"));
            }
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
            server.createContext("/dictionary", exchange -> standIn.answer(exchange, 200, standIn.dictionary(query(exchange))));
            server.createContext("/getKeyByID", exchange -> standIn.answer(exchange, 200, standIn.newKey()));
            server.createContext("/translate", exchange -> {
                Map<String, String> query = query(exchange);
                if (standIn.keys.contains(query.get("key"))) {
                    standIn.answer(exchange, 200, standIn.translate(query.get("lang"), query.get("text")));
                } else {
                    standIn.answer(exchange, 403, "{\"code\": 401, \"message\": \"API key is invalid\"}");
                }
            });
            server.setExecutor(null);
            server.start();
        } catch (BindException alreadyRunning) {
            // one server a machine is enough
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String newKey() {
        String key = UUID.randomUUID().toString();
        keys.add(key);
        return "{\"id\": \"" + keys.size() + "\", \"key\": \"" + key + "\"}";
    }

    /** Column 0 holds the Gujarati word, column 1 the English one. */
    private static int column(String language) {
        return "gu".equals(language) ? 0 : 1;
    }

    /** One "tuc" entry a word-list line whose source word is the phrase; none for an unknown word. */
    private String dictionary(Map<String, String> query) {
        int from = column(query.get("from")), dest = column(query.get("dest"));
        String phrase = query.getOrDefault("phrase", "").trim();
        StringBuilder tuc = new StringBuilder();
        for (String[] word : words) {
            if (word[from].equals(from == 1 ? phrase.toLowerCase() : phrase)) {
                StringBuilder meanings = new StringBuilder();
                for (String meaning : word[2].split(";")) {
                    meanings.append(meanings.length() == 0 ? "" : ", ").append("{\"language\": \"en\", \"text\": ").append(quote(meaning)).append('}');
                }
                tuc.append(tuc.length() == 0 ? "" : ", ").append("{\"phrase\": {\"text\": ").append(quote(word[dest]))
                        .append(", \"language\": \"").append(query.get("dest")).append("\"}, \"meanings\": [").append(meanings).append("]}");
            }
        }
        return "{\"result\": \"ok\", \"tuc\": [" + tuc + "]}";
    }

    /** Word by word; an unknown word passes through. */
    private String translate(String lang, String text) {
        String[] pair = lang.split("-");
        int from = column(pair[0]), dest = column(pair[1]);
        StringBuilder result = new StringBuilder();
        for (String token : text.trim().split("\\s+")) {
            String translated = token;
            for (String[] word : words) {
                if (word[from].equals(from == 1 ? token.toLowerCase() : token)) {
                    translated = word[dest];
                    break;
                }
            }
            result.append(result.length() == 0 ? "" : " ").append(translated);
        }
        return "{\"code\": 200, \"lang\": \"" + lang + "\", \"text\": [" + quote(result.toString()) + "]}";
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
