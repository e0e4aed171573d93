// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.ImageProtos;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * user.UserExtObj, a player's images: the album (type 3), the zone covers (type 17), the avatar
 * (type 2) and the other uploads the app saves after putting the file in the object store.
 */
public class UserAlbumHandlers implements HandlerGroup {
    private static final String USER = "user.UserExtObj";
    public static final int TYPE_AVATAR = 2;
    public static final int TYPE_ALBUM = 3;
    /** The album screen shows "n/50张". */
    public static final int ALBUM_MAX = 50;

    /** Each player's saved images, by player id and type, oldest first. */
    public static class Images {
        private final Map<Long, Map<Integer, List<ImageProtos.Image>>> byPlayer = new HashMap<>();
        private long nextId = 1;

        public synchronized List<ImageProtos.Image> of(long playerId, int type) {
            Map<Integer, List<ImageProtos.Image>> byType = byPlayer.get(playerId);
            if (byType == null) {
                byType = new HashMap<>();
                byPlayer.put(playerId, byType);
            }
            List<ImageProtos.Image> list = byType.get(type);
            if (list == null) {
                list = new ArrayList<>();
                byType.put(type, list);
            }
            return list;
        }

        public synchronized ImageProtos.Image add(long playerId, int type, String url) {
            ImageProtos.Image image = new ImageProtos.Image();
            image.id = nextId++;
            image.url = url;
            of(playerId, type).add(image);
            return image;
        }

        public synchronized ImageProtos.Image[] list(long playerId, int type) {
            return of(playerId, type).toArray(new ImageProtos.Image[0]);
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(USER, "ImageInfo", ImageProtos.ImageInfoReq.class, new Handler<ImageProtos.ImageInfoReq>() {
            @Override
            public ImageProtos.ImageInfoRsp handle(Call call, ImageProtos.ImageInfoReq req) throws RpcError {
                ImageProtos.ImageInfoRsp rsp = new ImageProtos.ImageInfoRsp();
                rsp.imageInfoList = new ImageProtos.PhotoListReply();
                rsp.imageInfoList.pics = call.state(Images.class).list(req.playerId, TYPE_ALBUM);
                return rsp;
            }
        });
        registry.on(USER, "TypeImageList", ImageProtos.TypeImageListReq.class, new Handler<ImageProtos.TypeImageListReq>() {
            @Override
            public ImageProtos.TypeImageListRsp handle(Call call, ImageProtos.TypeImageListReq req) throws RpcError {
                ImageProtos.TypeImageListRsp rsp = new ImageProtos.TypeImageListRsp();
                rsp.type = req.type;
                rsp.pics = call.state(Images.class).list(req.playerId, req.type);
                return rsp;
            }
        });
        // The URLs are those of files the app has put in the object store (UploadHandlers).
        registry.on(USER, "SaveOssImageList", ImageProtos.SaveOssImageListReq.class, new Handler<ImageProtos.SaveOssImageListReq>() {
            @Override
            public ImageProtos.SaveOssImageListRsp handle(Call call, ImageProtos.SaveOssImageListReq req) throws RpcError {
                Accounts.Account account = call.requireUser();
                if (req.url.length == 0) {
                    throw new RpcError(1, "没有图片");
                }
                Images images = call.state(Images.class);
                synchronized (images) {
                    if (req.type == TYPE_ALBUM && images.of(account.id, TYPE_ALBUM).size() + req.url.length > ALBUM_MAX) {
                        throw new RpcError(1, "相册最多" + ALBUM_MAX + "张");
                    }
                    for (String url : req.url) {
                        images.add(account.id, req.type, url);
                    }
                }
                if (req.type == TYPE_AVATAR) {
                    account.avatar = req.url[req.url.length - 1];
                }
                return new ImageProtos.SaveOssImageListRsp();
            }
        });
        // The image is named by its id, else by its URL.
        registry.on(USER, "DeleteOssImageList", ImageProtos.DeleteOssImageListReq.class, new Handler<ImageProtos.DeleteOssImageListReq>() {
            @Override
            public ImageProtos.DeleteOssImageListRsp handle(Call call, ImageProtos.DeleteOssImageListReq req) throws RpcError {
                Accounts.Account account = call.requireUser();
                Images images = call.state(Images.class);
                synchronized (images) {
                    List<ImageProtos.Image> list = images.of(account.id, req.type);
                    for (int i = 0; i < list.size(); i++) {
                        ImageProtos.Image image = list.get(i);
                        if (req.id != 0 ? image.id == req.id : image.url.equals(req.url)) {
                            list.remove(i);
                            return new ImageProtos.DeleteOssImageListRsp();
                        }
                    }
                }
                throw new RpcError(1, "图片不存在");
            }
        });
    }
}
