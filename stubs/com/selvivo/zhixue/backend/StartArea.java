// Part of the stand-in backend (see BackendServer): start and home (version check, cities, banners).
package com.selvivo.zhixue.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/** checkVersion, queryIndexCity and getBannerList. */
public class StartArea implements Area {

    @Override
    public void register(Router router, Store store) {
        router.post("/interface2.0/sys/checkVersion.json", req -> checkVersion(store, req));
        router.get("/interface2.0/sys/index/queryIndexCity.json", req -> queryIndexCity(store));
        router.post("/interface2.0/sys/banner/queryAll.json", req -> bannerList(store, req));
    }

    /** data is true while the version sent is at least config lowestVersion (AppExpiredBean). */
    private Object checkVersion(Store store, Request req) {
        Long version = Store.parseId(req.field("version"));
        if (version == null) {
            return Reply.fail("版本号错误");
        }
        return Reply.ok(version >= Store.num(store.config(), "lowestVersion", 0));
    }

    /**
     * The groups CityQueryBean reads: first the cities open for service (cityState "1"), which
     * the app heads "可选城市", then every city grouped by its index letter, letters in order.
     */
    private Object queryIndexCity(Store store) {
        List<JsonObject> cities = new ArrayList<>();
        for (JsonElement e : store.list("cities")) {
            cities.add(e.getAsJsonObject());
        }
        cities.sort(Comparator.comparingLong(c -> Store.num(c, "sortNo", 0)));

        JsonArray groups = new JsonArray();
        JsonArray open = new JsonArray();
        TreeMap<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonObject city : cities) {
            JsonObject bean = cityBean(city);
            if ("1".equals(Store.str(city, "cityState"))) {
                open.add(bean);
            }
            String letter = Store.str(city, "cityIndex");
            byLetter.computeIfAbsent(letter == null ? "#" : letter, k -> new JsonArray()).add(bean);
        }
        groups.add(group("可选城市", open));
        for (String letter : byLetter.keySet()) {
            groups.add(group(letter, byLetter.get(letter)));
        }
        return Reply.ok(groups);
    }

    private static JsonObject cityBean(JsonObject city) {
        JsonObject bean = new JsonObject();
        bean.addProperty("cityId", Store.str(city, "cityId"));
        bean.addProperty("cityName", Store.str(city, "cityName"));
        bean.addProperty("cityIndex", Store.str(city, "cityIndex"));
        bean.addProperty("cityState", Store.str(city, "cityState"));
        return bean;
    }

    private static JsonObject group(String index, JsonArray cities) {
        JsonObject group = new JsonObject();
        group.addProperty("index", index);
        group.add("citys", cities);
        return group;
    }

    /**
     * The banners of the city sent, by sortNo. No city sent (none chosen yet) means config
     * defaultCityId; an unknown city, or one not open for service (cityState other than "1"), is
     * refused.
     */
    private Object bannerList(Store store, Request req) {
        String cityId = req.text("cityId");
        if (cityId.isEmpty()) {
            cityId = Store.str(store.config(), "defaultCityId");
        }
        if (!"1".equals(Store.str(store.find("cities", "cityId", cityId), "cityState"))) {
            return Reply.fail("该城市暂未开通");
        }
        List<JsonObject> banners = store.filter("banners", "cityId", cityId);
        banners.sort(Comparator.comparingLong(b -> Store.num(b, "sortNo", 0)));
        JsonArray data = new JsonArray();
        for (JsonObject banner : banners) {
            JsonObject bean = banner.deepCopy();
            bean.addProperty("bannerPhoto", req.absolute(Store.str(banner, "bannerPhoto")));
            data.add(bean);
        }
        return Reply.ok(data);
    }
}
