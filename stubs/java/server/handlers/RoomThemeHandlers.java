package server.handlers;

import app.room.RoomMessages3;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * room.RoomExtObj, the room themes (RoomThemeCtrl): the theme catalogue, the themes each room has
 * bought (until when) and the one it uses. A theme is bought with the buyer's gold for a shop
 * item's number of days; the room owner applies a bought theme, or 0 for the plain background,
 * and everyone in the room hears the change.
 */
public class RoomThemeHandlers implements HandlerGroup {
    /** RoomThemeCtrl opens the quick recharge on this code. */
    static final int ERR_NO_GOLD = 34117;
    static final int ERR_NO_SUCH_THEME = 34118;
    static final int ERR_NOT_BOUGHT = 34119;
    static final int ERR_NOT_OWNER = 34120;
    /** Pushes (RoomPushManager): the room's theme changed; the room bought a theme. */
    static final int PUSH_ROOM_BG = 100174;
    static final int PUSH_BOUGHT = 100175;
    static final long DAY = 24 * 3600;

    /** The catalogue: theme id, name, and its shop items as {shopId, days, price}. */
    static final Object[][] THEMES = {
            {1L, "Starry night", new long[][]{{101, 7, 70}, {102, 30, 240}}},
            {2L, "Spring garden", new long[][]{{201, 7, 90}, {202, 30, 300}}},
            {3L, "Golden hall", new long[][]{{301, 7, 150}, {302, 30, 500}}},
    };

    /** Bought themes of each room (theme id to expiry, in seconds) and the theme in use. */
    public static class Themes {
        final Map<Long, Map<Long, Long>> bought = new HashMap<>();
        final Map<Long, Long> using = new HashMap<>();

