package com.fenlario.module.hallpage.hallapi.api.bean;

import app.trends.ConfigProtos;

/**
 * More data for one module (nav, sub nav and module ids name it): the route item's data type and
 * bytes.
 */
public class HallModelData {
    private final ConfigProtos.RouteItem routeItem;

    public HallModelData(int navId, int subNavId, int modId, ConfigProtos.RouteItem routeItem) {
        this.routeItem = routeItem;
    }

    public int getDataType() {
        return routeItem.dataType;
    }

    public byte[] getDataList() {
        return routeItem.dataByte;
    }

    public int getType() {
        return routeItem.dataType;
    }

    public byte[] getEntries() {
        return routeItem.dataByte;
    }
}
