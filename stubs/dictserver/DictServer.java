// Stand-in for the dictionary web service behind uitls/http/APIFunction.java: a small local HTTP
// server answering its seven paths from the data file dictserver/dict-data.json.
package dictserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every answer is {"data": payload} in UTF-8 JSON. Audio URLs (tone_py, baike_tts) point at
 * /audio/ on this server, which answers every such name with the same short silent WAV.
 */
public class DictServer {

    private static final int PAGE_SIZE = 5;
    private static final String MARKS = "āáǎàēéěèīíǐìōóǒòūúǔùǖǘǚǜ";
    private static final String BASES = "aeiouv";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] SILENT_WAV = silentWav();

    static class Data {
        List<Entry> entries;
        List<String> sentences;
        List<String> recommend;
        Map<String, Lesson> lessons;
        List<Textbook> textbooks;
    }

    static class Entry {
        String type;
        String name;
        String radical;
        String strokes;
        String wubi;
        List<Mean> means;
        List<String> synonym = new ArrayList<>();
        List<String> antonym = new ArrayList<>();
    }

    static class Mean {
        String pinyin;
        List<String> defs;
    }

    static class Lesson {
        String title;
        List<String> words;
        List<String> terms;
    }

    static class Textbook {
        String cate;
        String display_name;
        List<Grade> grades;
    }

    static class Grade {
        String display_name;
        int value;
        List<String> lessons;
    }

    private final Data data;
    private final HttpServer server;
    private final ExecutorService executor;

    private DictServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(DictServer.class.getResourceAsStream("/dictserver/dict-data.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "dictserver");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        // The dispatcher thread takes its daemon flag from the thread that starts the server.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Port 0 picks a free port. */
    public static DictServer start(int port) throws IOException {
        return new DictServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    public static void main(String[] args) throws Exception {
        DictServer dictServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(dictServer.baseUrl());
        // All server threads are daemons, so keep main alive until the process is killed.
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host + "/" : baseUrl();
            if (path.startsWith("audio/")) {
                send(exchange, HttpURLConnection.HTTP_OK, "audio/wav", SILENT_WAV);
                return;
            }
            Object payload;
            switch (path) {
                case "sug_all2":
                    payload = suggest(q.getOrDefault("mainkey", ""));
                    break;
                case "v3/s":
                    payload = detail(q.getOrDefault("wd", ""), base);
                    break;
                case "v120/search_idiom":
                    payload = idioms(q.getOrDefault("mainkey", ""));
                    break;
                case "v2/operation_wordhistory":
                    payload = recommend(Integer.parseInt(q.getOrDefault("pn", "0")), base);
                    break;
                case "v2/operation_textbookfilters":
                    payload = textbooks();
                    break;
                case "v2/operation_textbooklessons":
                    payload = lessons(q);
                    break;
                case "v2/operation_textbookwords":
                    payload = lessonWords(q, base);
                    break;
                default:
                    send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            String json = GSON.toJson(obj("data", payload));
            send(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // sug_all2: entries whose name holds the key, the exact match first, then those that begin
    // with it. No hit answers an empty array instead of an object, as the real service does.
    private Object suggest(String key) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (int rank = 0; rank < 3 && key.length() > 0; rank++) {
            for (Entry e : data.entries) {
                int r = e.name.equals(key) ? 0 : e.name.startsWith(key) ? 1 : 2;
                if (r == rank && e.name.contains(key)) {
                    hits.add(obj("r_type", e.type, "r_name", e.name, "r_pinyin", String.join(",", pinyins(e)), "name", list(e.name)));
                }
            }
        }
        return hits.isEmpty() ? new ArrayList<>() : obj("ret_array", hits);
    }

    // v3/s: "用X造句" asks for the sentences holding X; anything else is a word lookup, and an
    // unknown word answers an empty array.
    private Object detail(String wd, String base) {
        if (wd.length() > 3 && wd.startsWith("用") && wd.endsWith("造句")) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (String s : sentencesWith(wd.substring(1, wd.length() - 2))) {
                found.add(obj("name", list(s)));
            }
            return obj("ret_array", found);
        }
        Entry e = find(wd);
        if (e == null) {
            return new ArrayList<>();
        }
        Map<String, Object> m = obj("type", list(e.type), "name", list(e.name), "pinyin", pinyins(e));
        List<Map<String, Object>> means = new ArrayList<>();
        for (Mean mean : e.means) {
            means.add(obj("pinyin", list(mean.pinyin), "definition", mean.defs, "tone_py", list(audio(base, mean.pinyin))));
        }
        m.put("mean_list", means);
        List<String> examples;
        if (e.type.equals("word")) {
            m.put("radicals", list(e.radical));
            m.put("word_radicals", list(e.radical));
            m.put("stroke_count", list(e.strokes));
            m.put("word_stroke_count", list(e.strokes));
            m.put("wubi", list(e.wubi));
            List<Map<String, Object>> zuci = new ArrayList<>();
            examples = new ArrayList<>();
            for (Entry t : termsWith(e.name)) {
                zuci.add(obj("name", list(t.name), "pinyin", pinyins(t), "definition", t.means.get(0).defs, "type", list(t.type)));
                examples.add(t.name);
            }
            m.put("zuci_array", obj("ret_num", zuci.size(), "ret_array", zuci));
        } else {
            examples = sentencesWith(e.name);
        }
        m.put("detail_mean", list(detailMean(e, examples)));
        m.put("synonym", e.synonym);
        m.put("antonym", e.antonym);
        return obj("ret_array", list(m));
    }

    // Each reading as "[pinyin]" followed by numbered meanings, then one line of examples (terms
    // for a character, sentences otherwise), each in 【】.
    private static String detailMean(Entry e, List<String> examples) {
        StringBuilder html = new StringBuilder();
        for (Mean mean : e.means) {
            html.append("<p>[").append(mean.pinyin).append("]</p>");
            for (int i = 0; i < mean.defs.size(); i++) {
                html.append("<p>").append(i + 1).append(". ").append(mean.defs.get(i)).append("</p>");
            }
        }
        if (!examples.isEmpty()) {
            html.append("<p>").append(e.type.equals("word") ? "组词：" : "例句：");
            for (String example : examples) {
                html.append("【").append(example).append("】");
            }
            html.append("</p>");
        }
        return html.toString();
    }

    // v120/search_idiom: idioms holding the key; excel_ret those that begin with it.
    private Object idioms(String key) {
        List<Map<String, Object>> excel = new ArrayList<>();
        List<Map<String, Object>> normal = new ArrayList<>();
        for (Entry e : data.entries) {
            if (e.type.equals("idiom") && key.length() > 0 && e.name.contains(key)) {
                (e.name.startsWith(key) ? excel : normal).add(obj("name", list(e.name)));
            }
        }
        return obj("excel_ret", obj("ret_array", excel), "normal_ret", obj("ret_array", normal));
    }

    // v2/operation_wordhistory: page pn (0-based) of the recommended words; past the last word a
    // page is empty.
    private Object recommend(int pn, String base) {
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = pn * PAGE_SIZE; i >= 0 && i < Math.min(pn * PAGE_SIZE + PAGE_SIZE, data.recommend.size()); i++) {
            Entry e = find(data.recommend.get(i));
            page.add(obj("name", e.name, "pinyin", String.join(" ", pinyins(e)), "definition", e.means.get(0).defs.get(0),
                    "baike_tts", audio(base, e.means.get(0).pinyin)));
        }
        return obj("ret_array", page);
    }

    private Object textbooks() {
        List<Map<String, Object>> cates = new ArrayList<>();
        for (Textbook book : data.textbooks) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Grade grade : book.grades) {
                items.add(obj("display_name", grade.display_name, "value", grade.value));
            }
            cates.add(obj("cate", book.cate, "display_name", book.display_name, "items", items));
        }
        return obj("ret_array", cates);
    }

    // v2/operation_textbooklessons: the grade's lessons, numbered from 1, with the words of etype.
    private Object lessons(Map<String, String> q) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<Lesson> lessons = lessonsOf(q);
        for (int i = 0; i < lessons.size(); i++) {
            Lesson lesson = lessons.get(i);
            found.add(obj("name", "第" + (i + 1) + "课 " + lesson.title, "value", i + 1, "words", wordsOf(lesson, q)));
        }
        return obj("ret_array", found);
    }

    // v2/operation_textbookwords: the lesson's words of etype. A word missing from the data gets
    // an empty mean_list; a character's first reading lists the terms holding it.
    private Object lessonWords(Map<String, String> q, String base) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<Lesson> lessons = lessonsOf(q);
        int index = Integer.parseInt(q.getOrDefault("lesson", "0")) - 1;
        if (index < 0 || index >= lessons.size()) {
            return obj("ret_array", found);
        }
        for (String name : wordsOf(lessons.get(index), q)) {
            Entry e = find(name);
            List<Map<String, Object>> means = new ArrayList<>();
            for (int i = 0; e != null && i < e.means.size(); i++) {
                Mean mean = e.means.get(i);
                List<Entry> terms = i == 0 && e.type.equals("word") ? termsWith(e.name) : new ArrayList<>();
                List<Map<String, Object>> related = new ArrayList<>();
                for (Entry t : terms) {
                    related.add(obj("name", list(t.name), "mean_list", list(obj("tone_py", list(audio(base, t.means.get(0).pinyin))))));
                }
                means.add(obj("pinyin", list(mean.pinyin), "definition", mean.defs, "tone_py", list(audio(base, mean.pinyin)),
                        "related_term", related));
            }
            found.add(obj("name", list(name), "mean_list", means));
        }
        return obj("ret_array", found);
    }

    private List<Lesson> lessonsOf(Map<String, String> q) {
        List<Lesson> lessons = new ArrayList<>();
        for (Textbook book : data.textbooks) {
            for (Grade grade : book.grades) {
                if (book.cate.equals(q.get("cate")) && String.valueOf(grade.value).equals(q.get("grade"))) {
                    for (String id : grade.lessons) {
                        lessons.add(data.lessons.get(id));
                    }
                }
            }
        }
        return lessons;
    }

    private static List<String> wordsOf(Lesson lesson, Map<String, String> q) {
        return "term".equals(q.get("etype")) ? lesson.terms : lesson.words;
    }

    private Entry find(String name) {
        for (Entry e : data.entries) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }

    private List<Entry> termsWith(String word) {
        List<Entry> terms = new ArrayList<>();
        for (Entry e : data.entries) {
            if (e.type.equals("term") && e.name.contains(word)) {
                terms.add(e);
            }
        }
        return terms;
    }

    private List<String> sentencesWith(String word) {
        List<String> found = new ArrayList<>();
        for (String s : data.sentences) {
            if (s.contains(word)) {
                found.add(s);
            }
        }
        return found;
    }

    private static List<String> pinyins(Entry e) {
        List<String> pinyins = new ArrayList<>();
        for (Mean mean : e.means) {
            pinyins.add(mean.pinyin);
        }
        return pinyins;
    }

    // "shān shuǐ" -> <base>audio/shan1shui3.mp3 (5 = neutral tone).
    private static String audio(String base, String pinyin) {
        StringBuilder file = new StringBuilder();
        for (String syllable : pinyin.split(" ")) {
            int tone = 5;
            for (char c : syllable.toCharArray()) {
                int i = MARKS.indexOf(c);
                if (i >= 0) {
                    file.append(BASES.charAt(i / 4));
                    tone = i % 4 + 1;
                } else {
                    file.append(c == 'ü' ? 'v' : c);
                }
            }
            file.append(tone);
        }
        return base + "audio/" + file + ".mp3";
    }

    // 50 ms of silence: 8 kHz, 8-bit mono PCM.
    private static byte[] silentWav() {
        int samples = 400;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return wav.array();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
