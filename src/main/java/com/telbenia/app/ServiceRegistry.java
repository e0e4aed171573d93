/*
 * Lists which implementation class backs each service interface, for consumption by the
 * ServiceSource base class. Keys are interface class objects and values are implementation class
 * names held as strings, so this class never references the implementation types at compile time.
 * getServices builds a new map on every call. The optional-service list is null, and both
 * registration callbacks are empty, so registration outcomes are ignored here.
 */
package com.telbenia.app;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.service.activity.ActivityApi;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.assets.AssetsApi;
import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.web.WebHost;
import com.telbenia.telbenia.service.draw.LuckyDrawApi;
import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.home.UserHomeNavigator;
import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.pay.PayProvider;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.vote.VoteApi;
import com.telbenia.app.egg.serviceapi.EggServiceApi;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.push.service.PushManagerProvider;
import com.telbenia.serviceapi.hall.HallService;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.shopkit.api.service.shop.core.ShopService;
import com.dalvenix.core.service.ServiceSource;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry extends ServiceSource {
    @Override
    public Map<Class<?>, String> getOptionalServices() {
        // Returns null rather than an empty map, which means no optional services are declared.
        return null;
    }

    @Override
    public void onServiceRegisterFailed(Class<?> serviceClz) {
    }

    @Override
    public void onServiceRegistered(Class<?> serviceClz) {
    }

    @Override
    public Map<Class<?>, String> getServices() {
        // Each key appears once, because a repeated put on a HashMap would silently replace the
        // earlier entry. The values must be exact fully qualified class names, since they are
        // plain strings the compiler does not check.
        HashMap map = new HashMap();
        map.put(UserServiceApi.class, "com.telbenia.telbenia.service.user.UserService");
        map.put(HallService.class, "com.telbenia.app.hall.service.HallService");
        map.put(ExtendedLiveManager.class, "com.fenlario.lib.liveimpl.LiveSvr");
        map.put(ImServiceAccessor.class, "com.telbenia.telbenia.service.im.ImService");
        map.put(ReportProvider.class, "com.telbenia.telbenia.service.report.ReportService");
        map.put(AppProvider.class, "com.telbenia.telbenia.service.app.AppService");
        map.put(GiftService2.class, "com.telbenia.telbenia.service.gift.GiftService");
        map.put(PayProvider.class, "com.telbenia.telbenia.service.pay.PayService");
        map.put(BagApi.class, "com.telbenia.telbenia.service.bag.BagService");
        map.put(AssetsApi.class, "com.telbenia.telbenia.service.assets.AssetsService");
        map.put(RoomServiceApi.class, "com.telbenia.telbenia.service.room.RoomService");
        map.put(MusicPlayer.class, "com.telbenia.telbenia.service.music.MusicService");
        map.put(EggServiceApi.class, "com.telbenia.app.egg.service.EggService");
        map.put(IntimateService2.class, "com.telbenia.telbenia.service.intimate.IntimateService");
        map.put(VoteApi.class, "com.telbenia.telbenia.service.vote.VoteService");
        map.put(EffectApi.class, "com.telbenia.telbenia.service.effect.EffectService");
        map.put(LuckyDrawApi.class, "com.telbenia.telbenia.service.draw.DrawService");
        map.put(ActivityApi.class, "com.telbenia.telbenia.service.activity.ActivityService");
        map.put(ShopService.class, "com.telbenia.app.shop.service.ShopService");
        map.put(OrderCenter.class, "com.telbenia.app.order.service.OrderSvr");
        map.put(HallPageController.class, "com.fenlario.module.hallpage.service.HallSvr");
        map.put(CommunityHost.class, "com.telbenia.telbenia.community.service.CommunitySvr");
        // This PayProvider comes from a different package than the one imported above and
        // registered earlier. It is written fully qualified so that both interfaces can be keys at
        // the same time.
        map.put(com.telbenia.telbenia.pay.PayProvider.class, "com.telbenia.telbenia.pay.service.PaySvr");
        map.put(UserHomeNavigator.class, "com.telbenia.app.flutter.FlutterService");
        map.put(GameManager.class, "com.talrelin.miya.game.service.GameService");
        map.put(PushManagerProvider.class, "com.telbenia.app.push.service.PushService");
        map.put(WebHost.class, "com.talrelin.miya.cocos.CocosService");
        // This ImManagerProvider key is a separate interface from ImServiceAccessor and maps to
        // its own implementation.
        map.put(com.telbenia.serviceapi.im.ImManagerProvider.class, "com.telbenia.app.im.service.ImSvr");
        return map;
    }
}
