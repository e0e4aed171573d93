package app.trends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class ConfigProtosTest {

    @Test
    public void pageConfigReadsBackItsTabsModsAndButtons() throws Exception {
        ConfigProtos.Mod mod = new ConfigProtos.Mod();
        mod.id = 12;
        mod.dataType = 4;
        ConfigProtos.NavTab tab = new ConfigProtos.NavTab();
        tab.id = 3;
        tab.name = "推荐";
        tab.isDefault = true;
        tab.modList = new ConfigProtos.Mod[] {mod, new ConfigProtos.Mod()};
        ConfigProtos.NavButton button = new ConfigProtos.NavButton();
        button.router = "app://rank";
        ConfigProtos.PageConfig sent = new ConfigProtos.PageConfig();
        sent.navList = new ConfigProtos.NavTab[] {tab};
        sent.buttons = new ConfigProtos.NavButton[] {button};
        sent.md5 = "abc";
        sent.isRemember = true;

        byte[] bytes = MessageNano.toByteArray(sent);
        ConfigProtos.PageConfig read = MessageNano.mergeFrom(new ConfigProtos.PageConfig(), bytes);

        assertEquals(bytes.length, sent.getSerializedSize());
        assertEquals(1, read.navList.length);
        assertEquals("推荐", read.navList[0].name);
        assertEquals(2, read.navList[0].modList.length);
        assertEquals(4, read.navList[0].modList[0].dataType);
        assertEquals("app://rank", read.buttons[0].router);
        assertTrue(MessageNano.messageNanoEquals(sent, read));
    }

    @Test
    public void routeItemCarriesAnEntryListInItsDataBytes() throws Exception {
        // SingleModeDataCallback reads dataType 3 as an EntryList held in dataByte.
        ConfigProtos.Entry entry = new ConfigProtos.Entry();
        entry.name = "banner";
        entry.route = "app://order";
        ConfigProtos.EntryList list = new ConfigProtos.EntryList();
        list.list = new ConfigProtos.Entry[] {entry};
        ConfigProtos.RouteItem sent = new ConfigProtos.RouteItem();
        sent.dataType = 3;
        sent.dataByte = MessageNano.toByteArray(list);

        ConfigProtos.RouteItem read = ConfigProtos.RouteItem.parseFrom(MessageNano.toByteArray(sent));
        ConfigProtos.EntryList entries = ConfigProtos.EntryList.parseFrom(read.dataByte);

        assertEquals(3, read.dataType);
        assertEquals("app://order", entries.list[0].route);
    }
}
