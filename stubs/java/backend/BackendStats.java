// Stand-in for the training-record side of the app's backend (api.fitapp.example): stores what
// sport/equipment/record and course/course/{startSeriesRecord,seriesRecord,record} upload, per
// user, and computes sport/statistics/{index,todaySport,details,records,shareSport} from it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class BackendStats {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);

    /** One stored training. type is the equipment type id (100009101..) or, for a course done
     *  without equipment, the course's category id (10000001..). */
    static final class Rec {
        String id;
        String userId;
        int type;
        String courseId;
        String seriesId;
        int planNo;
        String courseName;
        String coverImageUrl;
        long categoryId;
        LocalDateTime time;
        int seconds;
        double calorie;
        int counts;
        double distance; // km, or metres climbed for 100009108
        double speed; // km/h
        double weight; // kg
        int steps;
    }

    final List<Rec> records = new CopyOnWriteArrayList<>();
    /** course/course/startSeriesRecord entries, by id. */
    final Map<String, JsonObject> started = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1);
    private final BackendContent content;

    BackendStats(BackendContent content) {
        this.content = content;
    }

    String nextId(String prefix) {
        return prefix + ids.getAndIncrement();
    }

    static double dbl(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e == null || e.isJsonNull()) continue;
            String s = e.getAsString().trim().toLowerCase(Locale.ROOT).replace("kg", "").replace("km", "").trim();
            if (s.isEmpty()) continue;
            try {
                double d = Double.parseDouble(s);
                if (d != 0) return d;
            } catch (NumberFormatException ignored) {
                // not a number: try the next key
            }
        }
        return 0;
    }

    static LocalDateTime parseTime(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e != null && !e.isJsonNull()) {
            String s = e.getAsString().trim();
            try {
                if (s.matches("\\d{11,}")) {
                    return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(s)), ZoneId.systemDefault());
                }
                if (s.length() == 10) return LocalDate.parse(s, DAY).atStartOfDay();
                return LocalDateTime.parse(s.replace('T', ' ').substring(0, 19), TIME);
            } catch (RuntimeException ignored) {
                // unreadable time: the upload time is used
            }
        }
        return LocalDateTime.now().withNano(0);
    }

    /** sport/equipment/record with a DeviceDataModel body. */
    Rec addDeviceRecord(String userId, JsonObject b) {
        Rec r = new Rec();
        r.id = nextId("r");
        r.userId = userId;
        r.type = content.equipmentTypeOf(BackendContent.num(b, "equipmentType", 0));
        String name = content.equipmentName(r.type);
        r.courseName = (name == null ? "Training" : name) + " Free Training";
        r.coverImageUrl = content.url("/static/series/" + r.type + ".png");
        r.categoryId = r.type;
        r.time = parseTime(b, "createTime");
        r.seconds = BackendContent.num(b, "seconds", 0);
        r.calorie = dbl(b, "calorie");
        fillMeasures(r, b);
        records.add(r);
        return r;
    }

    /** course/course/startSeriesRecord with a SeriesStart body. */
    JsonObject start(String userId, JsonObject b) {
        JsonObject s = b.deepCopy();
        String id = nextId("t");
        s.addProperty("courseTrainingId", id);
        s.addProperty("userId", userId);
        started.put(id, s);
        return s;
    }

    /** course/course/seriesRecord and course/course/record with a SeriesRecord body; answers the
     *  stored record as a SeriesRecord. */
    JsonObject addCourseRecord(String userId, JsonObject b) {
        Rec r = new Rec();
        r.id = nextId("r");
        r.userId = userId;
        r.courseId = BackendContent.str(b, "courseId");
        r.seriesId = BackendContent.str(b, "seriesId");
        r.planNo = BackendContent.num(b, "planNo", 0);
        JsonObject course = r.courseId == null ? null : content.courses.get(r.courseId);
        int equipmentType = content.equipmentTypeOf(BackendContent.num(b, "equipmentType", 0));
        if (equipmentType == 0 && course != null) equipmentType = BackendContent.num(course, "equipmentType", 0);
        if (equipmentType != 0) {
            r.type = equipmentType;
        } else if (course != null) {
            r.type = BackendContent.num(course, "categoryId", 10000008);
        } else {
            r.type = 10000008;
        }
        r.categoryId = course == null ? r.type : Long.parseLong(BackendContent.str(course, "categoryId"));
        r.courseName = course == null ? "Training" : BackendContent.str(course, "courseName");
        r.coverImageUrl = course == null ? null : content.url(BackendContent.str(course, "coverImageUrl"));
        r.time = parseTime(b, "completeTime");
        r.seconds = BackendContent.num(b, "totalSecond", 0);
        r.calorie = dbl(b, "consumeCalorie");
        fillMeasures(r, b);
        records.add(r);
        // the series training started earlier by this user for this course is now complete
        String trainingId = BackendContent.str(b, "courseTrainingId");
        if ((trainingId == null || trainingId.isEmpty()) && r.courseId != null) {
            for (JsonObject s : started.values()) {
                if (userId.equals(BackendContent.str(s, "userId")) && r.courseId.equals(BackendContent.str(s, "courseId"))) {
                    trainingId = BackendContent.str(s, "courseTrainingId");
                }
            }
        }
        JsonObject out = b.deepCopy();
        out.addProperty("userId", userId);
        out.addProperty("courseTrainingId", trainingId == null ? r.id : trainingId);
        out.addProperty("completeTime", r.time.format(TIME));
        out.addProperty("equipmentType", r.type >= 100000000 ? r.type : 0);
        return out;
    }

    private static void fillMeasures(Rec r, JsonObject b) {
        r.counts = (int) Math.round(dbl(b, "totalCounts", "counts", "count"));
        r.distance = dbl(b, "totalDistance", "distance");
        r.speed = dbl(b, "speeds", "speed");
        r.weight = dbl(b, "weight");
        r.steps = BackendContent.num(b, "steps", 0);
        if (r.speed == 0 && r.distance > 0 && r.seconds > 0 && r.type != 100009108) {
            r.speed = r.distance / (r.seconds / 3600.0);
        }
    }

    boolean completed(String userId, String courseId) {
        for (Rec r : records) if (r.userId.equals(userId) && courseId.equals(r.courseId)) return true;
        return false;
    }

    int trainings(String userId, String courseId) {
        int n = 0;
        for (Rec r : records) if (r.userId.equals(userId) && courseId.equals(r.courseId)) n++;
        return n;
    }

    void removeUser(String userId) {
        records.removeIf(r -> r.userId.equals(userId));
        started.values().removeIf(s -> userId.equals(BackendContent.str(s, "userId")));
    }

    // ---- queries ----

    private List<Rec> of(String userId, int type, LocalDate from, LocalDate to) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : records) {
            if (!r.userId.equals(userId)) continue;
            if (type != 0 && r.type != type) continue;
            LocalDate d = r.time.toLocalDate();
            if (from != null && d.isBefore(from)) continue;
            if (to != null && !d.isBefore(to)) continue;
            out.add(r);
        }
        out.sort(Comparator.comparing((Rec r) -> r.time).reversed());
        return out;
    }

    static LocalDate anchor(JsonObject q) {
        String s = BackendContent.str(q, "fromDate");
        if (s != null && s.trim().length() >= 10) {
            try {
                return LocalDate.parse(s.trim().substring(0, 10), DAY);
            } catch (RuntimeException ignored) {
                // fall through to today
            }
        }
        return LocalDate.now();
    }

    /** The [from, to) window of a timeType: 1 week from the Monday of fromDate, 2 its month, 3 its
     *  year, 4 that day alone; 0 (or anything else) all time (nulls). */
    static LocalDate[] window(int timeType, LocalDate a) {
        switch (timeType) {
            case 1: {
                LocalDate monday = a.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                return new LocalDate[]{monday, monday.plusDays(7)};
            }
            case 2: return new LocalDate[]{a.withDayOfMonth(1), a.withDayOfMonth(1).plusMonths(1)};
            case 3: return new LocalDate[]{a.withDayOfYear(1), a.withDayOfYear(1).plusYears(1)};
            case 4: return new LocalDate[]{a, a.plusDays(1)};
            default: return new LocalDate[]{null, null};
        }
    }

    /** sport/statistics/index: SportDataBean. "Minutes"/"Mills" fields hold seconds, as the
     *  screen formats them with secondsToTimeFormat. */
    JsonObject index(String userId) {
        List<Rec> all = of(userId, 0, null, null);
        JsonObject o = new JsonObject();
        int seconds = 0;
        double cal = 0;
        Set<LocalDate> days = new HashSet<>();
        Map<String, double[]> per = new LinkedHashMap<>();
        double runDist = 0, runMax = 0;
        int todaySteps = 0;
        LocalDate today = LocalDate.now();
        for (Rec r : all) {
            seconds += r.seconds;
            cal += r.calorie;
            days.add(r.time.toLocalDate());
            String[] f = fields(r.type);
            double[] acc = per.computeIfAbsent(f[0] + "|" + f[1], k -> new double[2]);
            acc[0] += r.calorie;
            acc[1] += r.seconds;
            if (r.type == 100009109) {
                runDist += r.distance;
                runMax = Math.max(runMax, r.distance);
            }
            if (r.time.toLocalDate().equals(today)) todaySteps += r.steps;
        }
        o.addProperty("totalCount", all.size());
        o.addProperty("totalMinutes", seconds);
        o.addProperty("totalCalorie", round1(cal));
        o.addProperty("totalDays", days.size());
        o.addProperty("runningDistanceTotal", round2(runDist));
        o.addProperty("runningMaxDistance", round2(runMax));
        o.addProperty("todaySteps", todaySteps);
        for (Map.Entry<String, double[]> e : per.entrySet()) {
            String[] f = e.getKey().split("\\|");
            o.addProperty(f[0], round1(e.getValue()[0]));
            o.addProperty(f[1], (int) e.getValue()[1]);
        }
        return o;
    }

    /** SportDataBean's calorie and time field for a type. */
    private static String[] fields(int type) {
        switch (type) {
            case 10000001: return new String[]{"basicFitnessCalories", "basicFitnessMinutes"};
            case 10000002: return new String[]{"yogaCalories", "yogaMinutes"};
            case 10000003: return new String[]{"pregnancyCalories", "pregnancyMinutes"};
            case 10000004: return new String[]{"teenagerCalories", "teenagerMinutes"};
            case 10000005: return new String[]{"recoverCalories", "recoverMinutes"};
            case 10000006: return new String[]{"agedCalories", "agedMinutes"};
            case 100009101: return new String[]{"powerStationCalories", "powerStationMills"};
            case 100009102: return new String[]{"spinningBikeCalories", "spinningBikeMills"};
            case 100009103: return new String[]{"abCoasterCalories", "abCoasterMills"};
            case 100009104: return new String[]{"rowingMachinesCalories", "rowingMachinesMills"};
            case 100009105: return new String[]{"massageGunCalories", "massageGunMills"};
            case 100009106: return new String[]{"stepperMachineCalories", "stepperMachineMills"};
            case 100009107: return new String[]{"vibrationMachineCalories", "vibrationMachineMills"};
            case 100009108: return new String[]{"mountaineeringCalories", "mountaineeringMills"};
            case 100009109: return new String[]{"totalRunningCalories", "totalRunningMills"};
            case 100009110: return new String[]{"exerciseBikeCalories", "exerciseBikeMills"};
            case 100009111: return new String[]{"ellipticalMachineCalories", "ellipticalMachineMills"};
            case 100009112: return new String[]{"chestDeveloperCalories", "chestDeveloperMills"};
            case 100009113: return new String[]{"strengthTrainingCalories", "strengthTrainingMills"};
            default: return new String[]{"otherCalories", "otherMinutes"};
        }
    }

    /** sport/statistics/todaySport: TodaySportBean. */
    JsonObject today(String userId) {
        LocalDate d = LocalDate.now();
        int seconds = 0;
        double cal = 0;
        for (Rec r : of(userId, 0, d, d.plusDays(1))) {
            seconds += r.seconds;
            cal += r.calorie;
        }
        JsonObject o = new JsonObject();
        o.addProperty("todayTotalSecond", seconds);
        o.addProperty("todayConsumeCalorie", round1(cal));
        o.addProperty("bannerUrl", content.todayBannerUrl());
        return o;
    }

    /** sport/statistics/details: timeType 0 gives the totals (SportDataDetailsBean) of the type
     *  over all time; 1/2/3 give one bucket per day of the week, per day of the month or per month
     *  of the year (SportDataDetailsWeekBean.WeekBean list); 4 gives the one day. */
    JsonElement details(String userId, JsonObject q) {
        int timeType = BackendContent.num(q, "timeType", 0);
        int type = BackendContent.num(q, "type", 0);
        LocalDate a = anchor(q);
        if (timeType == 0) {
            return totals(of(userId, type, null, null), type);
        }
        LocalDate[] w = window(timeType, a);
        JsonArray out = new JsonArray();
        if (timeType == 3) {
            for (int m = 0; m < 12; m++) {
                LocalDate from = w[0].plusMonths(m);
                out.add(bucket(of(userId, type, from, from.plusMonths(1)), from, type));
            }
        } else {
            for (LocalDate d = w[0]; d.isBefore(w[1]); d = d.plusDays(1)) {
                out.add(bucket(of(userId, type, d, d.plusDays(1)), d, type));
            }
        }
        return out;
    }

    private JsonObject bucket(List<Rec> rs, LocalDate d, int type) {
        int seconds = 0, counts = 0;
        double dist = 0;
        for (Rec r : rs) {
            seconds += r.seconds;
            counts += r.counts;
            dist += r.distance;
        }
        JsonObject o = new JsonObject();
        o.addProperty("date", d.format(DAY));
        o.addProperty("week", d.getDayOfWeek().getValue());
        o.addProperty("month", d.getMonthValue());
        o.addProperty("second", seconds);
        o.addProperty("totalDistance", round2(dist));
        o.addProperty("distance", (int) Math.round(dist));
        o.addProperty("count", counts);
        return o;
    }

    /** SportDataDetailsBean totals of some records. */
    private JsonObject totals(List<Rec> rs, int type) {
        int seconds = 0, counts = 0;
        double cal = 0, dist = 0, weight = 0;
        Set<LocalDate> days = new HashSet<>();
        for (Rec r : rs) {
            seconds += r.seconds;
            counts += r.counts;
            cal += r.calorie;
            dist += r.distance;
            weight = Math.max(weight, r.weight);
            days.add(r.time.toLocalDate());
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("days", days.size());
        o.addProperty("total", isCounted(type) ? counts : rs.size());
        o.addProperty("count", counts);
        o.addProperty("totalSecond", seconds);
        o.addProperty("totalCalorie", round1(cal));
        o.addProperty("consumeCalorie", round1(cal));
        o.addProperty("totalDistance", round2(dist));
        o.addProperty("speed", seconds > 0 ? round2(dist / (seconds / 3600.0)) : 0);
        o.addProperty("weight", round1(weight));
        o.addProperty("trainData", trainData(type, dist, counts, weight));
        return o;
    }

    /** Types whose headline is a repetition count (as the detail screen shows them). */
    static boolean isCounted(int type) {
        return type == 100009101 || type == 100009103 || type == 100009105 || type == 100009113;
    }

    private static String trainData(int type, double dist, int counts, double weight) {
        if (type == 100009113) return fmt(weight) + "kg";
        if (type == 100009101 || type == 100009103) return String.valueOf(counts);
        return fmt(round2(dist));
    }

    /** sport/statistics/records: SportDataDetailsRecordsBean, the type's records of the window
     *  grouped by day, newest first. */
    JsonObject list(String userId, JsonObject q) {
        int timeType = BackendContent.num(q, "timeType", 0);
        int type = BackendContent.num(q, "type", 0);
        LocalDate[] w = window(timeType, anchor(q));
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (Rec r : of(userId, type, w[0], w[1])) {
            JsonObject s = new JsonObject();
            s.addProperty("courseName", r.courseName);
            s.addProperty("totalSecond", r.seconds);
            if (r.coverImageUrl != null) s.addProperty("coverImageUrl", r.coverImageUrl);
            s.addProperty("completeTime", r.time.format(TIME));
            s.addProperty("type", r.type);
            if (r.courseId != null) s.addProperty("courseId", r.courseId);
            s.addProperty("consumeCalorie", fmt(round1(r.calorie)));
            s.addProperty("count", String.valueOf(r.counts));
            s.addProperty("avgSpeed", fmt(round2(r.speed)));
            s.addProperty("categoryId", r.categoryId);
            s.addProperty("trainData", trainData(r.type, r.distance, r.counts, r.weight));
            byDay.computeIfAbsent(r.time.toLocalDate().format(DAY), k -> new JsonArray()).add(s);
        }
        List<JsonObject> days = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("sportDate", e.getKey());
            d.add("sportList", e.getValue());
            days.add(d);
        }
        int pageNo = BackendContent.num(q, "pageNo", 1);
        int pageSize = BackendContent.num(q, "pageSize", Math.max(1, days.size()));
        return BackendContent.page(days, pageNo, pageSize);
    }

    /** sport/statistics/shareSport: ShareSportDetailBean (whole numbers) of the window. */
    JsonObject share(String userId, JsonObject q) {
        int timeType = BackendContent.num(q, "timeType", 0);
        int type = BackendContent.num(q, "type", 0);
        LocalDate[] w = window(timeType, anchor(q));
        JsonObject t = totals(of(userId, type, w[0], w[1]), type);
        JsonObject o = new JsonObject();
        o.addProperty("total", t.get("total").getAsInt());
        o.addProperty("totalCalorie", (int) Math.round(t.get("totalCalorie").getAsDouble()));
        o.addProperty("totalSecond", t.get("totalSecond").getAsInt());
        o.addProperty("totalDistance", (int) Math.round(t.get("totalDistance").getAsDouble()));
        o.addProperty("days", t.get("days").getAsInt());
        return o;
    }

    static double round1(double d) {
        return Math.round(d * 10) / 10.0;
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
