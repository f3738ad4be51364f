/*
 * Local stand-in for every web API the app calls: the translation engines (Naver Papago NMT,
 * Microsoft Translator v3, Google Translate v2, the maker's Talkao API), synonyms (Talkao, WordsAPI),
 * the remote app config, the phrase feed and its report endpoint, CloudConvert (job, upload,
 * conversion into the asked format, download; a failed conversion is the job's "error" step) and
 * Cloud Vision text detection.
 * A JDK HttpServer on 127.0.0.1 at an ephemeral port; pointSettingsHere() points every host
 * setting (the system properties the clients read) at it. Each answer is computed from the request,
 * handing the work on to Debian's packages: translations to apertium where it has a mode for the
 * pair (any other pair, or no source language, keeps the plain rendering "[<target code>] <text>"),
 * synonyms to WordNet (wn), text detection to tesseract-ocr, conversion of a txt to PDF to PDFBox and
 * of anything else to LibreOffice headless (soffice).
 * Tests may read the last request on a path (lastRequest) and make the next answer on a path fail
 * (failNext).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {
    /** One request as the server received it. */
    public static final class Request {
        public final String method;
        public final String query;
        public final Headers headers;
        public final byte[] body;

        Request(String method, String query, Headers headers, byte[] body) {
            this.method = method;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The url-encoded parameters of the body (form posts) or, failing that, of the query. */
        public Map<String, String> form() {
            String type = headers.getFirst("Content-Type");
            return decode(type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? new String(body, StandardCharsets.UTF_8) : query);
        }

        /**
         * Any non-empty value counts as credentials, and so does any Authorization value but a
         * bare "Bearer "; the real services reject keys they do not know.
         */
        String header(String name) {
            String value = headers.getFirst(name);
            return value == null || value.isEmpty() || value.equals("Bearer ") ? null : value;
        }

        JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Job {
        String name;
        String inputFormat;
        String outputFormat;
        byte[] result;
        boolean failed;
    }

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Request> last = new ConcurrentHashMap<>();
    private final Map<String, Reply> failures = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> feed = new LinkedHashMap<>();
    private final Map<String, Job> jobs = new ConcurrentHashMap<>();
    private final AtomicInteger jobIds = new AtomicInteger();

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StandInServer start() {
        try {
            return new StandInServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Points every host setting of the app and its clients at this server. */
    public void pointSettingsHere() {
        System.setProperty("naver.url", url("/naver/nmt/v1/translation"));
        System.setProperty("microsoft.url", url("/microsoft"));
        System.setProperty("google.url", url("/google"));
        System.setProperty("talkao.url", url("/talkao"));
        System.setProperty("wordsapi.url", url("/wordsapi"));
        System.setProperty("appconfig.url", url("/appconfig"));
        System.setProperty("phrasefeed.url", url("/phrasefeed/get-translate"));
        System.setProperty("phrasefeed.report.url", url("/phrasefeed/add-translate"));
        System.setProperty("cloudconvert.url", url("/cloudconvert/v2"));
        System.setProperty("vision.url", url("/vision/"));
        System.setProperty("policy.url", url("/policy/"));
    }

    /** The last request received on this path, or null. */
    public Request lastRequest(String path) {
        return last.get(path);
    }

    /** The next request on this path gets this status and JSON body instead of its answer. */
    public void failNext(String path, int status, String body) {
        failures.put(path, new Reply(status, "application/json", body.getBytes(StandardCharsets.UTF_8)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders(), exchange.getRequestBody().readAllBytes());
        last.put(path, request);
        Reply reply = failures.remove(path);
        if (reply == null) {
            try {
                reply = route(path, request);
            } catch (Exception e) {
                reply = json(400, Map.of("error", String.valueOf(e)));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    private Reply route(String path, Request r) throws IOException {
        String[] parts = path.split("/");
        switch (path) {
            case "/naver/nmt/v1/translation": {
                if (r.header("X-NCP-APIGW-API-KEY-ID") == null || r.header("X-NCP-APIGW-API-KEY") == null) return unauthorized();
                Map<String, String> form = r.form();
                String source = form.get("source"), target = form.get("target"), text = form.get("text");
                if (source == null || target == null || text == null) return json(400, Map.of("errorCode", "N2MT02", "errorMessage", "source, target and text are required"));
                return json(200, Map.of("message", Map.of("@type", "response", "@service", "naverservice.nmt.proxy",
                        "result", Map.of("srcLangType", source, "tarLangType", target, "translatedText", translate(source, target, text)))));
            }
            // Unlike Microsoft Translator v3, the api-version parameter is not required, only one
            // "to" is read (the last one when it repeats), and no detectedLanguage is returned
            // when "from" is absent.
            case "/microsoft/translate": {
                if (r.header("Ocp-Apim-Subscription-Key") == null) return unauthorized();
                Map<String, String> query = decode(r.query);
                String to = query.get("to");
                List<Object> out = new ArrayList<>();
                for (JsonElement item : r.json().getAsJsonArray()) {
                    out.add(Map.of("translations", List.of(Map.of("text", translate(query.get("from"), to, item.getAsJsonObject().get("Text").getAsString()), "to", to))));
                }
                return json(200, out);
            }
            // Google Translate v2 answers one translation per q and adds detectedSourceLanguage
            // when no source is given; here a repeated q keeps only its last value and the source
            // is never reported.
            case "/google/language/translate/v2": {
                if (decode(r.query).get("key") == null) return unauthorized();
                Map<String, String> form = r.form();
                return json(200, Map.of("data", Map.of("translations", List.of(Map.of("translatedText", translate(form.get("source"), form.get("target"), form.get("q")))))));
            }
            case "/talkao/translate": {
                if (r.header("Authorization") == null) return unauthorized();
                JsonObject body = r.json().getAsJsonObject();
                return json(200, Map.of("translation", translate(body.get("from").getAsString(), body.get("to").getAsString(), body.get("text").getAsString())));
            }
            case "/talkao/synonyms":
                if (r.header("Authorization") == null) return unauthorized();
                return json(200, Map.of("synonyms", synonyms(decode(r.query).get("word"))));
            case "/appconfig":
                return json(200, Map.of(
                        "apis_keys", Map.of("talkao_client", "standin-talkao-client", "microsoft", "standin-microsoft", "google", "standin-google",
                                "naver_client_id", "standin-naver-id", "naver_client_secret", "standin-naver-secret"),
                        "keys", Map.of("cloud_convert_key", "standin-cloudconvert", "talkao_api_key", "standin-talkao", "words_api_key", "standin-wordsapi"),
                        "use_talkao_translations", true, "translation_limit_characters", 200, "maximum_translation_limit_characters", 1000,
                        "total_languages_free", 3, "total_languages_premium", 10, "character_translation_per_day", 2000));
            case "/phrasefeed/get-translate":
                synchronized (feed) {
                    return json(200, Map.of("table_translate", feed));
                }
            case "/phrasefeed/add-translate": {
                JsonObject body = r.json().getAsJsonObject();
                Map<String, String> pair = Map.of("source_text", body.get("source_text").getAsString(), "target_text", body.get("target_text").getAsString());
                synchronized (feed) {
                    List<Map<String, String>> table = feed.computeIfAbsent("x_" + body.get("source_language").getAsString() + "_" + body.get("target_language").getAsString(), k -> new ArrayList<>());
                    if (!table.contains(pair)) table.add(pair);
                }
                return json(200, Map.of("status", "added"));
            }
            case "/cloudconvert/v2/jobs": {
                if (r.header("Authorization") == null) return unauthorized();
                Job job = new Job();
                // Only the last "convert" task counts and no import or export task is run, whereas
                // CloudConvert runs every task of the job.
                for (JsonElement task : r.json().getAsJsonObject().getAsJsonObject("tasks").asMap().values()) {
                    JsonObject t = task.getAsJsonObject();
                    if (!t.get("operation").getAsString().equals("convert")) continue;
                    job.inputFormat = t.get("input_format").getAsString();
                    job.outputFormat = t.get("output_format").getAsString();
                }
                String id = String.valueOf(jobIds.incrementAndGet());
                jobs.put(id, job);
                // CloudConvert v2 answers with the job, its tasks and their status under "data";
                // here only an id and a process url come back.
                return json(201, Map.of("id", id, "url", "//" + r.headers.getFirst("Host") + "/cloudconvert/v2/process/" + id));
            }
            case "/vision/v1/images:annotate": {
                if (decode(r.query).get("key") == null) return json(403, Map.of("error", Map.of("code", 403, "message", "API key required")));
                List<Object> responses = new ArrayList<>();
                for (JsonElement item : r.json().getAsJsonObject().getAsJsonArray("requests")) {
                    JsonObject request = item.getAsJsonObject();
                    boolean text = false;
                    // Features other than TEXT_DETECTION and DOCUMENT_TEXT_DETECTION get an empty
                    // answer here, while Cloud Vision would run them.
                    for (JsonElement feature : request.getAsJsonArray("features")) text |= feature.getAsJsonObject().get("type").getAsString().endsWith("TEXT_DETECTION");
                    if (!text) {
                        responses.add(Map.of());
                        continue;
                    }
                    String content = request.getAsJsonObject("image").get("content").getAsString().replace('-', '+').replace('_', '/');
                    JsonObject context = request.getAsJsonObject("imageContext");
                    String hint = context == null || !context.has("languageHints") || context.getAsJsonArray("languageHints").isEmpty()
                            ? "en" : context.getAsJsonArray("languageHints").get(0).getAsString();
                    String read = ocr(Base64.getMimeDecoder().decode(content), hint);
                    // Cloud Vision lists the whole text and then each word with its bounding
                    // polygon, and fills pages and blocks in fullTextAnnotation; here one entry
                    // without positions is given, even when tesseract read nothing, where Cloud
                    // Vision leaves the response empty.
                    responses.add(Map.of("textAnnotations", List.of(Map.of("description", read)), "fullTextAnnotation", Map.of("text", read)));
                }
                return json(200, Map.of("responses", responses));
            }
            default:
        }
        // A word WordNet does not know gets 200 and an empty list here, where WordsAPI answers
        // 404.
        if (parts.length == 5 && path.startsWith("/wordsapi/words/") && parts[4].equals("synonyms")) {
            if (r.header("X-RapidAPI-Key") == null) return unauthorized();
            return json(200, Map.of("word", parts[3], "synonyms", synonyms(parts[3])));
        }
        if (parts.length >= 5 && path.startsWith("/cloudconvert/v2/") && jobs.containsKey(parts[4])) {
            String id = parts[4];
            Job job = jobs.get(id);
            String host = "//" + r.headers.getFirst("Host") + "/cloudconvert/v2/";
            if (parts[3].equals("process") && r.method.equals("POST")) {
                return json(200, Map.of("id", id, "step", "input", "upload", Map.of("url", host + "upload/" + id)));
            } else if (parts[3].equals("process")) {
                if (job.failed) return json(200, Map.of("id", id, "step", "error", "message", "LibreOffice could not convert this " + job.inputFormat + " file"));
                return job.result == null ? json(200, Map.of("id", id, "step", "input"))
                        : json(200, Map.of("id", id, "step", "finished", "output", Map.of("filename", job.name, "url", host + "download/" + id + "/" + job.name)));
            } else if (parts[3].equals("upload") && parts.length == 6 && r.method.equals("PUT")) {
                byte[] file = filePart(r);
                // The conversion runs inside the upload request, so the first poll afterwards
                // already reports "finished" or "error"; the real service converts in the
                // background after the upload.
                job.result = "txt".equals(job.inputFormat) && "pdf".equals(job.outputFormat)
                        ? textToPdf(new String(file, StandardCharsets.UTF_8)) : office(file, job.inputFormat, job.outputFormat);
                job.failed = job.result == null;
                job.name = parts[5].replaceFirst("\\.[^.]*$", "") + "." + job.outputFormat;
                return json(200, Map.of("file", parts[5], "size", file.length));
            } else if (parts[3].equals("download") && job.result != null) {
                return new Reply(200, "application/octet-stream", job.result);
            }
        }
        return json(404, Map.of("error", "No route for " + r.method + " " + path));
    }

    /** apertium's translation modes and tesseract's installed languages, each read once. */
    private static volatile Set<String> modes;
    private static volatile Set<String> ocrLanguages;

    /** apertium -u for a pair it has a mode for, else the plain rendering. */
    private static String translate(String source, String target, String text) throws IOException {
        if (modes == null) modes = new LinkedHashSet<>(List.of(run(List.of("apertium", "-l"), new byte[0]).trim().split("\\s+")));
        String mode = source == null || source.equals("auto") ? null : iso3(source) + "-" + iso3(target);
        if (mode == null || !modes.contains(mode)) return "[" + target + "] " + text;
        return run(List.of("apertium", "-u", mode), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The app's two-letter codes (en, pt_BR, zh-CN) as the three-letter ones apertium and tesseract name. */
    private static String iso3(String code) {
        try {
            return Locale.forLanguageTag(code.replace('_', '-')).getISO3Language();
        } catch (MissingResourceException e) {
            return code;
        }
    }

    /** WordNet's synonyms of the word: the words of each sense line, less the word itself and repeats. */
    private static List<String> synonyms(String word) throws IOException {
        Set<String> found = new LinkedHashSet<>();
        String[] lines = run(List.of("wn", word, "-synsn", "-synsv", "-synsa", "-synsr"), new byte[0]).split("\n");
        for (int i = 0; i + 1 < lines.length; i++) {
            if (!lines[i].startsWith("Sense ")) continue;
            for (String synonym : lines[i + 1].replaceAll("\\([^)]*\\)", "").split(",")) {
                if (!synonym.isBlank() && !synonym.trim().equalsIgnoreCase(word)) found.add(synonym.trim());
            }
        }
        return new ArrayList<>(found);
    }

    /** The text tesseract reads in the image, in the hinted language where its data is installed, else English. */
    private static String ocr(byte[] image, String hint) throws IOException {
        if (ocrLanguages == null) ocrLanguages = new LinkedHashSet<>(List.of(run(List.of("tesseract", "--list-langs"), new byte[0]).split("\n")));
        String language = iso3(hint);
        return run(List.of("tesseract", "stdin", "stdout", "-l", ocrLanguages.contains(language) ? language : "eng"), image).strip();
    }

    /** The file converted to the output format by LibreOffice headless, or null when it cannot convert it. */
    private static byte[] office(byte[] file, String format, String output) throws IOException {
        Path dir = Files.createTempDirectory("standin-office");
        try {
            Path input = Files.write(dir.resolve("input." + format), file);
            run(List.of("soffice", "-env:UserInstallation=" + dir.resolve("profile").toUri(), "--headless",
                    "--convert-to", output, "--outdir", dir.toString(), input.toString()), new byte[0]);
            Path converted = dir.resolve("input." + output);
            return Files.exists(converted) ? Files.readAllBytes(converted) : null;
        } finally {
            try (var walk = Files.walk(dir)) {
                walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }

    /** Runs the command with the input on its stdin and answers its stdout; a command that fails or hangs throws. */
    private static String run(List<String> command, byte[] input) throws IOException {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (var stdin = process.getOutputStream()) {
            stdin.write(input);
        }
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (!process.waitFor(120, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                throw new IOException(command.get(0) + " did not end");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        // wn's exit status is the number of senses it found.
        if (process.exitValue() != 0 && !command.get(0).equals("wn")) throw new IOException(command.get(0) + " exited with " + process.exitValue());
        return out;
    }

    /** The "file" part of a multipart body, or the whole body when it is not multipart. */
    private static byte[] filePart(Request r) {
        String type = r.headers.getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return r.body;
        String boundary = "\r\n--" + type.substring(at + 9).replace("\"", "");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n", body.indexOf("name=\"file\"")) + 4;
        return body.substring(start, body.indexOf(boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Lays the text out on A4 pages in Helvetica; characters the font lacks become '?'. */
    static byte[] textToPdf(String text) throws IOException {
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        List<String> lines = new ArrayList<>();
        for (String line : text.replace("\r", "").replace("\t", "    ").split("\n", -1)) {
            StringBuilder shown = new StringBuilder();
            line.codePoints().forEach(c -> {
                try {
                    font.encode(new String(Character.toChars(c)));
                    shown.appendCodePoint(c);
                } catch (IllegalArgumentException | IOException e) {
                    shown.append('?');
                }
            });
            for (int i = 0; i == 0 || i < shown.length(); i += 90) lines.add(shown.substring(i, Math.min(shown.length(), i + 90)));
        }
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int first = 0; first < lines.size(); first += 50) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(font, 11);
                    content.setLeading(14);
                    content.newLineAtOffset(50, 790);
                    for (String line : lines.subList(first, Math.min(lines.size(), first + 50))) {
                        content.showText(line);
                        content.newLine();
                    }
                    content.endText();
                }
            }
            document.save(out);
            return out.toByteArray();
        }
    }

    private static Reply unauthorized() {
        return json(401, Map.of("error", Map.of("code", 401, "message", "Missing or empty credentials")));
    }

    private static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }
}
