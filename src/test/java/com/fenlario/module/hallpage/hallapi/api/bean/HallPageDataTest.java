/*
 * Builds nano-protobuf page configs and sends them through a byte round trip, as the server would.
 * The tests then check four paths: HallBean.create turns a config into tabs and picks the selected
 * one; HallModBean decodes a route item's bytes into card items; HallModBean gives no items for
 * unknown or broken bytes; HallTabBean.mergeTab joins a next page into the last module or appends
 * it. nav and page only assemble inputs for these calls.
 */
package com.fenlario.module.hallpage.hallapi.api.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.trends.ConfigProtos;

/**
 * Job "browse the hall's tabs and cards": the page config the server sends becomes the hall's
 * tabs and modules, a module's route item becomes its card items, and a module travels to the
 * "more" screen in an intent.
 */
@RunWith(RobolectricTestRunner.class)
public class HallPageDataTest {

    /**
     * nav builds a tab with the given id, name and default flag, and one Mod per given id, each of
     * type DATA_TYPE_ENTRY_LIST.
     */
    private static ConfigProtos.NavTab nav(int id, String name, boolean isDefault, int... modIds) {
        ConfigProtos.NavTab nav = new ConfigProtos.NavTab();
        nav.id = id;
        nav.name = name;
        nav.isDefault = isDefault;
        nav.modList = new ConfigProtos.Mod[modIds.length];
        for (int i = 0; i < modIds.length; i++) {
            nav.modList[i] = new ConfigProtos.Mod();
            nav.modList[i].id = modIds[i];
            nav.modList[i].dataType = HallModBean.DATA_TYPE_ENTRY_LIST;
        }
        return nav;
    }

    /**
     * page wraps the tabs with no buttons, a placeholder md5 and the remember flag, then
     * serializes and reparses the config.
     */
    private static ConfigProtos.PageConfig page(boolean remember, ConfigProtos.NavTab... navs) throws Exception {
        ConfigProtos.PageConfig config = new ConfigProtos.PageConfig();
        config.navList = navs;
        config.buttons = new ConfigProtos.NavButton[0];
        config.md5 = "m";
        config.isRemember = remember;
        // as it arrives from the server
        return ConfigProtos.PageConfig.parseFrom(MessageNano.toByteArray(config));
    }

    @Test
    public void pageConfigBecomesTabsWithTheDefaultNavSelected() throws Exception {
        // The second nav, id 7, is the default. The test expects the selected nav to be its index,
        // 1, and the selected sub nav to be its id, 7.
        HallBean bean = HallBean.create(0, 0, page(false, nav(5, "推荐", false, 1, 2), nav(7, "交友", true, 3)));

        assertEquals(2, bean.getNavList().size());
        assertEquals(1, bean.getSelectedNav());
        assertEquals(7, bean.getSelectedSubNav());
        // The first tab keeps its name and its two mods in the given order, so mod 2 is at
        // position 1.
        HallTabBean first = bean.getNavList().get(0);
        assertEquals("推荐", first.getName());
        assertEquals(2, first.getMods().size());
        assertEquals(2, first.getMods().get(1).getModId());
    }

    @Test
    public void rememberedPageSelectsTheNavAskedFor() throws Exception {
        // With remember set, asking for nav 9 selects its index, 1, even though nav 5 is the one
        // marked default.
        HallBean bean = HallBean.create(9, 0, page(true, nav(5, "a", true, 1), nav(9, "b", false, 2)));

        assertEquals(1, bean.getSelectedNav());
        // an unknown nav leaves the first one selected
        assertEquals(0, HallBean.create(8, 0, page(true, nav(5, "a", true, 1), nav(9, "b", false, 2))).getSelectedNav());
    }

    @Test
    public void routeItemBecomesTheCardsItems() {
        HallModBean mod = new HallModBean(5, 0, "推荐", "", new ConfigProtos.Mod());
        ConfigProtos.Entry entry = new ConfigProtos.Entry();
        entry.name = "小明";
        entry.route = "telbenia://app?dyaction=playerCard&playId=7";
        ConfigProtos.EntryList list = new ConfigProtos.EntryList();
        // The second entry is empty but is still expected to count as an item, giving 2 items.
        list.list = new ConfigProtos.Entry[]{entry, new ConfigProtos.Entry()};
        ConfigProtos.RouteItem item = new ConfigProtos.RouteItem();
        item.dataType = HallModBean.DATA_TYPE_ENTRY_LIST;
        // dataByte carries the serialized EntryList, and dataType says how those bytes are
        // decoded.
        item.dataByte = MessageNano.toByteArray(list);

        mod.setRouteItem(item);

        assertEquals(2, mod.getDataList().size());
        assertEquals("小明", ((ConfigProtos.Entry) mod.getDataList().get(0)).name);
        // bytes of an unknown type give no items, and broken bytes are not taken as items
        item.dataType = 99;
        // The same mod is reused, so the empty list shows that setRouteItem replaced the two
        // earlier items instead of keeping them.
        mod.setRouteItem(item);
        assertTrue(mod.getDataList().isEmpty());
        // A single 0xff byte is not a valid EntryList, and the test expects an empty list from it
        // rather than a thrown exception.
        assertTrue(mod.buildItems(HallModBean.DATA_TYPE_ENTRY_LIST, new byte[]{(byte) 0xff}).isEmpty());
    }

    @Test
    public void nextPageJoinsTheLastModuleWhenItIsTheSameCard() {
        // Both modules share this proto, with id 1 and the same data type, which makes them the
        // same card for mergeTab.
        ConfigProtos.Mod proto = new ConfigProtos.Mod();
        proto.id = 1;
        proto.dataType = HallModBean.DATA_TYPE_ENTRY_LIST;
        ConfigProtos.EntryList list = new ConfigProtos.EntryList();
        list.list = new ConfigProtos.Entry[]{new ConfigProtos.Entry()};
        HallTabBean tab = new HallTabBean();
        HallModBean shown = new HallModBean(5, 0, "", "", proto);
        // Each module gets one entry from the same bytes, so a join gives 1 + 1 = 2 items.
        shown.setData(MessageNano.toByteArray(list));
        tab.getMods().add(shown);
        HallTabBean next = new HallTabBean();
        HallModBean more = new HallModBean(5, 0, "", "", proto);
        more.setData(MessageNano.toByteArray(list));
        next.getMods().add(more);

        // A true result means the next page was joined into the existing last module rather than
        // added as a new one.
        assertTrue(tab.mergeTab(next));
        assertEquals(1, tab.getMods().size());
        assertEquals(2, shown.getDataList().size());

        // an empty module is not joined but appended
        HallTabBean empty = new HallTabBean();
        // This module never gets data. The false result and the module count of 2 show it was
        // appended.
        empty.getMods().add(new HallModBean(5, 0, "", "", proto));
        assertFalse(tab.mergeTab(empty));
        assertEquals(2, tab.getMods().size());
    }
}