        synchronized Map<Long, Long> of(long roomId) {
            Map<Long, Long> map = bought.get(roomId);
            if (map == null) {
                map = new LinkedHashMap<>();
                bought.put(roomId, map);
            }
            return map;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Object[] theme(long id) throws RpcError {
        for (Object[] theme : THEMES) {
            if ((Long) theme[0] == id) {
                return theme;
            }
        }
        throw new RpcError(ERR_NO_SUCH_THEME, "主题不存在");
    }

    /** The theme the room uses while it lasts, else 0 (the plain background). */
    static long using(Call call, long roomId) {
        Themes themes = call.state(Themes.class);
        synchronized (themes) {
            Long id = themes.using.get(roomId);
            Long until = id == null ? null : themes.of(roomId).get(id);
            return until != null && until > now() ? id : 0;
        }
    }

    /** Where the HTTP server serves the theme pictures (placeholders: one solid colour per theme). */
    static final String THEME_FILES = "/room/theme/";
    static final int[] COLOURS = {0x303F9F, 0x1B5E20, 0x7A5200};

    static String base(Call call) {
        return "http://" + System.getProperty("telbenia.server.host", "localhost") + ":" + call.server.getHttpPort() + THEME_FILES;
    }

    static String bg(Call call, long id) {
        return base(call) + id + ".png";
    }

    static String smallBg(Call call, long id) {
        return base(call) + id + "_small.png";
    }

    /** The picture at path: theme id n as n.png (360x780) or n_small.png (90x195), else null. */
    static byte[] picture(String path) throws java.io.IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(THEME_FILES + "(\\d+)(_small)?\\.png").matcher(path);
        if (!m.matches()) {
            return null;
        }
        int index = -1;
        for (int i = 0; i < THEMES.length; i++) {
            if (String.valueOf(THEMES[i][0]).equals(m.group(1))) {
                index = i;
            }
        }
        if (index < 0) {
            return null;
        }
        int w = m.group(2) == null ? 360 : 90;
        int h = m.group(2) == null ? 780 : 195;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(COLOURS[index % COLOURS.length]));
        g.fillRect(0, 0, w, h);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** Answers with a PNG picture, or 404 where there is none. */
    static void send(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        try {
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.http(THEME_FILES, new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
                send(exchange, picture(exchange.getRequestURI().getPath()));
            }
        });
        registry.on(RoomHandlers.ROOM, "BaseDecorateConf", RoomMessages3.ResourceMd5.class, new Handler<RoomMessages3.ResourceMd5>() {
            @Override
            public RoomMessages3.ItemCatalog handle(Call call, RoomMessages3.ResourceMd5 req) {
                RoomMessages3.ItemCatalog rsp = new RoomMessages3.ItemCatalog();
                rsp.item = new RoomMessages3.DecorateInfo[THEMES.length];
                for (int i = 0; i < THEMES.length; i++) {
                    long id = (Long) THEMES[i][0];
                    RoomMessages3.DecorateInfo info = new RoomMessages3.DecorateInfo();
                    info.decorateId = id;
                    info.name = (String) THEMES[i][1];
                    info.bgUrl = bg(call, id);
                    info.smallBgUrl = smallBg(call, id);
                    rsp.item[i] = info;
                }
                rsp.md5 = "themes-" + THEMES.length;
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "AllDecorateConf", RoomMessages3.DecorateTypeInfo.class, new Handler<RoomMessages3.DecorateTypeInfo>() {
            @Override
            public RoomMessages3.DecorateItemList handle(Call call, RoomMessages3.DecorateTypeInfo req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
                Themes themes = call.state(Themes.class);
                RoomMessages3.DecorateItemList rsp = new RoomMessages3.DecorateItemList();
                rsp.item = new RoomMessages3.DecorateItem[THEMES.length];
                synchronized (themes) {
                    Map<Long, Long> bought = themes.of(room.id);
                    Long using = themes.using.get(room.id);
                    for (int i = 0; i < THEMES.length; i++) {
                        long id = (Long) THEMES[i][0];
                        RoomMessages3.DecorateItem item = new RoomMessages3.DecorateItem();
                        item.decorateId = id;
                        item.name = (String) THEMES[i][1];
                        item.smallBgUrl = smallBg(call, id);
                        item.bgUrl = bg(call, id);
                        item.canBuy = true;
                        Long until = bought.get(id);
                        long left = until == null ? 0 : Math.max(0, until - now());
                        item.remainTime = (int) left;
                        item.rightSignString = left > 0 ? (left + DAY - 1) / DAY + "天" : "";
                        item.isUse = using != null && using == id && left > 0;
                        long[][] shops = (long[][]) THEMES[i][2];
                        item.shopItem = new RoomMessages3.ShopItem[shops.length];
                        for (int s = 0; s < shops.length; s++) {
                            RoomMessages3.ShopItem shop = new RoomMessages3.ShopItem();
                            shop.shopId = shops[s][0];
                            shop.num = (int) shops[s][1];
                            shop.unit = "天";
                            shop.price = (int) shops[s][2];
                            item.shopItem[s] = shop;
                        }
                        rsp.item[i] = item;
                    }
                }
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "BuyDecorate", RoomMessages3.ShopDecorateInfo.class, new Handler<RoomMessages3.ShopDecorateInfo>() {
            @Override
            public RoomMessages3.EmptyResponse2 handle(Call call, RoomMessages3.ShopDecorateInfo req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
                long[] shop = null;
                for (long[] s : (long[][]) theme(req.decorateId)[2]) {
                    if (s[0] == req.shopId) {
                        shop = s;
                    }
                }
                if (shop == null) {
                    throw new RpcError(ERR_NO_SUCH_THEME, "商品不存在");
                }
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                Themes themes = call.state(Themes.class);
                synchronized (wallets) {
                    if (wallets.gold(user.id) < shop[2]) {
                        throw new RpcError(ERR_NO_GOLD, "余额不足，请充值");
                    }
                    wallets.addGold(user.id, -shop[2]);
                }
                synchronized (themes) {
                    Map<Long, Long> bought = themes.of(room.id);
                    Long until = bought.get(req.decorateId);
                    long from = until == null || until < now() ? now() : until;
                    bought.put(req.decorateId, from + shop[1] * DAY);
                }
                GiftHandlers.pushBalance(call, user.id);
                call.push(user.id, PUSH_BOUGHT, new RoomMessages3.DecorateIdInfo());
                return new RoomMessages3.EmptyResponse2();
            }
        });
        registry.on(RoomHandlers.ROOM, "UseDecorate", RoomMessages3.DecorateIdMessage.class, new Handler<RoomMessages3.DecorateIdMessage>() {
            @Override
            public RoomMessages3.EmptyMessage11 handle(Call call, RoomMessages3.DecorateIdMessage req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
                if (room.ownerId != user.id) {
                    throw new RpcError(ERR_NOT_OWNER, "只有房主可以设置主题");
                }
                Themes themes = call.state(Themes.class);
                synchronized (themes) {
                    if (req.decorateId != 0) {
                        theme(req.decorateId);
                        Long until = themes.of(room.id).get(req.decorateId);
                        if (until == null || until <= now()) {
                            throw new RpcError(ERR_NOT_BOUGHT, "请先购买主题");
                        }
                    }
                    themes.using.put(room.id, req.decorateId);
                }
                RoomMessages3.RoomBgInfo push = new RoomMessages3.RoomBgInfo();
                push.decorateId = req.decorateId;
                for (long member : room.members) {
                    call.push(member, PUSH_ROOM_BG, push);
                }
                return new RoomMessages3.EmptyMessage11();
            }
        });
    }
}
