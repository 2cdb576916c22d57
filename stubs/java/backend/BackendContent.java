// Stand-in for the content side of the app's backend (api.fitapp.example): the course catalogue,
// action library, equipment series/experiment courses, equipment types, banners and share texts
// that ApiService's course/*, admin/course/*, sport/equipment/equipmentTypes and
// sport/statistics/share* calls read. Content comes from stubs/backend-data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/** Read-only content, loaded once from the data file; queries return fresh JSON copies. */
final class BackendContent {
    /** Looked up first: a path given as a system property. */
    static final String DATA_PROPERTY = "yaolian.backend.data";
    static final String DATA_FILE = "stubs/backend-data.json";

    private final JsonObject root;
    final Map<String, JsonObject> courses = new LinkedHashMap<>();
    final Map<String, JsonObject> actions = new LinkedHashMap<>();
    /** seriesNo -> series (with its "courses": [{courseId, planNo}]). */
    final Map<String, JsonObject> series = new LinkedHashMap<>();
    private final String staticBase;

    BackendContent(String staticBase) throws IOException {
        this.staticBase = staticBase;
        this.root = JsonParser.parseString(readDataFile()).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("actions")) {
            JsonObject a = e.getAsJsonObject();
            actions.put(str(a, "actionId"), a);
        }
        for (JsonElement e : root.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("isEquipment", 0);
            courses.put(str(c, "courseId"), c);
        }
        buildEquipmentCourses();
    }

    /** Finds the data file: -Dyaolian.backend.data, then stubs/backend-data.json from the working
     *  directory or any parent of it, then /backend-data.json on the class path. */
    static String readDataFile() throws IOException {
        String given = System.getProperty(DATA_PROPERTY);
        if (given != null) {
            return new String(Files.readAllBytes(new File(given).toPath()), StandardCharsets.UTF_8);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, DATA_FILE);
            if (f.isFile()) {
                return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
            dir = dir.getParentFile();
        }
        InputStream in = BackendContent.class.getResourceAsStream("/backend-data.json");
        if (in == null) {
            throw new IOException("backend data file not found: set -D" + DATA_PROPERTY
                    + " or run from the project directory (" + DATA_FILE + ")");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            int n;
            while ((n = r.read(buf)) > 0) sb.append(buf, 0, n);
            return sb.toString();
        }
    }

    /** One series (two planned courses) and one experiment course per equipment type, from the
     *  data file's template and the type's name. */
    private void buildEquipmentCourses() {
        JsonArray videos = root.getAsJsonObject("equipmentCourseTemplate").getAsJsonArray("seriesVideos");
        int level = 1;
        for (JsonElement e : root.getAsJsonArray("equipmentTypes")) {
            JsonObject t = e.getAsJsonObject();
            int type = t.get("equipmentType").getAsInt();
            String name = str(t, "equipmentName");
            String seriesNo = "SN" + type;
            JsonObject s = new JsonObject();
            s.addProperty("seriesId", "se" + type);
            s.addProperty("seriesNo", seriesNo);
            s.addProperty("seriesName", name + " Beginner Plan");
            s.addProperty("seriesCover", "/static/series/" + type + ".png");
            s.addProperty("seriesDifficultyLevel", level);
            s.addProperty("courseIntroduce", "A two-step plan to get started with the " + name + ".");
            s.addProperty("equipmentType", type);
            JsonArray planned = new JsonArray();
            int seriesSecond = 0;
            int seriesCalorie = 0;
            for (int plan = 1; plan <= 2; plan++) {
                JsonObject c = equipmentCourse("ec" + type + "-" + plan, name + " Plan Day " + plan, type, level, videos);
                c.addProperty("seriesId", "se" + type);
                c.addProperty("seriesNo", seriesNo);
                c.addProperty("planNo", plan);
                courses.put(str(c, "courseId"), c);
                seriesSecond += c.get("totalSecond").getAsInt();
                seriesCalorie += c.get("courseConsumeCalorie").getAsInt();
                JsonObject ref = new JsonObject();
                ref.addProperty("courseId", str(c, "courseId"));
                ref.addProperty("planNo", plan);
                planned.add(ref);
            }
            s.addProperty("totalSecond", seriesSecond);
            s.addProperty("seriesConsumeCalorie", String.valueOf(seriesCalorie));
            s.add("courses", planned);
            series.put(seriesNo, s);
            JsonObject ex = equipmentCourse("ex" + type, name + " Free Challenge", type, level, videos);
            ex.addProperty("experiment", true);
            courses.put(str(ex, "courseId"), ex);
            level = level % 3 + 1;
        }
    }

    private JsonObject equipmentCourse(String id, String name, int type, int level, JsonArray videos) {
        JsonObject c = new JsonObject();
        c.addProperty("courseId", id);
        c.addProperty("courseName", name);
        c.addProperty("categoryId", String.valueOf(type));
        c.addProperty("courseDifficultyLevel", level);
        int total = 0;
        for (JsonElement v : videos) {
            JsonObject o = v.getAsJsonObject();
            total += o.get("videoLength").getAsInt() * Math.max(1, o.get("set").getAsInt());
        }
        c.addProperty("totalSecond", total);
        c.addProperty("courseConsumeCalorie", total / 6);
        c.addProperty("trainingTimes", 0);
        c.add("label", new JsonArray());
        c.addProperty("createTime", "2024-06-01 10:00:00");
        c.addProperty("briefIntro", "Train with your " + name.split(" Plan| Free")[0] + ".");
        c.addProperty("courseIntroduce", "Follow the video and keep your device connected.");
        c.addProperty("trainingFrequency", "3 times a week");
        c.addProperty("coverImageUrl", "/static/course/" + id + ".png");
        c.addProperty("introduceVideoUrl", "/static/video/" + id + "-intro.mp4");
        c.addProperty("subcategoryFirst", "");
        c.addProperty("subcategorySecond", "");
        c.addProperty("subcategoryThree", "");
        c.addProperty("nickname", "Coach Max");
        c.addProperty("uploaderId", "coach4");
        JsonArray types = new JsonArray();
        types.add(String.valueOf(type));
        c.add("fitnessEquipmentTypes", types);
        c.add("videos", videos.deepCopy());
        c.addProperty("isEquipment", 1);
        c.addProperty("equipmentType", type);
        return c;
    }

    // ---- helpers ----

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String k, int def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return def;
        try {
            return (int) Math.round(Double.parseDouble(e.getAsString()));
        } catch (RuntimeException ex) {
            return def;
        }
    }

    /** Copies a content object, turning "/static/..." strings into addresses on this server. */
    JsonElement abs(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/static/")) {
            return new JsonPrimitive(staticBase + e.getAsString().substring(1));
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(abs(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), abs(en.getValue()));
            }
            return o;
        }
        return e.deepCopy();
    }

    String url(String staticPath) {
        return abs(new JsonPrimitive(staticPath)).getAsString();
    }

    /** A page in the shape the beans read: records, total, size, current, pages, searchCount. */
    static JsonObject page(List<? extends JsonElement> all, int pageNo, int pageSize) {
        if (pageNo < 1) pageNo = 1;
        if (pageSize < 1) pageSize = 10;
        JsonArray records = new JsonArray();
        int from = (pageNo - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) records.add(all.get(i));
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", all.size());
        p.addProperty("size", pageSize);
        p.addProperty("current", pageNo);
        p.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        p.addProperty("searchCount", true);
        p.addProperty("isSearchCount", true);
        return p;
    }

    // ---- catalogue ----

    JsonArray categories() {
        return abs(root.get("categories")).getAsJsonArray();
    }

    JsonArray equipmentTypes() {
        JsonArray out = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("equipmentTypes")) {
            JsonObject t = abs(e).getAsJsonObject();
            // the app reads a type's equipmentType as its device type (Constant.DEVICE_TYPE_*)
            t.add("equipmentType", e.getAsJsonObject().get("_deviceType"));
            for (JsonElement m : t.getAsJsonArray("equipmentModels")) {
                m.getAsJsonObject().add("equipmentType", t.get("equipmentType"));
            }
            out.add(t);
        }
        return out;
    }

    /** The equipment type (100009101..) of a device type as the app uploads it (Constant.DEVICE_TYPE_*). */
    int equipmentTypeOf(int deviceType) {
        for (JsonElement e : root.getAsJsonArray("equipmentTypes")) {
            JsonElement d = e.getAsJsonObject().get("_deviceType");
            if (d != null && d.getAsInt() == deviceType) return e.getAsJsonObject().get("equipmentType").getAsInt();
        }
        return deviceType;
    }

    String equipmentName(int type) {
        for (JsonElement e : root.getAsJsonArray("equipmentTypes")) {
            if (e.getAsJsonObject().get("equipmentType").getAsInt() == type) return str(e.getAsJsonObject(), "equipmentName");
        }
        return null;
    }

    /** Course list item (CourseRecommendBean.RecordsBean / SeriesClassBean.RecordsDTO fields). */
    JsonObject courseItem(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"courseId", "uploaderId", "categoryId", "coverImageUrl", "courseName",
                "courseIntroduce", "courseDifficultyLevel", "totalSecond", "trainingTimes", "nickname", "createTime",
                "isEquipment", "seriesId", "seriesNo", "equipmentType"}) {
            if (c.has(k)) o.add(k, abs(c.get(k)));
        }
        o.addProperty("courseConsumeCalorie", String.valueOf(num(c, "courseConsumeCalorie", 0)));
        o.addProperty("uploaderType", 1);
        o.addProperty("courseType", num(c, "isEquipment", 0) == 1 ? 2 : 1);
        o.addProperty("videoCount", c.getAsJsonArray("videos").size());
        o.addProperty("userAvatar", url("/static/avatar/" + str(c, "uploaderId") + ".png"));
        return o;
    }

    /** Full course detail: the union of CourseModel's and ActionCourseDetails' fields. */
    JsonObject courseDetail(JsonObject c, boolean completedByUser, int userTrainings) {
        JsonObject o = courseItem(c);
        for (String k : new String[]{"briefIntro", "introduceVideoUrl", "trainingFrequency", "subcategoryFirst",
                "subcategorySecond", "subcategoryThree", "fitnessEquipmentTypes"}) {
            if (c.has(k)) o.add(k, abs(c.get(k)));
        }
        o.addProperty("courseConsumeCalorie", num(c, "courseConsumeCalorie", 0));
        o.addProperty("consumeCalorieMin", num(c, "courseConsumeCalorie", 0) * 8 / 10);
        o.addProperty("consumeCalorieMax", num(c, "courseConsumeCalorie", 0) * 12 / 10);
        o.addProperty("courseIntroduceUrl", url("/static/page/" + str(c, "courseId") + ".html"));
        o.add("auxiliaryEquipmentIds", new JsonArray());
        o.add("auxiliaryEquipmentTypes", new JsonArray());
        o.add("fitnessEquipmentIds", c.has("fitnessEquipmentTypes") ? c.get("fitnessEquipmentTypes").deepCopy() : new JsonArray());
        o.addProperty("coachGender", 1);
        o.addProperty("commentCount", 0);
        o.addProperty("completeCount", userTrainings);
        o.addProperty("trainingCalorie", num(c, "courseConsumeCalorie", 0));
        o.addProperty("favorite", false);
        o.addProperty("followed", false);
        o.addProperty("userId", str(c, "uploaderId"));
        o.addProperty("isComplete", completedByUser ? 1 : 0);
        JsonArray videos = new JsonArray();
        int sort = 1;
        for (JsonElement ve : c.getAsJsonArray("videos")) {
            videos.add(video(c, ve.getAsJsonObject(), sort++));
        }
        o.add("videos", videos);
        return o;
    }

    /** One course video: the union of Video's and VideosModel's fields. */
    private JsonObject video(JsonObject c, JsonObject v, int sort) {
        JsonObject o = abs(v).getAsJsonObject();
        String actionId = str(v, "actionId");
        String courseId = str(c, "courseId");
        int length = num(v, "videoLength", 0);
        o.addProperty("courseId", courseId);
        o.addProperty("courseVideoId", courseId + "-v" + sort);
        o.addProperty("actionNo", actionId);
        o.addProperty("actionSecond", length);
        o.addProperty("videoSort", sort);
        o.addProperty("frameStart", 0);
        o.addProperty("frameEnd", length);
        o.addProperty("frameSecond", length);
        o.addProperty("videoUrl", url("/static/video/" + actionId + ".mp4"));
        o.addProperty("videoCover", url("/static/action/" + actionId + ".png"));
        o.addProperty("titleAudioUrl", url("/static/audio/" + actionId + ".mp3"));
        JsonObject a = actions.get(actionId);
        o.addProperty("description", a == null ? "" : str(a, "content"));
        return o;
    }

    /** Courses of the catalogue (not equipment courses), filtered by ParamPageNoSizeModel fields
     *  and ordered by orderCols (1 newest, 2 longest, 3 most calories; default most trained). */
    List<JsonObject> findCourses(JsonObject q) {
        String keyword = q.has("keyword") && !q.get("keyword").isJsonNull() ? q.get("keyword").getAsString().trim().toLowerCase(Locale.ROOT) : "";
        String categoryId = q.has("categoryId") && !q.get("categoryId").isJsonNull() ? q.get("categoryId").getAsString() : "";
        List<String> firsts = strings(q, "subcategoryFirsts");
        List<String> seconds = strings(q, "subcategorySeconds");
        List<String> threes = strings(q, "subcategoryThrees");
        List<String> levels = strings(q, "courseDifficultyLevels");
        JsonArray timeLongs = q.has("timeLongs") && q.get("timeLongs").isJsonArray() ? q.getAsJsonArray("timeLongs") : new JsonArray();
        Integer label = q.has("label") ? num(q, "label", 0) : null;
        Predicate<JsonObject> match = c -> {
            if (num(c, "isEquipment", 0) == 1) return false;
            if (!categoryId.isEmpty() && !categoryId.equals(str(c, "categoryId"))) return false;
            if (!keyword.isEmpty()) {
                String hay = (str(c, "courseName") + " " + str(c, "briefIntro") + " " + str(c, "courseIntroduce")).toLowerCase(Locale.ROOT);
                if (!hay.contains(keyword)) return false;
            }
            if (!firsts.isEmpty() && !firsts.contains(str(c, "subcategoryFirst"))) return false;
            if (!seconds.isEmpty() && !seconds.contains(str(c, "subcategorySecond"))) return false;
            if (!threes.isEmpty() && !threes.contains(str(c, "subcategoryThree"))) return false;
            if (!levels.isEmpty() && !levels.contains(String.valueOf(num(c, "courseDifficultyLevel", 0)))) return false;
            if (timeLongs.size() > 0) {
                double minutes = num(c, "totalSecond", 0) / 60.0;
                boolean any = false;
                for (JsonElement t : timeLongs) {
                    int from = num(t.getAsJsonObject(), "from", 0);
                    int to = num(t.getAsJsonObject(), "to", Integer.MAX_VALUE);
                    // a range whose end is below its start ("31 to 20") has no upper end
                    if (minutes >= from && (to < from || minutes <= to + 0.999)) any = true;
                }
                if (!any) return false;
            }
            if (label != null && label != 0) {
                boolean has = false;
                for (JsonElement l : c.getAsJsonArray("label")) if (l.getAsInt() == label) has = true;
                if (!has) return false;
            }
            return true;
        };
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses.values()) if (match.test(c)) out.add(c);
        List<String> order = strings(q, "orderCols");
        Comparator<JsonObject> cmp = Comparator.comparingInt((JsonObject c) -> -num(c, "trainingTimes", 0));
        if (!order.isEmpty()) {
            cmp = null;
            for (String col : order) {
                Comparator<JsonObject> one;
                switch (col) {
                    case "1": one = Comparator.comparing((JsonObject c) -> str(c, "createTime")).reversed(); break;
                    case "2": one = Comparator.comparingInt((JsonObject c) -> -num(c, "totalSecond", 0)); break;
                    case "3": one = Comparator.comparingInt((JsonObject c) -> -num(c, "courseConsumeCalorie", 0)); break;
                    default: continue;
                }
                cmp = cmp == null ? one : cmp.thenComparing(one);
            }
            if (cmp == null) cmp = Comparator.comparingInt((JsonObject c) -> -num(c, "trainingTimes", 0));
        }
        out.sort(cmp);
        return out;
    }

    static List<String> strings(JsonObject q, String key) {
        List<String> out = new ArrayList<>();
        if (q.has(key) && q.get(key).isJsonArray()) {
            for (JsonElement e : q.getAsJsonArray(key)) {
                if (e.isJsonNull()) continue;
                String s = e.getAsString();
                // Gson writes whole-number Ints as 1, but be lenient with 1.0
                if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
                out.add(s);
            }
        }
        return out;
    }

    List<JsonObject> experimentCourses(int equipmentType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            if (c.has("experiment") && num(c, "equipmentType", 0) == equipmentType) out.add(c);
        }
        return out;
    }

    List<JsonObject> seriesOf(int equipmentType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : series.values()) if (num(s, "equipmentType", 0) == equipmentType) out.add(s);
        return out;
    }

    /** SeriesListBean's Record. */
    JsonObject seriesItem(JsonObject s) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"seriesId", "seriesNo", "seriesName", "seriesCover", "seriesDifficultyLevel",
                "seriesConsumeCalorie", "totalSecond", "courseIntroduce", "equipmentType"}) {
            o.add(k, abs(s.get(k)));
        }
        return o;
    }

    /** Actions filtered by ActionLibBean's request fields. */
    List<JsonObject> findActions(JsonObject q) {
        String keyword = q.has("keyword") && !q.get("keyword").isJsonNull() ? q.get("keyword").getAsString().trim().toLowerCase(Locale.ROOT) : "";
        String categoryId = q.has("categoryId") && !q.get("categoryId").isJsonNull() ? q.get("categoryId").getAsString() : "";
        List<String> parts = strings(q, "bodyParts");
        if (q.has("part") && !q.get("part").isJsonNull() && !q.get("part").getAsString().isEmpty()) parts.add(q.get("part").getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : actions.values()) {
            if (!categoryId.isEmpty() && !categoryId.equals(str(a, "categoryId"))) continue;
            if (!keyword.isEmpty() && !(str(a, "actionName") + " " + str(a, "content")).toLowerCase(Locale.ROOT).contains(keyword)) continue;
            if (!parts.isEmpty()) {
                boolean any = false;
                for (JsonElement p : a.getAsJsonArray("bodyParts")) {
                    for (String want : parts) if (p.getAsString().equalsIgnoreCase(want)) any = true;
                }
                if (!any) continue;
            }
            out.add(action(a));
        }
        return out;
    }

    /** ActionLibBean.RecordsDTO / ExerciseModel fields. */
    JsonObject action(JsonObject a) {
        JsonObject o = abs(a).getAsJsonObject();
        String id = str(a, "actionId");
        o.addProperty("coverImageUrl", url("/static/action/" + id + ".png"));
        o.addProperty("videoUrl", url("/static/video/" + id + ".mp4"));
        return o;
    }

    JsonArray homeBanners() {
        JsonArray out = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("homeBanners")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject c = courses.get(str(b, "courseId"));
            JsonObject o = c == null ? new JsonObject() : courseItem(c);
            o.add("bannerUrl", abs(b.get("bannerUrl")));
            out.add(o);
        }
        return out;
    }

    JsonArray equipmentBanners() {
        return abs(root.get("equipmentBanners")).getAsJsonArray();
    }

    String todayBannerUrl() {
        return url(str(root, "todayBannerUrl"));
    }

    JsonArray shareTexts() {
        return root.getAsJsonArray("shareTexts");
    }

    JsonArray shareImages() {
        return abs(root.get("shareImages")).getAsJsonArray();
    }

    /** wData rows for a gender (1 male, 2 female) and age. */
    JsonArray pullerConfig(int gender, int age) {
        JsonArray out = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("pullerConfig")) {
            JsonObject r = e.getAsJsonObject();
            if (num(r, "gender", 0) != (gender == 1 ? 1 : 2)) continue;
            if (age < num(r, "minAge", 0) || age > num(r, "maxAge", 200)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"actionName", "accessoriesName", "actionExplain", "cautions", "weight"}) o.add(k, r.get(k));
            out.add(o);
        }
        return out;
    }
}
